/*
 * Shows a bottom sheet that asks the user to invite friends and offers premium as an alternative.
 * When the view is created, the sheet tracks the screen and asks the view model for the reward. In
 * the background it builds a Firebase Dynamic Link to the user's profile and stores it in
 * inviteLink. The share button later reads that field together with the reward code. An observer
 * on the session user shows how many invites are still missing. A check 300 ms after creation
 * closes the sheet if the user has already invited someone.
 */
package referral

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBottomSheet
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.shareText
import com.sytazo.app.models.User
import com.sytazo.app.ui.premium.PremiumActivity
import com.sytazo.app.ui.referral.BottomSheetReferralViewModel
import app.ui.binding.PremiumBinding2
import app.di.AppComponent
import app.gradient.setHapticDebouncedClick
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import session.SessionManager
import kotlinx.coroutines.Dispatchers
import holder.ComponentHolder as ViewUtils

class TeleportBottomSheet : BaseBottomSheet() {

    private lateinit var binding: PremiumBinding2
    /**
     * Scoped to the activity, so any other fragment in the same activity that asks for this view
     * model class gets the same instance.
     */
    private val viewModel: BottomSheetReferralViewModel.ViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            (activity?.application as CkApplication).appComponent.viewModelFactory()
        )
            .get(BottomSheetReferralViewModel.ViewModel::class.java)
    }

    /**
     * Written by the coroutine in onViewCreated and read when the share button is clicked. A click
     * before the coroutine finishes shares the value held at that moment.
     */
    private var inviteLink = ""

    /**
     * Uses the base class's bottom-sheet dialog instead of a plain Dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createBottomSheetDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PremiumBinding2.bind(inflater.inflate(R.layout.bottomsheet_teleport_block, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (ViewUtils.appComponent as AppComponent).environment().analytics().trackScreenViewed("teleport_sheet", null)

        // The result arrives through outputs.rewards(), which the share button reads at click
        // time.
        viewModel.inputs.fetchReward()
        lifecycleScope.launch {
            try {
                // Runs off the main thread, and the result is assigned back on the lifecycle
                // scope's context. If the fragment is detached, requireActivity throws and the
                // catch below leaves the field unchanged.
                inviteLink = withContext(Dispatchers.Default) {
                    val context: Context = requireActivity()
                    // buildDynamicLink assembles the long link locally and returns synchronously,
                    // so the continuation resumes immediately.
                    suspendCancellableCoroutine { continuation ->
                        // Builds the profile share link for the current user
                        val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                        // The user id is substituted twice into the profile URL template.
                        builder.setLink(
                            Uri.parse(
                                context.getString(R.string.dynamicUrlProfile)
                                    .format(SessionManager.userId(), SessionManager.userId())
                            )
                        )
                        builder.setDomainUriPrefix(context.getString(R.string.prefixUrl))
                        builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder().build())
                        builder.setIosParameters(
                            DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .build()
                        )
                        // Forced redirect sends users through the interstitial page rather than
                        // straight to the app.
                        builder.setNavigationInfoParameters(
                            DynamicLink.NavigationInfoParameters.Builder()
                                .setForcedRedirectEnabled(true)
                                .build()
                        )
                        // The builder arguments are utm source, medium and campaign, with the user
                        // id as the campaign.
                        builder.setGoogleAnalyticsParameters(
                            DynamicLink.GoogleAnalyticsParameters.Builder(
                                "sample_android",
                                "teleport",
                                SessionManager.userId()
                            )
                                .setContent("teleport")
                                .build()
                        )
                        // Only the URI string is kept.
                        continuation.resume(builder.buildDynamicLink().uri.toString())
                    }
                }
            } catch (e: Exception) {
                // the link stays empty when it cannot be built
            }
        }

        viewModel.environment.session().userLiveData.observe(this) { user: User ->
            // invites still missing out of three
            val friendsCount = 3 - user.statistics.invitedCount
            binding.textViewFriendsCount.text = getString(R.string.teleport_friends_count).format(friendsCount.toString())
        }

        binding.buttonClose.setHapticDebouncedClick {
            dismiss()
        }

        binding.buttonGoPremium.setHapticDebouncedClick {
            startActivity(PremiumActivity.Launcher.createIntent(requireContext(), "teleport_sheet"))
        }

        // The share is tracked before the reward check, so it is recorded even if nothing is
        // shared.
        binding.buttonPay.setHapticDebouncedClick {
            (ViewUtils.appComponent as AppComponent).environment().analytics().trackInviteShared("teleport_sheet", "other", false)
            val reward = viewModel.outputs.rewards().value
            // When the reward has a code, the shared text is the title template filled with the
            // code and then the link. Otherwise only the link is shared.
            if (reward?.code != null) {
                viewModel.outputs.rewards().value?.code?.let {
                    requireActivity().shareText(
                        getString(R.string.referral_code_referral_title).format(
                            it, inviteLink
                        )
                    )
                }
            } else {
                requireActivity().shareText(inviteLink)
            }
        }

        // One-shot check on the main thread 300 ms after view creation. It uses whatever user
        // value the session holds by then and closes the sheet if at least one invite exists.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val user = viewModel.environment.session().userLiveData.value
                if (user != null && user.statistics.invitedCount > 0) {
                    dismiss()
                }
            },
            300
        )
    }
}
