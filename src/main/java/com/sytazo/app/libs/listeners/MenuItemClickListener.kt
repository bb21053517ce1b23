/*
 * Routes popup menu clicks by kind. For kind 19, each admin item of the place screen becomes one
 * call on the place view model's inputs. Returning true marks the click as handled.
 */
package com.sytazo.app.libs.listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.sytazo.app.R
import com.sytazo.app.ui.place.detail.PlaceDetailActivity
import com.sytazo.app.ui.place.detail.PlaceDetailViewModel

/**
 * Item listener of the app's popup menus; kind selects the menu and the type of target.
 * Kind 19: the admin menu of the place screen (target: PlaceDetailActivity).
 */
class MenuItemClickListener(private val target: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            // Every kind other than 19 handles nothing and returns false.
            19 -> onPlaceAdminClick(item)
            else -> false
        }
    }

    private fun onPlaceAdminClick(item: MenuItem): Boolean {
        // With kind 19 the target must be a PlaceDetailActivity whose viewModel is a
        // PlaceDetailViewModel.ViewModel, or these casts throw ClassCastException.
        val activity = target as PlaceDetailActivity
        val inputs = (activity.viewModel as PlaceDetailViewModel.ViewModel).inputs
        when (item.itemId) {
            R.id.menuPlaceHide -> inputs.hidePlace()
            R.id.menuPlaceUnhide -> inputs.unhidePlace()
            R.id.menuPlacePromote -> inputs.promotePlace()
            R.id.menuPlaceUnpromote -> inputs.unpromotePlace()
            R.id.menuPlaceRefreshPhotos -> inputs.refreshPhotos()
            else -> return false
        }
        return true
    }
}
