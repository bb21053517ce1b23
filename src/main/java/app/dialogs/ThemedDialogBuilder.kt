/*
 * Keeps chained builder calls typed as ThemedDialogBuilder by returning this from each setter, so
 * message and display stay reachable anywhere in a chain.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A Material alert dialog builder whose chained calls keep its own type, with [message] and
 * [display] for the callers' wording. [theme] 0 keeps the app's dialog theme.
 */
class ThemedDialogBuilder(context: Context, theme: Int) : MaterialAlertDialogBuilder(context, theme) {

    /**
     * setMessage's own return value is dropped and this is returned, so the chain keeps the
     * subclass type.
     */
    fun message(messageId: Int): ThemedDialogBuilder {
        setMessage(messageId)
        return this
    }

    /**
     * A covariant override that narrows the return type. The listener may be null.
     */
    override fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): ThemedDialogBuilder {
        super.setPositiveButton(textId, listener)
        return this
    }

    /**
     * Same as setPositiveButton, for the negative button.
     */
    override fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener?): ThemedDialogBuilder {
        super.setNegativeButton(textId, listener)
        return this
    }

    /** Builds and shows the dialog. */
    fun display(): AlertDialog = show()
}
