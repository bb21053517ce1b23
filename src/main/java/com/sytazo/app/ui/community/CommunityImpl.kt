/*
 * Shows a bottom sheet of nearby people and limits how many profiles a non-premium user can open
 * from it. Construction wires the activity's RecyclerView to a lazily built layout manager and
 * controller, and every value posted to stateLiveData is passed on to that controller. onResume
 * starts collecting the current user with UserStateEmitter, which sets isEligible, creates the
 * sheet behavior and updates the state. onResume also relays billing products into
 * billingLiveData. onPause cancels both, so the next onResume starts them again.
 */
package com.sytazo.app.ui.community

import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.android.billingclient.api.ProductDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.internal.LinkedTreeMap
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.ui.profile.ProfileActivity

import community.CommunityInflateListener
import community.CommunityState

import app.ui.binding.SimpleButtonBinding

import app.di.AppComponent
import app.di.AppComponentAccessors

import app.account.SupportDialogs

import app.gradient.LiveDataUtils
import extensions.showUserProfile

import holder.appComponent
import helpers.setShown

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import logging.Logger

import session.SessionManager

class CommunityImpl(
    val activity: MainActivity,
    val appState: AppComponentAccessors
) : CommunitySheet {
    var isExpanded = false
    var sheetOffset = 0f

    /**
     * Read by LayoutRefreshCoroutine and checked for null by UserStateEmitter before it posts its
     * UI task.
     */
    var layoutBinding: SimpleButtonBinding? = null
    /**
     * Stays null until UserStateEmitter sees an eligible user, and is set back to null when the
     * user is no longer eligible. Every call through ?. does nothing while it is null.
     */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Written by UserStateEmitter on each user emission. It gates setUsers and setCityTitle.
     */
    var isEligible: Boolean = false

    var screenHeight = 0
    var density = 0f

    /**
     * Non-null only between onResume and onPause while a user is signed in. The null check in
     * onResume keeps it to a single collector.
     */
    private var job: Job? = null
    private var disposables: CompositeDisposable? = null

    /**
     * Starts with CommunityState(null), so the helpers that change fields through value?. always
     * have an object to change.
     */
    val stateLiveData = MutableLiveData(CommunityState(null))
    val billingLiveData = MutableLiveData<List<ProductDetails>>()

    val layoutManagerLazy = lazy(LayoutManagerProvider)
    val controllerLazy = lazy { CommunityController(this) }

    /**
     * Registers this object as a lifecycle observer of the activity, so onResume and onPause
     * follow the activity.
     */
    init {
        activity.lifecycle.addObserver(this)

        val helper = EpoxyVisibilityTracker()
        helper.attach(activity.binding.recyclerViewCommunity)
        activity.binding.recyclerViewCommunity.layoutManager = layoutManagerLazy.value
        activity.binding.recyclerViewCommunity.setController(controllerLazy.value)
        activity.binding.viewStubCommunity.setOnInflateListener(CommunityInflateListener(this))
        // Each state posted here is sent to the controller, which rebuilds the list.
        stateLiveData.observe(activity) { controllerLazy.value.setData(it) }
    }

    /**
     * Only acts when the posted state is marked eligible. That flag is copied into the state by
     * CommunityStateUpdater.
     */
    override fun applyInsets(insets: WindowInsets) {
        Logger.log("----  Community behavior + ")
        Logger.log("----  Community behavior + ${ bottomSheetBehavior}")
        if (stateLiveData.value?.isEligible == true) {
            Logger.log("----  Community behavior zefz+ ")
            // Peek height is the dimension plus the bottom system inset. For example, 120px plus a
            // 48px inset gives 168px.
            bottomSheetBehavior?.peekHeight = (activity.resources.getDimension(R.dimen.event_peek_height) + insets.systemWindowInsetBottom).roundToInt()

            val params =  (activity.binding.buttonCommunityMap.layoutParams as ConstraintLayout.LayoutParams)

            // Only the bottom margin changes: dp24 plus the bottom inset, so the map button sits
            // above the navigation bar.
            params.setMargins(
                params.leftMargin, params.topMargin, params.rightMargin,
                (activity.resources.getDimension(R.dimen.dp24) + insets.systemWindowInsetBottom).roundToInt()
            )

            activity.binding.buttonCommunityMap.layoutParams = params
        }
    }

    override fun setUsers(users: List<User>?) {
        if (isEligible)
        // Removes the signed-in user from the list, but only when that user is pro. All other
        // users stay.
        LiveDataUtils.applyAndRepost(stateLiveData, ExcludeCurrentProUsers(users, this))
    }

    override fun getState(): MutableLiveData<CommunityState> = stateLiveData

    override fun collapse() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun setCityTitle(cityName: String?) {
        if (isEligible) {
            // A null or empty city gives the generic title. Otherwise the city is put into the
            // formatted title.
            activity.binding.textViewCommunityTitle.text = if (cityName.isNullOrEmpty()) activity.getString(R.string.community_bottomsheet_title) else String.format(activity.getString(R.string.community_bottomsheet_title_with_city), cityName)
        }
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    /**
     * Counts today's opens from the stored flag. A stored date from an earlier day counts as 0.
     */
    override fun onPersonClick(user: User) {
        val profile = appState.userRepository().currentUser

        var usedCount = 0

        if (profile != null) {
            val usage = parseCommunityUsage(profile)

            // Example: a stored count of 4 dated today gives usedCount 4, so a non-premium viewer
            // sees the dialog. The same count dated yesterday gives 0, and the profile opens.
            if (usage != null && usage.first.toLocalDate() == LocalDate.now()) {
                usedCount = usage.second
            }
        }

        // Non-premium users may open only a limited number of community profiles per day
        if (usedCount >= 4 && appState.userRepository().currentUser?.isPremium() != true) {
            SupportDialogs.show(activity, null, "community_max_reached")
            return
        }

        if (user.id != null) {
            // A tap on one's own entry opens ProfileActivity. Any other user opens through
            // showUserProfile.
            if (user.id == SessionManager.currentUserId()) {
                activity.startActivity(ProfileActivity.newIntent(activity, user))
            } else {
                activity.showUserProfile(user, "community")
            }

            activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay_out)
        }

        val profileUser = appState.userRepository().currentUser

        // For a non-premium viewer, each click that passes the limit check saves usedCount + 1
        // with the current time. For example, 2 used today becomes 3. Errors from the update are
        // ignored.
        if (profileUser != null && !profileUser.isPremium()) {
            val flag = HashMap<String, Any>()

            flag["count"] = usedCount + 1
            flag["date"] = Date()

            (appComponent as AppComponent).repositories().userApi().updateFlag(flag, "community_used").subscribe({ }, ErrorIgnoringConsumer)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.log("onResume")
        if (job == null && SessionManager.currentUserId() != null) {
            // The flow is collected on Dispatchers.IO, and each user it emits goes to
            // UserStateEmitter.
            job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { appState.userStore().userFlow().collect(UserStateEmitter(this@CommunityImpl)) }
        }

        if (disposables == null) disposables = CompositeDisposable()

        // Only non-empty product lists go on. postValue is used because the subscription runs on
        // the io scheduler.
        disposables?.add(appState.billingRepository().productStore.products
            .subscribeOn(Schedulers.io())
            .filter(NonEmptyListPredicate)
            .subscribe(Consumer { billingLiveData.postValue(it) }, ErrorIgnoringConsumer))
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun setVisible(isVisible: Boolean) {
        activity.binding.bottomSheetCommunity.setShown(isVisible)
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.log("onPause")
        // The job and disposables are cleared and set to null here, so onResume will create new
        // ones.
        job?.cancel()
        job = null

        disposables?.clear()
        disposables = null
    }

    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun getSheetState() = bottomSheetBehavior?.state

    // Reads the stored date and count of community profile opens from the user's flags
    fun parseCommunityUsage(profile: User): Pair<LocalDateTime, Int>? {
        var usage: Pair<LocalDateTime, Int>? = null

        // The flag is used only when it is a Gson LinkedTreeMap that holds both a date and a
        // count. Otherwise the result is null.
        val flag = profile.flags?.get("community_used")

        if (flag != null && flag is LinkedTreeMap<*, *>) {
            val dateStr = if (flag["date"] != null) flag["date"].toString() else null
            // Gson stores numbers in such maps as Double, so a count read as "3.0" becomes 3.
            val count = if (flag["count"] != null) flag["count"].toString().toDouble().toInt() else null

            if (dateStr != null && count != null) {
                // The date must match this pattern, including a zone offset such as +0000.
                // Otherwise LocalDateTime.parse throws DateTimeParseException.
                val dateTime = LocalDateTime.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))

                usage = Pair(dateTime, count)
            }
        }

        return usage
    }
}
