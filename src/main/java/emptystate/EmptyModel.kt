/*
 * Used as a placeholder row whose identity is only its key.
 */
package emptystate

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.sytazo.app.R

/**
 * A row with nothing in it. A list adds one so that it never builds zero models (the contact
 * lists) or to hold an empty list's place (the messenger); [key] tells two such rows apart.
 */
class EmptyModel(val key: String) : EpoxyModel<View>() {

    override fun getDefaultLayout(): Int = R.layout.empty

    /**
     * equals and hashCode depend only on key, so two instances with one key are equal and hash
     * alike, whatever else differs.
     */
    override fun equals(other: Any?): Boolean = other is EmptyModel && other.key == key

    override fun hashCode(): Int = key.hashCode()
}
