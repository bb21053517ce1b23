/*
 * Runs a two-balloon guided tour whose progress lives in prefs.peldeRoStep, so each call shows the
 * balloon for the stored step. With "none" the first balloon is built; clicking or dismissing it
 * stores "step_1" and calls showPeldeRo again, which then shows the second balloon. Clicking or
 * dismissing the second balloon stores "_Done_" and sets the user's guided_tour flag through the
 * repository. Any other stored value shows nothing. The two balloon fields keep the current
 * balloon so its own handlers can dismiss it and clear the field.
 */
package peldero

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.ViewModelActionRunner
import com.sytazo.app.libs.sharedPref.SharedPrefType
import com.sytazo.app.models.User
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import android.graphics.Color
import com.skydoves.balloon.BalloonAnimation
import app.ui.binding.MainBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import app.repository.UserRepository
import interests.InterestResources
import tooltip.BalloonAnchorRunnable
import tooltip.BalloonClickListener
import tooltip.BalloonDismissListener
import tooltip.FunctionClickListener
import tooltip.FunctionDismissAction
import app.util.ViewUtils

object PeldeRoHelper {
    /**
     * Holds the first step's balloon; its click and dismiss handlers dismiss it and then set this
     * back to null.
     */
    private var step1Balloon: Balloon? = null
    /**
     * Holds the last step's balloon; the delayed anchoring in the second step reads it, and the
     * closing handlers clear it.
     */
    private var doneBalloon: Balloon? = null

    /**
     * Applies the style shared by the guided tour balloons.
     */
    private fun applyBalloonStyle(builder: Balloon.Builder, context: Context) {
        builder.setWidth(BalloonSizeSpec.WRAP)
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setArrowSize(8)
        builder.setPadding(16)
        builder.overlayColor = ContextCompat.getColor(builder.context, R.color.colorOverlay60)
        builder.overlayPadding = 6f
        builder.setCornerRadius(6f)
        builder.alpha = 0.9f
        builder.textSize = 14f
        builder.textTypeface = 1
        builder.setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
        builder.setIconSpace(8)
        builder.backgroundColor = ContextCompat.getColor(builder.context, R.color.colorPrimary)
        builder.setTextColor(Color.WHITE)
    }

    /**
     * Shows the balloon for the current guided tour step.
     *
     * Step progression:
     * - `none` -> shows the `step_2` text; closing it moves the tour to `step_1`
     * - `step_1` -> shows the `step_3` text; closing it marks the tour as `_Done_`
     */
    fun showPeldeRo(
        activity: MainActivity,
        userRepository: UserRepository,
        prefs: SharedPrefType,
        currentUser: User
    ) {
        // Logs the stored step on every call, including the recursive call made when the first
        // balloon closes.
        Logger.log(prefs.peldeRoStep)

        //STEP 1: Show the first balloon, anchored to the constraint layout
        if (prefs.peldeRoStep.equals("none")) {
            activity.eventBottomSheet?.setState(6)
            val builder = Balloon.Builder(activity)
            applyBalloonStyle(builder, activity)
            builder.isVisibleArrow = false
            builder.setBalloonAnimation(BalloonAnimation.FADE)
            builder.isVisibleOverlay = false
            builder.text = ViewUtils.getPeldeRoString(activity, "step_2")
            // Clicking the balloon body also dismisses it.
            builder.dismissWhenClicked = true
            builder.lifecycleOwner = builder.lifecycleOwner

            val balloon = builder.build()
            step1Balloon = balloon
            balloon.getContentView().setOnClickListener(BalloonClickListener(balloon, FunctionClickListener {
                // The step is stored before the recursive call so that call takes the "step_1"
                // branch; storing it afterwards would show the first balloon again.
                prefs.peldeRoStep = "step_1"
                activity.eventBottomSheet?.setState(4)
                step1Balloon?.dismiss()
                step1Balloon = null
                showPeldeRo(activity, userRepository, prefs, currentUser)
            }))
            step1Balloon?.let { shownBalloon ->
                shownBalloon.bodyWindow.setOnDismissListener(BalloonDismissListener(shownBalloon, FunctionDismissAction {
                    prefs.peldeRoStep = "step_1"
                    activity.eventBottomSheet?.setState(4)
                    step1Balloon?.dismiss()
                    step1Balloon = null
                    showPeldeRo(activity, userRepository, prefs, currentUser)
                }))
            }

            // Anchors only when not showing; posting on the layout waits until it has been laid
            // out.
            if (!step1Balloon?.isShowing!!) {
                step1Balloon?.let { shownBalloon ->
                    val constraintLayout = (activity.binding as MainBinding).constraintLayout
                    constraintLayout.post(
                        BalloonAnchorRunnable(
                            shownBalloon, constraintLayout, shownBalloon, constraintLayout
                        )
                    )
                }
            }
        }
        //STEP 2: Show the last balloon; closing it marks the tour as done
        else if (prefs.peldeRoStep.equals("step_1")) {
            // Last step: the overlay is visible, the arrow sits at the centre (0.5f), and clicking
            // does not dismiss the balloon, so the content click listener handles closing.
            val builder = Balloon.Builder(activity)
            applyBalloonStyle(builder, activity)
            builder.arrowPosition = 0.5f
            builder.Y = 1
            builder.setBalloonAnimation(BalloonAnimation.FADE)
            builder.setPaddingRight(6)
            builder.setPaddingLeft(6)
            builder.isVisibleOverlay = true
            builder.text = ViewUtils.getPeldeRoString(activity, "step_3")
            builder.dismissWhenClicked = false
            builder.lifecycleOwner = builder.lifecycleOwner

            val balloon = builder.build()
            doneBalloon = balloon
            balloon.getContentView().setOnClickListener(BalloonClickListener(balloon, FunctionClickListener {
                // The step is saved locally before the repository update, so the tour stays
                // finished on this device even if that update fails.
                prefs.peldeRoStep = "_Done_"
                doneBalloon?.dismiss()
                doneBalloon = null
                markPeldeRoDone(currentUser, userRepository)
            }))
            doneBalloon?.let { shownBalloon ->
                shownBalloon.bodyWindow.setOnDismissListener(BalloonDismissListener(shownBalloon, FunctionDismissAction {
                    prefs.peldeRoStep = "_Done_"
                    doneBalloon?.dismiss()
                    doneBalloon = null
                    markPeldeRoDone(currentUser, userRepository)
                }))
            }

            // Waits 700 ms on the main thread before anchoring, then posts the anchoring onto the
            // container view itself.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                // The map container is the second child of the root coordinator
                val mapContainer = (activity.binding as MainBinding).rootCoordinator.getChildAt(1)
                // getChildAt(1) returns null when the coordinator has fewer than two children, and
                // then no balloon is shown.
                if (mapContainer != null) {
                    val shownBalloon = doneBalloon!!
                    mapContainer.post(BalloonAnchorRunnable(shownBalloon, mapContainer, shownBalloon, mapContainer))
                }
            }, 700)
        }
    }

    /**
     * Stores the finished guided tour in the user's flags and sends the user to the repository.
     */
    private fun markPeldeRoDone(currentUser: User, userRepository: UserRepository) {
        // Changes the user's flags map in place, then sends the whole user object to updateUser.
        val flags = currentUser.flags
        flags.put("guided_tour", true)
        // The update runs on the io scheduler; success goes to ViewModelActionRunner(3) and errors
        // go to InterestResources.errorConsumer.
        userRepository.updateUser(currentUser)
            .subscribeOn(Schedulers.io())
            .subscribe(ViewModelActionRunner(3), InterestResources.errorConsumer)
    }
}
