/*
 * Opens a screen from a deep link by watching its view model. errorFinish closes the activity,
 * while openActivityEvent starts EventActivity with the received id and source "dynamic_link" and
 * then closes. An auth state listener is added to FirebaseAuth in onCreate and removed in onStop.
 */
package com.sytazo.app.ui.deeplink

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import deeplink.DeepLinkAuthStateListener
import app.ui.base.BaseActivity
import com.google.firebase.auth.FirebaseAuth
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.event.EventActivity
import app.ui.binding.RootLayoutBinding

@RequiresViewModel(DeepLinkViewModel::class)
class DeepLinkActivity : BaseActivity<DeepLinkViewModel, RootLayoutBinding>() {
    var authStateListener: DeepLinkAuthStateListener? = null

    override fun inflateBinding(): RootLayoutBinding {
       return RootLayoutBinding.bind(layoutInflater.inflate(R.layout.activity_deeplink, null, false) )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel?.errorFinish?.observe(this, Observer {
            finish()
        })

        this.viewModel?.openActivityEvent?.observe(this) { id ->
            startActivity(EventActivity.IntentFactory.createIntent(this, id, "dynamic_link"))
            finish()
        }
        // The listener is kept in a field so that onStop can remove the same instance it
        // registered.
        authStateListener = this.let {
            val listener = DeepLinkAuthStateListener(it)
            FirebaseAuth.getInstance().addAuthStateListener(listener)
            listener
        }
    }

    override fun onStop() {
        super.onStop()
        authStateListener?.let { FirebaseAuth.getInstance().removeAuthStateListener(it) }
    }
}
