/*
 * Activity base that sets a view binding as content, creates the view model named by a
 * RequiresViewModel annotation, and emits six lifecycle callbacks into a BehaviorSubject so
 * AutoDispose can scope subscriptions to them. onCreate runs in a fixed order: content view, view
 * model, CREATE, launching intent, then the view model's LiveData streams wired to the numbered
 * observer types. The other methods are helpers for toasts, the loader dialog, custom-tab links
 * and opening profile, rating, event and invite screens.
 */
package app.ui.base

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.account.SupportDialogs.DialogHelpers as DialogHelper
import app.gradient.openProfile
import app.lifecycle.ActivityCorrespondingEventsFunction
import app.loader.LoaderFragment
import session.SessionManager
import app.share.InviteBottomSheet
import app.ui.binding.AnimationCloseBinding as DialogLottieThanksBinding
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleScopeProvider
import autodispose2.lifecycle.LifecycleScopes
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.utils.ThemeUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.event.CreateEventActivity
import com.sytazo.app.ui.event.EventActivity
import com.sytazo.app.ui.interests.MultiInterestSheet
import com.sytazo.app.ui.profile.ProfileActivity
import com.sytazo.app.ui.rating.RatingActivity
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Base activity with lifecycle event binding, an optional view model and utility functions.
 *
 * @param ViewModelType optional view model for this activity
 */
abstract class BaseActivity<ViewModelType : BaseViewModel, ViewBindingType : androidx.viewbinding.ViewBinding> :
    androidx.appcompat.app.AppCompatActivity(), LifecycleScopeProvider<BaseActivity.LifecycleEvent> {
    /**
     * Assigned only in onCreate when the class carries RequiresViewModel; reading it on a screen
     * without the annotation throws UninitializedPropertyAccessException, so null-tolerant code
     * goes through viewModelOrNull.
     */
    lateinit var viewModel: ViewModelType
    /** The view model before onCreate set it (null), for the checks below; lateinit keeps `viewModel` a field for the Java screens. */
    val viewModelOrNull: ViewModelType?
        get() = if (this::viewModel.isInitialized) viewModel else null
    /**
     * Set in onCreate by an unchecked cast of inflateBinding(); because of erasure a wrong binding
     * type fails only where a subclass uses it.
     */
    lateinit var binding: ViewBindingType
    /**
     * Created on the first showLoader call and reused afterwards.
     */
    var loaderFragment: LoaderFragment? = null
    var dialogHelper: DialogHelper? = null
    /**
     * Keeps the latest event, which peekLifecycle reads and new subscribers receive first; it
     * stays empty until onCreate emits CREATE.
     */
    val lifecycleSubject: BehaviorSubject<LifecycleEvent> = BehaviorSubject.create()

    abstract fun inflateBinding(): androidx.viewbinding.ViewBinding

    /** the view model, or null for a screen without RequiresViewModel */
    fun viewModelOrNull(): ViewModelType? = viewModelOrNull

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.d("onCreate %s", this.toString())
        binding = inflateBinding() as ViewBindingType
        setContentView(binding!!.root)
        // The annotation lookup runs only while viewModel is uninitialized; a screen without the
        // annotation keeps no view model and skips the wiring below.
        if (viewModelOrNull == null) {
            val clazz = javaClass.getAnnotation(
                RequiresViewModel::class.java
            )?.value
            if (clazz != null) {
                // The injector must already be set on the application, or the !! throws; its
                // getBillingManager() result serves as the ViewModelProvider factory.
                val injector : AppComponent = (application as CkApplication).injector!!
                val client = injector.getBillingManager()
                // ViewModelProvider returns the instance kept in this activity's ViewModelStore
                // for that class, so a recreated activity gets the same view model back.
                viewModel = ViewModelProvider(this, client).get(clazz.java) as ViewModelType
            }
        }

        // Register the onCreate lifecycle event.
        lifecycleSubject.onNext(LifecycleEvent.CREATE)
        // The launching intent is passed once per creation, after CREATE was emitted; later
        // intents arrive through onNewIntent.
        viewModelOrNull?.let { viewModel ->
            timber.log.Timber.d("intent")
            viewModel.intent(intent)
        }
        // LiveData observed with this activity as owner delivers only while started and drops the
        // observers on destroy. The number picks the branch: ErrorObserver 0 toasts a string and 1
        // shows the ApiError dialog, RoomNavigationObserver 0 opens the messenger for a Room and 1
        // starts in-app review on true, EventObserver 0 shows the room error toast.
        viewModelOrNull?.run {
            getErrorMessage().observe(this@BaseActivity, ChangeObserver(this@BaseActivity,0))
            getErrorToast().observe(this@BaseActivity, ErrorObserver(this@BaseActivity,0))
            getMoveToRoom().observe(this@BaseActivity, RoomNavigationObserver(this@BaseActivity,0))
            // Shares branch 0 with getMoveToRoom, so this stream must also carry a Room.
            getMoveToRoomWithMessage().observe(this@BaseActivity,RoomNavigationObserver(this@BaseActivity,0))
            getRoomError().observe(this@BaseActivity,EventObserver(this@BaseActivity,0))
            getShowLoader().observe(this@BaseActivity,ChangeObserver(this@BaseActivity,1))
            getErrorWithPayloadData().observe(this@BaseActivity,ErrorObserver(this@BaseActivity,1))
            getShowInAppRating().observe(this@BaseActivity,RoomNavigationObserver(this@BaseActivity,1))
        }
    }

    override fun onDestroy() {
        // DESTROY goes out before super.onDestroy so scoped subscriptions end while the views
        // still exist; PAUSE and STOP use the same before-super order.
        lifecycleSubject.onNext(LifecycleEvent.DESTROY)
        // The binding is kept (lateinit, a field for the Java screens); the views go with the activity.
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent, or a screen without a view model, is ignored.
        if (viewModelOrNull != null && intent != null) {
            viewModel!!.intent(intent)
        }
    }

    override fun onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // START and RESUME go out after the super call, so subscribers react only once the
        // activity is in that state.
        lifecycleSubject.onNext(LifecycleEvent.RESUME)
    }

    /**
     * Final, so no subclass can leave out the START event.
     */
    final override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(LifecycleEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP)
        super.onStop()
    }

    enum class LifecycleEvent {
        CREATE, START, RESUME, PAUSE, STOP, DESTROY
    }

    final override fun lifecycle(): Observable<LifecycleEvent> {
        return lifecycleSubject.hide()
    }

    /**
     * Null before onCreate has emitted CREATE.
     */
    final override fun peekLifecycle(): LifecycleEvent? {
        return lifecycleSubject.value
    }

    final override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleEvent> {
        return lifecycleEventsFunction
    }

    final override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    /**
     * Shows a toast with the provided message.
     */
    open fun showToast(message: String?) {
        // The 0 duration equals Toast.LENGTH_SHORT.
        Toast.makeText(this, message, 0).show()
    }

    /**
     * Null and empty messages show nothing; ErrorObserver branch 0 relies on this.
     */
    fun showToastIfNotEmpty(message: String?) {
        if(!message.isNullOrEmpty())
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }


    fun openProfile2(screenFrom: String, user: User) {
        // The signed-in user, matched by id against SessionManager, opens ProfileActivity with the
        // User as an extra; any other user goes through the imported openProfile extension with
        // screenFrom.
        if (user.getId().equals(SessionManager.getCurrentUserId())) {
            startActivity(Intent(this@BaseActivity, ProfileActivity::class.java).apply {
                putExtra(
                    "com.sytazo.app.userSelf",
                    user
                )
            })
        } else {
            openProfile(
                user,
                screenFrom
            )
        }
        // The slide-in transition is applied after either branch.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
    }

    fun openRating(id: String) {
        startActivity(Intent(this, RatingActivity::class.java).apply {
            putExtra("com.sytazo.app.event.id", id)
        })
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
    }

    fun openCreateEvent() {
        startActivity(Intent(this, CreateEventActivity::class.java))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
    }

    fun showInterestPicker() {
        val bottomSheet = MultiInterestSheet()
        bottomSheet.show(supportFragmentManager, "InterestBottomSheet")
    }

    fun showLoader(show: Boolean?) {
        var dialogFragment = loaderFragment
        if (dialogFragment == null) {
            timber.log.Timber.d("dialogFragment")
            dialogFragment = LoaderFragment()
            loaderFragment = dialogFragment
        }
        // show must not be null; the !! throws otherwise.
        if (show!!) {
            timber.log.Timber.d("dialogFragment = Show")
            // isAdded guards against showing the same fragment twice, which FragmentManager
            // rejects with an IllegalStateException.
            if (!dialogFragment.isAdded) {
                timber.log.Timber.d("dialogFragment = Added")
                dialogFragment.show(supportFragmentManager, "LoaderFragment")
            }
        } else {
            // dismissAllowingStateLoss also works after onSaveInstanceState, when a plain dismiss
            // would throw.
            if (dialogFragment.isAdded) dialogFragment.dismissAllowingStateLoss()
        }
    }

    /** The same as openLink, under the name some screens call. */
    fun openUrl(url: String) = openLink(url)

    fun openLink(url: String) {
        try {
            val uri = Uri.parse(url)
            val colorPrimary = ThemeUtils.resolvePrimaryColor(theme)
            // Nothing opens, and no message appears, when no installed activity handles
            // ACTION_VIEW for the URI.
            if (Intent(Intent.ACTION_VIEW, uri).resolveActivity(packageManager) != null) {
                try {
                    androidx.browser.customtabs.CustomTabsIntent.Builder().apply {
                        // Forces the alpha byte to opaque: a theme color 0x806200EE becomes
                        // 0xFF6200EE.
                        setToolbarColor(0xFF000000.toInt() or colorPrimary)
                    }.build().launchUrl(this, uri)
                } catch (ex: SecurityException) {
                    // A SecurityException from the launch is only logged, with no toast.
                    timber.log.Timber.e(ex)
                }
            }
        } catch (e: Exception) {
            // Any other failure while parsing or resolving ends in the generic error toast.
            showToast(getString(R.string.error_generic))
        }
    }

    fun showAddFriends(screenFrom: String, event: Event?) {
        val addFriendsFragment = InviteBottomSheet()
        val args = Bundle()
        args.putString("com.sytazo.app.screen.from", screenFrom)
        args.putSerializable("com.sytazo.app.event", event)
        addFriendsFragment.arguments = args
        addFriendsFragment.show(supportFragmentManager, "AddFriendsFragment")
    }

    fun openEvent2(event: Event, screenFrom: String) {
        // Only the event id and screenFrom travel in the intent, and no transition is overridden
        // here.
        val eventId = event.getid()
        val intent = Intent(this, EventActivity::class.java).apply {
            putExtra("com.sytazo.app.event.id", eventId)
            putExtra("com.sytazo.app.screen.from", screenFrom)
        }
        startActivity(intent)
    }

    fun showThanksDialog() {
        val dialogLottieLayout = DialogLottieThanksBinding.inflate(layoutInflater, null, false)

        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(
            this,
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
        builder.setView(dialogLottieLayout.root)
        MediaPlayer.create(this, R.raw.success).start()
        val thanksDialog = builder.show()
        // The close listener is attached after show(), since it needs the dialog that show()
        // returns.
        dialogLottieLayout.closeButton.setOnClickListener(
            { thanksDialog.dismiss() }
        )
    }

    companion object {
        val lifecycleEventsFunction: CorrespondingEventsFunction<LifecycleEvent> =
            ActivityCorrespondingEventsFunction()
    }
}
