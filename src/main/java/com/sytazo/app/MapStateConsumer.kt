/*
 * Reacts to each map-mode value by reading data already loaded in MainActivity's mapViewModel,
 * redrawing the matching markers, and switching which bottom sheet, search panel and slide panel
 * are visible. Every branch works through MainActivity's public members, so this consumer holds no
 * state of its own. Values other than 1, 2 and 3 change nothing.
 */
package com.sytazo.app

import android.view.View
import com.sytazo.app.libs.utils.ViewAnimations
import conversions.toInteger
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import app.util.hide
import app.util.show

/**
 * Обновляет карту и панели MainActivity при смене режима отображения карты
 * (3 — пользователи, 1 — события, 2 — места).
 */
internal class MapStateConsumer<T>(private val mainActivity: MainActivity) : Consumer<Int> {
    override fun accept(it: Int) {
        Logger.log("in showMapDataOnchanged")
        when (it) {
            3 -> {
                Logger.log("in user")
                // Users are drawn only if already loaded. A null value skips drawing, but the
                // panel changes below still run.
                mainActivity.mapViewModel.loadedUser.value?.let {
                    mainActivity.mapUsers(it)
                }
                // A null community state counts as inactive, so the else branch then animates the
                // map controls by spareCounter.
                if (mainActivity.communityHandler.communityState.value?.active == true) {
                    mainActivity.communityHandler.updateConnectivity(true)
                    mainActivity.communityHandler.showUsers(mainActivity.mapViewModel.loadedUser.value)
                } else {
                    ViewAnimations.animateMarginOffset(
                        mainActivity.binding.mapControls,
                        mainActivity.binding.buttonMapType,
                        null,
                        mainActivity.spareCounter
                    )
                }
                mainActivity.toggleSearchPanel(open = false)
                mainActivity.binding.bottomSheet.visibility = View.GONE
                mainActivity.binding.bottomSheetPlace.hide()
                mainActivity.slideView(mainActivity.binding.slidePanel, isInvisible = false)
            }
            1 -> {
                Logger.log("in event")
                // Bottom padding is set only when the search area is visible and a map exists.
                // Otherwise the map keeps its current padding.
                if (mainActivity.searchAreaVisible && mainActivity.googleMap != null) {
                    mainActivity.googleMap!!.setPadding(0, 0, 0, mainActivity.mapBottomPadding)
                }
                val score = mainActivity.binding.mapControls
                mainActivity.binding.bottomSheet.visibility = View.VISIBLE
                mainActivity.slideView(mainActivity.binding.slidePanel, true)
                // The offset is the margin_cell_8 dimension plus the event sheet's peek height, as
                // an integer. For example, 16 px plus 200 gives 216. With no eventBottomSheet,
                // null is passed.
                ViewAnimations.animateMarginOffset(
                    score,
                    mainActivity.binding.buttonMapType,
                    mainActivity.eventBottomSheet?.let { mainActivity.resources.getDimension(R.dimen.margin_cell_8).plus(it.peekHeight).toInteger() },
                    null
                )
                // Connectivity is switched off only for a present, active state. A null or
                // inactive state is left untouched.
                val flag = mainActivity.communityHandler.communityState.value
                if(flag != null) {
                    if(flag.active) {
                        mainActivity.communityHandler.updateConnectivity(false)
                    }
                }

                mainActivity.mapViewModel.loadedEvent.value?.let {
                    Logger.log("in event loader")
                    mainActivity.mapEvents(it)
                }
                mainActivity.slideView(mainActivity.binding.slidePanel, true)
            }
            2 -> {
                val places = mainActivity.mapViewModel.loadedPlaces.value
                if (places != null) {
                    mainActivity.mapInteractor.setPlaces(places)
                    mainActivity.mapPlaceAdapter.setData(places)
                    // The place marker is placed at the camera's current target. This is skipped
                    // if there is no map.
                    mainActivity.googleMap?.cameraPosition?.target?.apply {
                        mainActivity.showPlaceMarker(mainActivity.mapInteractor.markerFor(this))
                    }
                }
                // A fetch starts only when no places are loaded. The `!!` throws if currentUser is
                // null.
                if (mainActivity.mapViewModel.loadedPlaces.value == null) {
                    mainActivity.mapViewModel.fetchPlaces(mainActivity.viewModel.currentUser!!.location)
                }
                mainActivity.toggleSearchPanel(open = false)
                // The place sheet replaces the event sheet in this mode.
                mainActivity.binding.bottomSheet.hide()
                mainActivity.binding.bottomSheetPlace.show()
                mainActivity.slideView(mainActivity.binding.slidePanel, isInvisible = false)
            }
            else -> {}
        }
    }
}
