package app.onboarding2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import permissions.PermissionRequester
import app.listener.DispatchingClickListener
import app.ui.base.BaseFragment
import com.sytazo.app.databinding.OnboardingNotificationBinding
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

@RequiresViewModel(OnboardingViewModel::class)
class OnboardingNotificationFragment : BaseFragment<OnboardingViewModel, OnboardingNotificationBinding>() {
    val notificationGranted = BehaviorSubject.create<Boolean>()

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> OnboardingNotificationBinding
        get() = OnboardingNotificationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting to the main looper runs this action after the current view setup has finished.
        Handler(Looper.getMainLooper()).post {
            // Continue asks for the notification permission; the page moves on whatever the
            // answer.
            notificationGranted
                .flatMap { PermissionRequester(this).request(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)) }
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(NotificationGrantedConsumer(this))
        }
        // The integer selects the dispatched action for the continue button.
        binding.buttonContinue.setOnClickListener(DispatchingClickListener(this, 7))
    }
}
