/*
 * Shows one event in a fragment container, driven by LiveData from EventActivityViewModel. Event
 * data builds and installs a PreviewEventFragment, the loading flag swaps a shimmer placeholder
 * for the container, a share signal opens an invite bottom sheet, and a 400 error reveals an error
 * text with a back button. Before these observers are attached, an EventAuthListener holding the
 * intent's data URI is registered on FirebaseAuth. Back navigation restarts MainActivity in a
 * fresh task when this activity is the task root. The companion builds launch intents carrying the
 * event id and source screen as extras.
 */
package com.sytazo.app.ui.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentTransaction
import app.ui.base.BaseActivity
import app.ui.binding.ErrorStateBinding
import helper.ActivityHelper
import logging.Logger
import preview.EventAuthListener
import app.event.participants.PreviewEventFragment
import app.share.InviteBottomSheet
import com.google.firebase.auth.FirebaseAuth
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import app.event.anim.ViewAnimations
import com.sytazo.app.models.Event
import kotlin.jvm.internal.Ref

@RequiresViewModel(EventActivityViewModel::class)
class EventActivity : BaseActivity<EventActivityViewModel, ErrorStateBinding>() {

    /**
     * Created on the first event emission and kept, so later emissions replace the container's
     * content with this same instance instead of building a new fragment.
     */
    private var previewFragment: PreviewEventFragment? = null

    override fun inflateBinding(): ErrorStateBinding {
        return ErrorStateBinding.bind(layoutInflater.inflate(R.layout.activity_event, null, false))
    }

    override fun onBackPressed() {

        // With nothing beneath this activity, finishing alone would leave the app, so MainActivity
        // is started with NEW_TASK and CLEAR_TASK to become the only activity in the task.
        if (isTaskRoot) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Window features can only be requested before content is added, so this call precedes
        // super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        super.onCreate(savedInstanceState)

        val data = intent.data
        // The Ref is filled after the listener is constructed and is also passed into it, giving
        // the listener a handle on its own instance.
        val listenerRef = Ref.ObjectRef<FirebaseAuth.AuthStateListener>()
        listenerRef.element = EventAuthListener(this, data, listenerRef)
        FirebaseAuth.getInstance().addAuthStateListener(listenerRef.element)

        viewModel?.eventData?.observe(this, { event ->

            event as Event
            if (previewFragment == null) {
                // Any non-null showStory value, true or false, selects the two-argument variant;
                // only null uses the default one.
                if (viewModel?.showStory?.value != null) {
                    previewFragment = PreviewEventFragment.newInstance(event, true)
                } else {
                    previewFragment = PreviewEventFragment.newInstance(event)
                }
            }
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                replace(R.id.container, previewFragment!!, "previewEventFragment")
            }.commit()

            if (event.isWaitingForReview()) {
                openRating(event.getid())
            }
        })

        viewModel?.isLoading?.observe(this, { loading ->

            loading as Boolean
            Logger.log("loader $loading")

            // True starts the shimmer; false stops it, fades the shimmer out over 300 ms and fades
            // the container in over 300 ms after a 100 ms delay.
            if (loading) {
                binding!!.shimmerLayout.startShimmer()
            } else {
                binding!!.shimmerLayout.stopShimmer()
                ViewAnimations.fadeLayout(
                        viewToFade = binding!!.shimmerLayout,
                        fadeIn = loading,
                        duration = 300,
                        delay = 0,
                        call = true
                )

                ViewAnimations.fadeLayout(
                        viewToFade = binding!!.container,
                        fadeIn = true,
                        duration = 300,
                        delay = 100,
                        call = false
                )
            }
        })

        viewModel?.showShareDialog?.observe(this, {
            // Only the pair's first element is used, cast to Event; the second is ignored and the
            // sheet always gets the fixed argument 2.
            it as Pair<*, *>
            InviteBottomSheet.Factory
                    .create(
                            it.first as Event,
                            2
                    )
                    .show(supportFragmentManager, "ShareEventFragment")
        })

        viewModel?.error400?.observe(this, {

            Logger.log("error 400")
            binding?.textViewError?.visibility = View.VISIBLE
            binding?.imageViewErrorBack?.visibility = View.VISIBLE
        })

        binding?.apply {

            // Going through onBackPressed makes the error back button use the same task-root
            // handling as the system back action.
            imageViewErrorBack?.setOnClickListener {
                onBackPressed()
            }
        }

        binding?.let {
            ActivityHelper(this)
        }
    }

    companion object IntentFactory {
        /** The same as [createIntent]. */
        @JvmStatic
        fun newIntent(context: Context?, eventId: String?, screenFrom: String?): Intent =
            createIntent(context, eventId, screenFrom)

        @JvmStatic
        fun createIntent(context: Context?, eventId: String?, screenFrom: String?): Intent {
            // Either extra may be null; both are stored unchanged under the given keys.
            val intent = Intent(context, EventActivity::class.java)
            intent.putExtra("com.sytazo.app.event.id", eventId)
            intent.putExtra("com.sytazo.app.screen.from", screenFrom)
            return intent
        }
    }
}
