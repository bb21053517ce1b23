/*
 * Handles the search-here button. Users with teleport access get a radius circle drawn around the
 * camera's centre and a search there; everyone else gets the teleport sheet. The permission is
 * read through the main view model's profile repository, and the check is made a second time only
 * when the first says no.
 */
package com.sytazo.app

import android.os.Bundle
import android.view.View
import com.sytazo.app.libs.utils.MapHelper
import referral.TeleportBottomSheet

class SearchClick(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // False when the view model, environment, repository or permissions are missing.
        val hasTeleportAccess =
            (activity.viewModel as MainViewModel?)?.environment?.getProfileRepository()
                ?.permissions?.hasTeleportAccess == true
        if (hasTeleportAccess) {
            // Both !! assertions throw if the map or current user is null even with teleport
            // access granted.
            MapHelper.drawRadiusCircle(
                activity.googleMap!!.cameraPosition.target,
                (activity.viewModel as MainViewModel?)!!.getCurrentUser()!!,
                activity.googleMap,
                activity
            )
            // The circle drawn just before is centred on the camera target, the current centre of
            // the map view.
            activity.searchHere()
        } else {
            // Reads the same permission again; it only differs if the permission changed in
            // between.
            val teleportAllowed =
                (activity.viewModel as MainViewModel?)?.environment?.getProfileRepository()
                    ?.permissions?.hasTeleportAccess == true
            if (teleportAllowed) {
                MapHelper.drawRadiusCircle(
                    activity.googleMap!!.cameraPosition.target,
                    (activity.viewModel as MainViewModel?)!!.getCurrentUser()!!,
                    activity.googleMap,
                    activity
                )
                activity.searchHere()
            } else {
                // Without access, the teleport sheet is shown instead of searching.
                val fragment = TeleportBottomSheet().apply {
                    arguments = Bundle()
                }
                // The sheet goes in under the tag "AddFriendsFragment", not one named after the
                // teleport sheet, so any lookup by tag has to use this name.
                fragment.show(activity.supportFragmentManager, "AddFriendsFragment")
            }
        }
    }
}
