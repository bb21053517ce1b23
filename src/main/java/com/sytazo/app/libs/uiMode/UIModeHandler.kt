/*
 * Tracks a night-mode value and publishes a matching icon resource through LiveData, refreshed on
 * each resume of the observed lifecycle. `captureAndReveal` screenshots the activity and crops off
 * the status bar. It then computes a circle centred on the mode switch button and stores the
 * bitmap and circle in shared top-level properties. Next it starts `TransparentActivity`, which
 * reads those properties, without animation. Finally it posts a `UiTask` on the main thread 100 ms
 * later.
 */
package com.sytazo.app.libs.uiMode

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import app.ui.binding.BottomSheetMainBinding
import com.jraska.falcon.Falcon
import com.sytazo.app.R
import shared.circleRadius
import shared.circleX
import shared.circleY
import shared.screenshot
import app.ui2.UiTask
import kotlin.math.max
import kotlin.math.sqrt

class UIModeHandler {
    class UIModeImpl : DefaultLifecycleObserver {
        /**
         * Starts undefined; callers must assign it before a resume for `updateIcon` to post
         * anything.
         */
        var mode = Configuration.UI_MODE_NIGHT_UNDEFINED
        val iconLiveData = MutableLiveData<Int>()

        @SuppressLint("WrongConstant")
        fun updateIcon(){
            // Only YES and NO post a value; UNDEFINED or any other value leaves `iconLiveData`
            // unchanged. `postValue` delivers the value to observers on the main thread later.
            when(mode){
                Configuration.UI_MODE_NIGHT_YES -> iconLiveData.postValue(R.drawable.ic_round_dark_mode_24)
                Configuration.UI_MODE_NIGHT_NO -> iconLiveData.postValue(R.drawable.ic_round_wb_sunny_24)
            }
        }

        companion object {
            fun captureAndReveal(activity: ActivityHost, binding: BottomSheetMainBinding){
                // A failed capture is logged with the activity class name and rethrown, so nothing
                // after this runs and the shared properties keep their old values.
                val bitmap = try {
                    Falcon.takeScreenshotBitmap(activity)
                } catch (e: Exception) {
                    val message = "Unable to take screenshot to bitmap of activity ${activity::class.java.name}"
                    Log.e("Falcon", message, e)
                    throw e
                }

                val root = binding.root
                // The root must already be measured: a zero width or height makes `createBitmap`
                // throw. The crop below also throws unless the screenshot is at least
                // `statusBarHeight` plus the root height tall.
                val destBitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
                val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                // A failed lookup returns identifier 0, which falls back to a height of 0 so no
                // rows are cropped.
                val statusBarHeight = if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
                // Crop the status bar off the screenshot
                val croppedBitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, destBitmap.width, destBitmap.height, null, true)

                val viewLocation = binding.uiModeSwitchButton
                // `View.x` and `View.y` are relative to the button's parent and include
                // translation, so they match root coordinates only when the parent is the root.
                val x = viewLocation.x.toInt()
                val y = viewLocation.y.toInt()
                val w = root.measuredWidth
                val h = root.measuredHeight
                val cx = x + viewLocation.width / 2
                // Only `cy` adds `statusBarHeight`, so the centre is expressed with the status bar
                // strip included. Example: a button at x=40, y=100, size 80x80, with a 24 px
                // status bar gives cx=80 and cy=164.
                val cy = statusBarHeight + y + viewLocation.height / 2
                // These offsets run from the button's top-left corner, not from cx/cy. Example:
                // w=1080, h=2000, x=40, y=100 gives dx=1040 and dy=1900. The radius is then
                // max(sqrt(1040²+1900²)≈2166, sqrt(40²+1900²)≈1900), which is about 2166.
                val dx = w - x
                val dy = h - y
                // Distance to the farther bottom corner of the root
                val cr = max(sqrt((dx * dx + dy * dy).toDouble()), sqrt((x * x + dy * dy).toDouble())).toFloat()
                // These four assignments must come before `startActivity`, since
                // `TransparentActivity.onCreate` reads `screenshot`.
                screenshot = croppedBitmap
                circleX = cx
                circleY = cy
                circleRadius = cr
                val flag = TransparentActivity.initialFlag
                val intent = Intent(activity, TransparentActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }
                activity.startActivity(intent)
                // A zero transition combined with NO_ANIMATION makes the overlay appear in place
                // with no visible switch.
                activity. overridePendingTransition(0, 0)
                Handler(Looper.getMainLooper()).postDelayed(UiTask(activity, 0), 100)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }

        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
        }

        /**
         * The icon is re-posted on every resume, reflecting whatever `mode` holds at that moment;
         * the other lifecycle callbacks do nothing.
         */
        override fun onResume(owner: LifecycleOwner) {
            updateIcon()
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    }
}
