/*
 * Reacts to the event bottom sheet on the main screen. While the sheet slides, it writes derived
 * values onto the activity and forwards the offset to the map view model. It fades the map
 * overlays after a marker tap and picks whether the header or the map buttons show. On state
 * changes it drives the player, the card margin and the arrow. Tracking flag, last zoom and slide
 * threshold live on the activity and are written before being read back in the same call.
 */
package com.sytazo.app

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.OvershootInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sytazo.app.libs.utils.ViewAnimations
import app.ui.binding.MainBinding
import app.player.PlayerHolder
import app.util.ViewUtils

class BottomSheetCallback(private val activity: MainActivity) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

        // Recomputed on each slide as 90% of the screen height, so 2000 px gives 1800, and used
        // below as the threshold for the peek height.
        this.activity.bottomSheetSlideOffset = activity.screenHeightPx * 0.9f

        // Tracking stays on unless a sheet exists and its peek height is 0.
        this.activity.isTrackingUser = !(activity.eventBottomSheet != null && activity.eventBottomSheet!!.getPeekHeight() == 0)

        val lastSlideOffset = slideOffset
        // The raw offset is stored as lastZoom; an offset of exactly 1 later sets bCollapsed in
        // the non-tracking branch.
        activity.lastZoom = lastSlideOffset

        val scale: Float
        val slideOffsetYRatio = if (this.activity.isTrackingUser) {
            scale = activity.screenHeightPx.toFloat()
            (if (activity.eventBottomSheet != null) {
                activity.eventBottomSheet!!.getPeekHeight() / scale
            } else {
                null
            })!!
        } else {
            null
        }

        activity.mapViewModel.mapInputs.bottomSheetSlide(slideOffset)

        // Fade the map overlays while the sheet is just above its lowest position
        if (activity.markerTapped) {
            when {

                slideOffset <= 0 -> {

                }
                slideOffset >= 0.22 -> {

                }
                else -> {
                    // Linear fade over the first 0.22 of the slide: offset 0.11 gives alpha 0.5.
                    // Offsets at or below 0, or at or above 0.22, leave the alphas as they were.
                    val alpha = 1 - (1 * slideOffset / 0.22).toFloat()

                    (activity.binding as MainBinding).topOverlay.alpha = alpha
                    (activity.binding as MainBinding).searchOverlay.alpha = alpha
                    (activity.binding as MainBinding).filterOverlay.alpha = alpha
                    (activity.binding as MainBinding).buttonsOverlay.alpha = alpha
                    (activity.binding as MainBinding).locationOverlay.alpha = alpha


                }
            }
        }
        if (activity.binding == null) {
            return
        }
        var bCollapsed: Boolean
        // With tracking on, the header needs an expanded sheet whose peek height exceeds the 90%
        // threshold; without tracking, an expanded sheet or an offset of 1 is enough.
        if (activity.isTrackingUser) {
            bCollapsed =
                activity.eventBottomSheet?.getPeekHeight()!!.toFloat() > activity.bottomSheetSlideOffset && activity.eventBottomSheet != null && activity.eventBottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED

        } else {
            bCollapsed =
                (activity.eventBottomSheet != null && activity.eventBottomSheet!!.state == BottomSheetBehavior.STATE_EXPANDED) || activity.lastZoom == 1f

        }
        // Otherwise, below offset 0.9 the map, back-to-top and filter buttons appear and the
        // header hides; at 0.9 or more nothing changes.
        if (bCollapsed) {
            ViewUtils.show((activity.binding as MainBinding).bottomSheetHeader)
        } else if (slideOffset < 0.9) {
            ViewUtils.show((activity.binding as MainBinding).buttonMap)
            ViewUtils.show((activity.binding as MainBinding).buttonBackToTop)
            ViewUtils.show((activity.binding as MainBinding).buttonBottomFilter)
            ViewUtils.hide((activity.binding as MainBinding).bottomSheetHeader)

        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                // A hidden sheet is passed on as a map click at coordinate 0,0.
                activity.onMapClick(LatLng(0.0, 0.0))
            }
            BottomSheetBehavior.STATE_EXPANDED -> {


                // Playback resumes on expand only when the shared holder is initialized and its
                // player is not already playing.
                if (PlayerHolder.playerInitialized) {
                    PlayerHolder.player?.let {
                        if (!it.isPlaying) {
                            it.play()
                        }
                    }

                }

                // Runs 200 ms later on the main thread.
                Handler(Looper.getMainLooper()).postDelayed(androidx.activity.m_2(activity, 28), 200)

                (activity.binding as MainBinding).bottomSheetArrow.animate().rotation(180f).setInterpolator(
                    OvershootInterpolator()
                )

                    .setDuration(350).start()
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {

                val cardContainer = (activity.binding as MainBinding).cardContainer
                val bgOffsetContainer = (activity.binding as MainBinding).bgOffsetContainer
                // Null when no sheet exists; otherwise the peek height plus the margin_cell_8
                // dimension goes through the helper before the margin animation.
                val offset = activity.eventBottomSheet?.let {
                    // When the peek height is automatic, -1 replaces it before the margin dimension is added.
                    ch.i0_2.l(((if (it.peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO) -1 else it.peekHeight) + activity.resources.getDimension(R.dimen.margin_cell_8)).toFloat())
                }

                ViewAnimations.animateMarginOffset(cardContainer, bgOffsetContainer, offset, null)

                (activity.binding as MainBinding).bottomSheetArrow.animate().rotation(0f).setInterpolator(
                    OvershootInterpolator()
                )

                    .setDuration(350).start()
                // Collapsing pauses a playing player, matching the resume on expand.
                val player = PlayerHolder.player
                if (player != null && player.isPlaying) {
                    player.pause()

                }
            }
        }
    }
}
