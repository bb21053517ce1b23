/*
 * Shows the shared `screenshot` bitmap in an image view over this activity's layout. Once that
 * view is attached to a window, it posts a `DispatchRunnable` on the main thread with a 200 ms
 * delay. `UIModeHandler.captureAndReveal` must set `screenshot` before starting this activity,
 * because `onCreate` reads it once.
 */
package com.sytazo.app.libs.uiMode

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import app.ui.binding.ImagePairBinding
import com.sytazo.app.R
import app.input.DispatchRunnable
import shared.screenshot

class TransparentActivity : ActivityHost() {
    companion object{
        @JvmField
        val initialFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked on every API level except 26; on 26 the orientation is left as
        // declared.
        if (Build.VERSION.SDK_INT != 26)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val view = layoutInflater.inflate(R.layout.activity_screenshot, null, false)
        val binding = ImagePairBinding.bind(view)

        setContentView(binding.rootImage)

        // Reads the top-level `screenshot` that `captureAndReveal` assigns just before
        // `startActivity`.
        binding.rootImageCopy.setImageBitmap(screenshot)

        // MATRIX with the default identity matrix draws the bitmap at its own pixel size from the
        // top-left, without fitting or centering.
        binding.rootImageCopy.scaleType = ImageView.ScaleType.MATRIX

        val activity = this@TransparentActivity
        val listener = object : View.OnAttachStateChangeListener {
            // Waiting for attach means the view has a window before the runnable runs; the values
            // 29 and 200 ms are passed through unchanged.
            override fun onViewAttachedToWindow(v: View) {
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(29, activity, binding), 200)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        }
        binding.rootImageCopy.addOnAttachStateChangeListener(listener)
    }
}
