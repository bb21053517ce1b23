/*
 * An Epoxy model with no data or binding: it only names the search-empty layout Epoxy inflates.
 */
package com.sytazo.app.ui.empty

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.sytazo.app.R

/**
 * The row an empty list shows in place of its items (the search's empty illustration).
 */
class EmptyStateModel : EpoxyModel<View>() {

    override fun getDefaultLayout(): Int = R.layout.viewholder_search_empty
}
