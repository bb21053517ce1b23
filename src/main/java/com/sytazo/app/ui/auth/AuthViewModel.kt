/*
 * Drives sign-in by Google, Facebook or e-mail link and decides where the user goes next. Each
 * provider signs in with Firebase, stores the resulting user in the shared dataObj and pushes it
 * into loginSubject. The login pipeline built in init asks the user repository for an Auth, and
 * onAuthLoaded then offers an account choice, navigates, or hands dataObj to the createUser
 * pipeline to make a new profile. A separate verifyEmail pipeline sends a verification request for
 * the e-mail saved when a login link was requested. Screen state leaves only through LiveData
 * fields set with postValue.
 */
package com.sytazo.app.ui.auth

import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import autodispose2.AutoDispose
import autodispose2.lifecycle.LifecycleScopes
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.sytazo.app.models.Auth
import com.sytazo.app.models.AuthAccount
import com.sytazo.app.models.User
import com.sytazo.app.ui.base.BaseViewModel
import com.sytazo.app.ui.base.clearDb
import app.di.AppComponent
import app.di.AppComponentAccessors
import com.facebook.AccessToken
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch
import logging.Logger
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import interests.InterestResources
import holder.ComponentHolder as ViewUtils

open class AuthViewModel(environment: AppComponentAccessors) : BaseViewModel(environment), AuthActions {
    /**
     * Mutable sign-in result: credential is the Firebase user, and emailVerified becomes true only
     * when onEmailAuth runs.
     */
    class AuthData {
        @JvmField
        var credential: FirebaseUser? = null

        @JvmField
        var emailVerified = false
    }

    /**
     * Payload posted to authSubjectData when login returns one or more accounts, pairing them with
     * the current dataObj.
     */
    class AuthState {
        @JvmField
        var accounts: List<AuthAccount?>? = null

        @JvmField
        var authData: AuthData? = null
    }

    @JvmField
    var inputs: AuthActions = this
    @JvmField
    var moveToOnboarding: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var moveToMainActivity: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var updateLoginWithEmailPopUpState: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var updateLoginWithEmailPopUpStateError: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var authSubjectData: MutableLiveData<AuthState> = MutableLiveData()
    @JvmField
    var authGoogleClicked: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var authFacebookClicked: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    var authEmailClicked: MutableLiveData<String> = MutableLiveData()
    var closeBottomsheet: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Each subject feeds one pipeline subscribed in init; the methods below only call onNext on
     * them.
     */
    private val createUser = PublishSubject.create<AuthData>()
    private val verifyEmail = PublishSubject.create<Boolean>()
    private val loginSubject = PublishSubject.create<AuthData>()

    /**
     * One AuthData instance is reused by every attempt, so a later attempt keeps fields set
     * earlier; emailVerified is never reset to false here.
     */
    private var dataObj = AuthData()

    /**
     * Builds the profile with newUserModel and subscribes the creation on the io scheduler.
     */
    private fun createUser(a: AuthData): Single<User> {
        return environment.userRepository().createUserProfile(newUserModel(a))
                .subscribeOn(Schedulers.io())
    }

    fun firebaseAuthWithFacebook(account: AccessToken) {
        loading.postValue(true)
        // The Facebook access token string is exchanged for a Firebase credential;
        // onFacebookAuthComplete handles the result.
        val credential = FacebookAuthProvider.getCredential(account.token)
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener{ task ->
            onFacebookAuthComplete(task)
        }
    }

    fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        loading.postValue(true)
        // Only the Google ID token is passed; the access-token argument is null.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener{ task ->
            onGoogleAuthComplete(task)
        }
    }

    private fun onGoogleAuthComplete(task: Task<AuthResult>) {
        // On success the Firebase user replaces dataObj.credential and login starts, with loading
        // left on for the login pipeline to clear. On failure the exception's localized message is
        // shown, or a fixed text when there is none, and loading stops.
        if (task.isSuccessful) {
            dataObj.credential = task.result.user
            loginSubject.onNext(dataObj)
        } else {
            // If sign in fails, display a message to the user.
            if (task.exception != null && task.exception!!.localizedMessage != null) {
                emitErrorMessage(task.exception!!.localizedMessage!!)
            } else {
                emitErrorMessage("Authentication Failed.")
            }
            loading.postValue(false)
        }
    }

    private fun onFacebookAuthComplete(task: Task<AuthResult>) {
        // Same handling as onGoogleAuthComplete, for the Facebook sign-in task.
        if (task.isSuccessful) {
            dataObj.credential = task.result.user
            loginSubject.onNext(dataObj)
        } else {
            // If sign in fails, display a message to the user.
            if (task.exception != null && task.exception!!.localizedMessage != null) {
                emitErrorMessage(task.exception!!.localizedMessage!!)
            } else {
                emitErrorMessage("Authentication Failed.")
            }
            loading.postValue(false)
        }
    }

    /**
     * Closes the account sheet and starts profile creation with the AuthData the view passes, not
     * with dataObj.
     */
    override fun onCreateNew(data: AuthData) {
        loading.postValue(true)
        closeBottomsheet.postValue(true)
        createUser.onNext(data)
    }

    /**
     * Called after an e-mail link sign-in; setting emailVerified lets onAuthLoaded request server
     * verification when the backend still reports the address unverified.
     */
    override fun onEmailAuth(credential: FirebaseUser) {
        dataObj.credential = credential
        dataObj.emailVerified = true
        loginSubject.onNext(dataObj)
    }

    override fun onEmailClick(email: String) {
        // Each click handler signs out of Firebase, closes the sheet and tells the view which
        // provider to start; the e-mail handler also passes the address.
        FirebaseAuth.getInstance().signOut()
        closeBottomsheet.postValue(true)
        authEmailClicked.postValue(email)
    }

    override fun onFacebookClick() {
        FirebaseAuth.getInstance().signOut()
        closeBottomsheet.postValue(true)
        authFacebookClicked.postValue(true)
    }

    override fun onGoogleClick() {
        FirebaseAuth.getInstance().signOut()
        closeBottomsheet.postValue(true)
        authGoogleClicked.postValue(true)
    }

    private fun onAuthLoaded(environment: AppComponentAccessors, auth: Auth) {
        // There are three outcomes. A non-empty accounts list goes to the view for a choice, an
        // existing auth record finishes sign-in, and anything else creates a new profile from
        // dataObj. For example, an empty accounts list with a null auth goes to createUser.
        if(auth.accounts.isNullOrEmpty().not()) {
            val state = AuthState()
            state.accounts = auth.accounts
            state.authData = dataObj
            authSubjectData.postValue(state)
        } else if(auth.auth != null) {
            loading.postValue(false)
            // Verification is requested only when the backend says unverified while this session
            // arrived through an e-mail link.
            if(!auth.auth!!.emailVerified && dataObj.emailVerified) {
                verifyEmail.onNext(true)
            }
            environment.session().fetchPushToken()

            // onboarded picks the destination: the main screen when true, onboarding otherwise.
            // onUserLoaded applies the same rule to new profiles.
            if(auth.auth!!.onboarded) {
                moveToMainActivity.postValue(true)
            } else {
                moveToOnboarding.postValue(true)
            }
        } else {
            createUser.onNext(dataObj)
        }
    }

    private fun onSignInError(throwable: Throwable) {
        handleError(throwable)
        loading.postValue(false)
    }

    private fun onLoginError(it: Throwable) {
        handleError(it)
        loading.postValue(false)
    }

    private fun onUserLoaded(user: User) {
        loading.postValue(false)
        if(user.onboarded) {
            moveToMainActivity.postValue(true)
        } else {
            moveToOnboarding.postValue(true)
        }
    }

    /**
     * The Boolean argument is ignored; the check passes only for a stored e-mail that is neither
     * null nor empty.
     */
    private val hasMagicLinkEmail: (t: AppComponentAccessors, b: Boolean?) -> Boolean = { t: AppComponentAccessors, b: Boolean? ->
        t.preferences().emailForMagicLink != null && t.preferences().emailForMagicLink?.isEmpty() == false
    }

    private val readEmailForMagicLink: (environment: AppComponentAccessors, b: Boolean?) -> String? = { environment: AppComponentAccessors, b: Boolean? ->
        environment.preferences().emailForMagicLink
    }

    private fun clearEmailForMagicLink(s: String?) {
        // Writes an empty string rather than null, which hasMagicLinkEmail also treats as no
        // e-mail. A later verifyEmail event therefore finds nothing to send until
        // onLoginEmailClick stores an address again.
        environment.preferences().emailForMagicLink = ""
    }

    /**
     * Returns a function rather than a Completable; the verifyEmail pipeline invokes it with the
     * stored address.
     */
    private fun sendMagicLink() = { env: AppComponentAccessors, email: String ->
        env.userRepository().verifyEmail(email)
    }

    /**
     * Success moves the popup to its sent state; failure posts the error flag, logs the exception
     * and shows a generic toast.
     */
    private fun onLoginEmailSent(task: Task<Void>) {
        if(task.isSuccessful) {
            Logger.debug("email sent")
            updateLoginWithEmailPopUpState.postValue(true)
        } else  {
            updateLoginWithEmailPopUpStateError.postValue(true)
            Logger.error(task.exception)
            handleErrorToast(Throwable("An error occurred"))
        }
    }

    /**
     * The login request carries the same user model that newUserModel builds for profile creation.
     */
    private fun login(a: AuthData): Observable<Auth> {
        return environment.userRepository().login(newUserModel(a))
    }

    /**
     * Creates a new user model with default settings.
     */
    private fun newBaseUserModel(): User {
        val user = User()
        user.interest = "chatting"
        user.anonymous = false
        user.radius = 100
        return user
    }

    private fun newUserModel(a: AuthData): User {
        val user = newBaseUserModel()
        // credential must be non-null: this line already dereferences it with !! and throws
        // otherwise.
        val displayName = a.credential!!.displayName ?: ""

        // Names longer than 35 characters are cut to their first 35 before formatName.
        if (displayName.length > 35) {
            user.name = InterestResources.formatName(a.credential!!.displayName!!.substring(0, 35))
        } else if (displayName.isEmpty() && a.credential!!.email != null) {
            // Derive a display name from the local part of the e-mail address
            user.name = (a.credential!!.email ?: "123_").substringBefore("@").filter {
                // Digits are dropped and the local part is split on dots, hyphens and underscores;
                // for example, john.smith42 becomes john and smith, giving John S.
                !it.isDigit()
            }.trim().split(".", "-", "_").run {
                val sb = StringBuilder()
                // With two or more parts, only the first part and the initial of the last are
                // kept; middle parts are dropped.
                if (size >= 2) {
                    sb.append(get(0).capitalize())
                    sb.append(" ")
                    // An empty last part, as from a trailing dot, adds no initial. The space left
                    // behind is trimmed at the end unless the 123 suffix is appended after it.
                    if(get(size - 1).isNotEmpty()) {
                        sb.append(get(size - 1)[0].uppercaseChar())
                    }
                } else {
                    sb.append(get(0).capitalize())
                }

                // Results of three characters or fewer get 123 appended: jo gives Jo123, and an
                // all-digit local part gives just 123.
                if (sb.length <= 3) {
                    sb.append("123")
                }

                sb
            }.trim().toString()
        } else {
            user.name = InterestResources.formatName(displayName)
        }

        // Copied from AuthData, so it is true only after onEmailAuth has run on the instance used.
        user.emailVerified = a.emailVerified
        if (a.credential?.photoUrl != null) {
            user.photoUrl = a.credential!!.photoUrl.toString()
        }
        user.email = a.credential?.email
        user.id = a.credential?.uid ?: ""
        val deviceIds = ArrayList<String>()
        // ANDROID_ID is read through the global app component; the list is attached only when the
        // id is non-null.
        val id = Settings.Secure.getString((ViewUtils.appComponent as AppComponent).context().contentResolver, Settings.Secure.ANDROID_ID)
        deviceIds.add(id)
        if (id != null) {
            user.deviceIds = deviceIds
        }
        return user
    }

    override fun onLoginEmailClick(email: String) {
        // The address is stored before sending so the verifyEmail pipeline can find it after the
        // link sign-in returns.
        environment.preferences().emailForMagicLink = email
        val builder = ActionCodeSettings.newBuilder()
        builder.setUrl("https://app.example/?from=login")
        // Firebase requires handleCodeInApp to be true for e-mail link sign-in; the package name
        // is set with installIfNotAvailable true and no minimum version.
        builder.setHandleCodeInApp(true)
        builder.setAndroidPackageName("com.sytazo.app", true, null)
        val actionCodeSettings = builder.build()
        FirebaseAuth.getInstance().sendSignInLinkToEmail(email, actionCodeSettings)
            .addOnCompleteListener{ task ->
                onLoginEmailSent(task)
            }
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    init {
        // The sign-in screen starts from an empty local store: the previous user's data goes.
        viewModelScope.launch { clearDb(this@AuthViewModel) }

        // Login and createUser run on the io scheduler; results post to LiveData with postValue
        // because of that. Errors are handled per attempt, so later attempts in this view model
        // are still processed.
        loginSubject
                .subscribeOn(Schedulers.io())
                .flatMap {
                    login(it).onErrorResumeNext { e: Throwable ->
                        onLoginError(e)
                        Observable.empty<Auth>()
                    }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ auth: Auth -> onAuthLoaded(environment, auth) },
                { error: Throwable -> onLoginError(error) })

        // flatMapMaybe allows overlapping creations if onNext fires twice, for example from
        // onCreateNew and onAuthLoaded.
        createUser
                .subscribeOn(Schedulers.io())
                .flatMapMaybe { d: AuthData ->
                    createUser(d).toMaybe().onErrorResumeNext { t: Throwable ->
                        onSignInError(t)
                        Maybe.empty<User>()
                    }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({ user: User -> onUserLoaded(user) }
                ) { t: Throwable -> onSignInError(t) }

        // The stored address is checked, read, cleared and then sent for verification. The success
        // and error callbacks are empty, so a failed send shows nothing.
        verifyEmail
                .filter { value:Boolean ->  hasMagicLinkEmail(environment, value) }
                .map { value:Boolean -> readEmailForMagicLink(environment, value)!! }
                .doOnNext { clearEmailForMagicLink(it) }
                .flatMapCompletable { value:String? -> sendMagicLink().invoke(environment, value!!) }
                .to(AutoDispose.autoDisposable<Any>(this))
                .subscribe({
                }, {
                })
    }

    companion object {
        /** The magic link's e-mail is cleared once it is sent (TargetedConsumer, kind 2). */
        @JvmStatic
        fun clearEmailForMagicLink(viewModel: AuthViewModel, email: String?) = viewModel.clearEmailForMagicLink(email)

        /** The static form of [handleError] that MultiActionConsumer (case 2) calls. */
        @JvmStatic
        fun handleError(viewModel: AuthViewModel, throwable: Throwable) = viewModel.handleError(throwable)

        /** The Facebook sign-in's completion, in the static form ShareLinkListener (kind 1) calls. */
        @Suppress("UNCHECKED_CAST")
        fun onFacebookAuthComplete(viewModel: AuthViewModel, task: Task<*>) =
            viewModel.onFacebookAuthComplete(task as Task<AuthResult>)

        /** The static form of [onAuthLoaded] that ViewModelResultConsumer (kind 2) calls. */
        @JvmStatic
        fun onAuthLoaded(viewModel: AuthViewModel, environment: AppComponentAccessors, auth: Auth) =
            viewModel.onAuthLoaded(environment, auth)

        /** The static form of [onGoogleAuthComplete] that InviteLinkCompleteListener (case 0) calls. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onGoogleAuthComplete(viewModel: AuthViewModel, task: Task<*>) =
            viewModel.onGoogleAuthComplete(task as Task<AuthResult>)
    }
}
