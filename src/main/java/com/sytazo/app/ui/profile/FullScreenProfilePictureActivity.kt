/*
 * Inflates the zoom layout and loads the avatar of the User passed as a serializable extra. The
 * activity closes itself when that extra is absent or the back button is pressed.
 */
package com.sytazo.app.ui.profile

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import avatar.AvatarLoader
import com.sytazo.app.R
import com.sytazo.app.models.User
import app.ui.binding.ProfileZoomBinding
import app.gradient.setHapticDebouncedClick

/**
 * Shows one user's avatar full screen. The user comes from the intent extra "com.sytazo.app.user".
 */
class FullScreenProfilePictureActivity: AppCompatActivity() {

    lateinit var binding: ProfileZoomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfileZoomBinding.bind(layoutInflater.inflate(R.layout.activity_picture_zoom, null, false))

        setContentView(binding.root)

        // Without the extra there is nothing to show, so the activity finishes. The back handler
        // below is still attached in either case.
        if(intent != null && intent.hasExtra("com.sytazo.app.user")) {
            val user = intent.getSerializableExtra("com.sytazo.app.user") as User
            AvatarLoader.loadAvatar(binding.ImageViewProfile, user)
        } else {
            finish()
        }

        binding.backButton.setHapticDebouncedClick {
            finish()
        }
    }
}
