/*
 * Bottom sheet that hosts ProfilePrivacyFragment in its container, with a close button, and
 * dismisses itself once the OnboardingViewModel reports a saved change. onCreateDialog opens it
 * expanded, and onCreateView inflates the layout and takes the view model from the host activity's
 * provider, so other fragments of that activity get the same instance. onViewCreated then adds the
 * child fragment, wires the close button and subscribes to savedUserSubject.
 */
package rxaction

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.onboarding2.ProfilePrivacyFragment
import app.ui.binding.CloseImageBinding
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ProfilePrivacyBottomSheet : BottomSheetDialogFragment() {
  var viewModel: OnboardingViewModel? = null
  var binding: CloseImageBinding? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val bottomSheetDialog =
        super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    return bottomSheetDialog
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.bottomsheet_profile_privacy, container, false)
    binding = CloseImageBinding.bind(view)
    // This stays null when the fragment has no activity, and then onViewCreated makes no
    // subscription.
    viewModel =
        activity?.let {
          val factory = (it.application as CkApplication).appComponent.viewModelFactory()
          ViewModelProvider(it, factory).get(OnboardingViewModel::class.java)
        }
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // transaction on the child fragment manager
    val transaction = childFragmentManager.beginTransaction()
    val fieldFragment =
        ProfilePrivacyFragment().apply {
          arguments =
              Bundle().apply {
                // Passes false for the profileprivacy flag to the hosted fragment.
                putBoolean("com.sytazo.app.profileprivacy", false)
              }
        }
    transaction.add(R.id.container, fieldFragment, "ProfilePrivacyFragment")
    transaction.commit()

    binding?.imageViewClose?.setOnClickListener {
      dismiss()
    }

    // The subject is subscribed on io and observed on main, so dismiss runs on the UI thread.
    // AutoDispose ends the subscription at the matching lifecycle event of this fragment, and only
    // a true value dismisses the sheet.
    viewModel?.savedUserSubject
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.let { AutoDispose.autoDisposable<Boolean>(AndroidLifecycleScopeProvider.from(this)).apply(it) }
        ?.subscribe { didChange -> if (didChange) dismiss() }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
