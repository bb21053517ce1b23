/*
 * Reacts to each user from the user flow and keeps the sheet in step with it. Null emissions are
 * skipped.
 */
package com.sytazo.app.ui.community

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sytazo.app.models.User

import community.CommunityBottomSheetCallback
import community.CommunityCloseClickListener
import community.CommunityMapClickListener

import app.gradient.LiveDataUtils
import app.gradient.setHapticDebouncedClick

import kotlinx.coroutines.flow.FlowCollector

import logging.Logger

import app.ui2.UiTask

class UserStateEmitter(
    private val impl: CommunityImpl
) : FlowCollector<User?> {
    override suspend fun emit(user: User?) {
        user ?: return

        // Example: a premium user who is also pro is not eligible. A non-premium, non-pro user is
        // eligible only when the community setting is enabled.
        impl.isEligible = (user.isPremium() || impl.appState.settings().isCommunityEnabled()) && !user.isPro()

        LiveDataUtils.applyAndRepost(impl.stateLiveData, CommunityStateUpdater(impl, user))

        // Only an eligible user is registered with the community service.
        if (impl.isEligible)
        impl.appState.communityService().registerUser(user)

        val activity = impl.activity

        Logger.log("----  Community eligible + ${impl.isEligible}")
        // The behavior and the click listeners are set up once, on the first eligible emission.
        // After that, bottomSheetBehavior is non-null and this branch is skipped.
        if (impl.isEligible && impl.bottomSheetBehavior == null) {
            Logger.log("----  Community in + ${impl.isEligible}")
            val metrics = DisplayMetrics()

            activity.windowManager.defaultDisplay.getMetrics(metrics)

            @Suppress("DEPRECATION")
            impl.screenHeight = metrics.heightPixels

            impl.bottomSheetBehavior = BottomSheetBehavior.from(activity.binding.bottomSheetCommunity).apply {
                addBottomSheetCallback(CommunityBottomSheetCallback(impl))
            }

            activity.binding.buttonCommunityMap.setHapticDebouncedClick(CommunityMapClickListener(impl))
            activity.binding.imageViewCloseCommunity.setHapticDebouncedClick(CommunityCloseClickListener(impl))
        } else if (!impl.isEligible) {
            impl.bottomSheetBehavior = null
        }

        val isEligiblePremium = user.isPremium()

        // Below Android S, only premium users can scroll the grid.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            impl.layoutManagerLazy.value.scrollEnabled = isEligiblePremium
        }

        if (impl.isEligible && !user.isPremium()) {
            if (impl.layoutBinding == null && activity.binding != null) {
                // Only for an eligible, non-premium user without a layout binding. The task is
                // posted to the main looper because this collector runs on Dispatchers.IO.
                Handler(Looper.getMainLooper()).post(UiTask(impl, 1))
            }
        }
    }
}
