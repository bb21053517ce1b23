/*
 * When its button becomes checked, calls the owner's listener with false; unchecking does nothing.
 */
package app.search

import android.widget.CompoundButton
import com.sytazo.app.ui.search.SearchFilterView

class SearchTypeCheckListener(private val owner: SearchFilterView) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            owner.listener.onSearchTypeChanged(false)
        }
    }
}
