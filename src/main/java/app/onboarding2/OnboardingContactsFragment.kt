/*
 * Runs the onboarding contacts step: it builds a profile share link, lists contacts with a search
 * box, and drives the READ_CONTACTS permission flow. Search input goes into
 * BottomSheetInviteContactViewModel. Its LiveData outputs drive the Epoxy list and two
 * PublishSubjects, and each subject runs a PermissionRequester pipeline whose result
 * ContactsAccessConsumer sends back to that view model. Rx subscriptions are bound to viewScope,
 * which is recreated in onViewCreated and completed in onDestroyView, while LiveData observers use
 * viewLifecycleOwner. Both view models must be set in onCreateView before onViewCreated uses them.
 */
package app.onboarding2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.gradient.setClickAction
import app.listeners.InviteLinkCompleteListener
import app.share.ContactsState
import app.ui.binding.SearchListBinding
import autodispose2.AutoDispose
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.epoxy.controllers.ContactOnboardingEpoxyController
import com.sytazo.app.ui.onboarding.OnboardingViewModel
import com.sytazo.app.ui.share.BottomSheetInviteContactViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.jakewharton.rxbinding4.view.focusChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import permissions.PermissionRequester
import referral.RedeemCodeBottomSheet
import session.SessionManager
import com.jakewharton.rxbinding4.widget.textChangeEvents
import androidx.core.content.ContextCompat
import app.util.ViewUtils

class OnboardingContactsFragment : Fragment() {

  /**
   * Emits to start the plain permission request. It is fed by the view model's requestAccessData,
   * by the already-granted check and by activity results with code 1212. The subject lives as long
   * as the fragment, but its subscriber is rebuilt for each view.
   */
  val accessRequestSubject = PublishSubject.create<Boolean>()
  /**
   * Emits to start the permission request and, if the request yields false, to open the app's
   * permission settings.
   */
  val accessSettingSubject = PublishSubject.create<Boolean>()

  private var binding: SearchListBinding? = null
  var viewModel: OnboardingViewModel? = null
  var contactsViewModel: BottomSheetInviteContactViewModel.ViewModel? = null
  /**
   * Set the first time a loaded contacts state arrives, so the content container is shown only
   * once.
   */
  private var listShown: Boolean = false
  /**
   * Completing this subject disposes every AutoDispose subscription bound to it.
   */
  private var viewScope: CompletableSubject = CompletableSubject.create()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val layout = inflater.inflate(R.layout.onboarding_contacts, container, false)
    binding = SearchListBinding.bind(layout)
    viewModel = ViewModelProvider(requireActivity(), (requireActivity().application as CkApplication).viewModelFactory())
        .get(OnboardingViewModel::class.java)
    contactsViewModel = ViewModelProvider(requireActivity(), (requireActivity().application as CkApplication).viewModelFactory())
        .get(BottomSheetInviteContactViewModel.ViewModel::class.java)

    val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
    // The current user id fills both placeholders of the profile URL format string.
    val myUri = String.format(
        getString(R.string.dynamicUrlProfile),
        SessionManager.currentUserId(),
        SessionManager.currentUserId()
    )
    builder.setLink(Uri.parse(myUri))
    builder.setDomainUriPrefix(getString(R.string.prefixUrl))
    // Platform, navigation and tracking parameters of the link.
    builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder(requireContext().packageName).build())
    builder.setIosParameters(
        DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
            .setAppStoreId("YOUR_APP_STORE_ID")
            .build()
    )
    builder.setNavigationInfoParameters(
        DynamicLink.NavigationInfoParameters.Builder()
            .setForcedRedirectEnabled(true)
            .build()
    )
    builder.setGoogleAnalyticsParameters(
        DynamicLink.GoogleAnalyticsParameters.Builder(
            "exampleapp_android",
            "profile_share_link",
            SessionManager.currentUserId()
        )
            .setContent("contacts")
            .build()
    )
    // The unchecked cast lets the generic short-link Task take this listener. Registering it with
    // the activity ties the callback to the activity's lifecycle.
    @Suppress("UNCHECKED_CAST")
    (builder.buildShortDynamicLink() as Task<Any>).addOnCompleteListener(requireActivity(), InviteLinkCompleteListener(this, 1))

    return binding?.root
  }

  override fun onResume() {
    super.onResume()
    viewModel?.environment?.getSettingsRepository()?.trackScreenViewed("onboarding_all_set", null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A completed subject can't be reused, and binding to it would dispose new subscriptions at
    // once, so each view gets a fresh scope.
    viewScope = CompletableSubject.create()

    // Force unwrapped because the view model was set in onCreateView.
    val controller = ContactOnboardingEpoxyController(contactsViewModel!!.inputs, requireActivity(), "onboarding_contact", null)
    // Models with duplicate ids are filtered out instead of breaking the list.
    controller.setFilterDuplicates(true)

    binding?.let { binding ->
      val layoutManager = LinearLayoutManager(context)
      with(binding.resultsList) {
        setLayoutManager(layoutManager)
        setController(controller)
      }

      val searchInput = binding.editTextSearch
      // Subscriptions are tied to the view, so they are disposed when the view is destroyed.
      searchInput.textChangeEvents()
          .debounce(100, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .`as`(AutoDispose.autoDisposable(viewScope))
          .subscribe({
            // Whitespace-only text counts as empty. For example, "  " hides the clear-search icon.
            if (it.text.toString().trim().length == 0) {
              ViewUtils.hide(binding.imageViewCloseSearch)
            } else {
              ViewUtils.show(binding.imageViewCloseSearch)
            }

            // Because of the 100 ms debounce, a burst of typing sends only one trimmed search
            // term.
            contactsViewModel?.inputs?.searchTerm(it.text.trim().toString())
          }, IgnoreErrorConsumer)

      searchInput.focusChanges()
          .observeOn(AndroidSchedulers.mainThread())
          .`as`(AutoDispose.autoDisposable(viewScope))
          .subscribe {
            // On focus the close icon appears and text aligns to the start. Losing focus only
            // re-centres the text; the icon is hidden by its own click handler.
            if (it) {
              ViewUtils.show(binding.imageViewClose)
              binding.editTextSearch.setGravity(Gravity.START)
            } else {
              binding.editTextSearch.setGravity(Gravity.CENTER)
            }
          }

      binding.imageViewCloseSearch.setClickAction {
        searchInput.setText("")
      }

      binding.imageViewClose.setClickAction {
        ViewUtils.hide(binding.imageViewClose)
        ViewUtils.hideKeyboard(requireContext(), searchInput)
        searchInput.clearFocus()
      }

      binding.buttonContinue.setClickAction {
        viewModel?.moveToNextPage()
      }
    }

    contactsViewModel?.let { model ->
      model.outputs.contacts().observe(viewLifecycleOwner, Observer {
        // The cast throws if the LiveData holds anything other than a ContactsState.
        val state = it as ContactsState
        controller.setData(state)

        // Later states only update the controller; the container is revealed just once.
        if (state.isLoaded) {
          if (!listShown) {
            binding?.contentContainer?.let {
              ViewUtils.show(it)
            }
            listShown = true
          }
        }
      })

      model.outputs.requestAccessData().observe(viewLifecycleOwner, Observer {
        accessRequestSubject.onNext(true)
      })

      model.outputs.openRequestAccessSetting().observe(viewLifecycleOwner, Observer { request ->
        if (request as Boolean) {
          // The request is reset before the permission flow starts, and only a true value acts.
          model.inputs.resetAccessSetting()
          accessSettingSubject.onNext(true)
        }
      })

      model.outputs.onboardingDenied().observe(viewLifecycleOwner, Observer {
        if (it as Boolean) {
          // When the view model reports that contacts access was denied during onboarding,
          // onboarding moves to the next page.
          viewModel?.moveToNextPage()
        }
      })

      // Each emission shows a new redeem-code bottom sheet with empty arguments.
      model.outputs.showRedeemCode().observe(viewLifecycleOwner, Observer {
        val redeemCodeFragment = RedeemCodeBottomSheet()
        redeemCodeFragment.arguments = Bundle()
        redeemCodeFragment.show(requireActivity().supportFragmentManager, "BottomSheetRedeemCode")
      })
    }

    // Each emission builds a new PermissionRequester for READ_CONTACTS and passes its result to
    // the view model through ContactsAccessConsumer. Only this pipeline then opens system
    // permission settings when the result is false.
    accessSettingSubject.observeOn(AndroidSchedulers.mainThread())
        .flatMap(Function {
          Observable.just(PermissionRequester(this))
              .flatMap(ReadContactsPermissionMapper)
              .doOnNext(ContactsAccessConsumer(this))
        })
        .`as`(AutoDispose.autoDisposable(viewScope))
        .subscribe {
          if (!it) {
            ViewUtils.openPermissionSettings(this@OnboardingContactsFragment)
          }
        }

    // Same pipeline as above, but it only reports the result to the view model.
    accessRequestSubject.observeOn(AndroidSchedulers.mainThread())
        .flatMap(Function {
          Observable.just(PermissionRequester(this))
              .flatMap(ReadContactsPermissionMapper)
              .doOnNext(ContactsAccessConsumer(this))
        })
        .`as`(AutoDispose.autoDisposable(viewScope))
        .subscribe()

    // If access is already granted, the request pipeline runs without any user action.
    if (ContextCompat.checkSelfPermission(
            requireActivity(),
            android.Manifest.permission.READ_CONTACTS
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    ) {
      // Posting to the main looper emits after onViewCreated has returned, instead of emitting
      // synchronously.
      Handler(Looper.getMainLooper()).postDelayed({ accessRequestSubject.onNext(true) }, 1)
    }
  }

  override fun onDestroyView() {
    // Disposes the search, focus and permission subscriptions before the view goes away.
    viewScope.onComplete()
    super.onDestroyView()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A result with request code 1212 reruns the access request, whatever the result code.
    if (requestCode == 1212) {
      accessRequestSubject.onNext(true)
    }
  }
}
