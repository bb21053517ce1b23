/*
 * Runs the sign-in screen: Google, Facebook and email sign-in, plus completing email-link sign-in
 * when the launching or a newer intent carries a link. onCreate builds the Google options and the
 * Facebook callback manager, subscribes observers to the view model's LiveData, and wires the
 * three buttons. Google and Facebook taps are throttled Rx streams tied to the lifecycle. Results
 * from the external sign-in screens return through onActivityResult, which either passes the
 * Google account to the view model or forwards the result to the Facebook callback manager.
 */
package com.sytazo.app.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.transition.Slide;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import autodispose2.AutoDispose;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.account.MagicLinkDialogs;
import app.ui.base.BaseActivity;
import app.ui.binding.LoginScreenBinding;
import app.listener.DispatchingClickListener;
import app.listeners.ActionCompleteListener;
import app.listeners.AuthConsumer;
import app.listeners.AuthDialogObserver;
import app.listeners.AuthInputObserver;
import app.listeners.AuthObserver;
import app.listeners.OnboardingNavObserver;
import app.listeners.PrivacyPolicySpan;
import app.listeners.TermsOfServiceSpan;
import listeners.AuthCallbacks;
import logging.Logger;

import com.bumptech.glide.Glide;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.sytazo.app.LiveDataDispatcher;
import com.sytazo.app.MultiActionConsumer;
import com.sytazo.app.R;
import com.sytazo.app.libs.qualifiers.RequiresViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;

@RequiresViewModel(com.sytazo.app.ui.auth.AuthViewModel.class)
public class AuthActivity extends BaseActivity<AuthViewModel, LoginScreenBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * These are set in onCreate and are null before then. The Facebook branch of onActivityResult
     * uses callbackManager, so it relies on onCreate having run.
     */
    public LoginManager loginManager;
    public CallbackManagerImpl callbackManager;
    public GoogleSignInOptions googleSignInOptions;

    /**
     * Using both flags makes this activity the root of a fresh task and clears any activities
     * already in it, so Back does not return to earlier screens.
     */
    public static Intent createIntent(final Context context) {
        final Intent intent = new Intent(context, com.sytazo.app.ui.auth.AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public final LoginScreenBinding inflateBinding() {
        return LoginScreenBinding.bind(getLayoutInflater().inflate(R.layout.activity_auth, null, false));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google sign-in result
        if (requestCode == 3333) {
            // The ApiException used here is the Play services one, not this app's ApiException.
            // getResult throws it when sign-in failed, and its message is then posted to the view
            // model's error LiveData.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                ((AuthViewModel) viewModel).firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Logger.error(e);
                ((AuthViewModel) viewModel).getErrorMessage().postValue(e.getMessage());
            }
        } else if (requestCode == 64206) {
            // Facebook login result
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call and the slide
        // transitions come before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setExitTransition(new Slide());

        getWindow().setEnterTransition(new Slide());

        super.onCreate(savedInstanceState);

        // The account later handed to firebaseAuthWithGoogle will carry an ID token for this web
        // client ID, along with the email.
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        callbackManager = new CallbackManagerImpl();

        loginManager = LoginManager.getInstance();

        // Facebook login outcomes reach AuthCallbacks only because onActivityResult forwards
        // results to this same callback manager.
        loginManager.registerCallback(callbackManager, new AuthCallbacks(this));

        // observers
        ((AuthViewModel) viewModel).getLoading().observe(this, new AuthObserver(this, 0));
        ((AuthViewModel) viewModel).moveToOnboarding.observe(this, new OnboardingNavObserver(this, 0));
        ((AuthViewModel) viewModel).moveToMainActivity.observe(this, new AuthObserver(this, 1));
        ((AuthViewModel) viewModel).updateLoginWithEmailPopUpState.observe(this, new AuthInputObserver(this, 0));
        ((AuthViewModel) viewModel).updateLoginWithEmailPopUpStateError.observe(this, new AuthDialogObserver(this, 0));
        ((AuthViewModel) viewModel).getErrorMessage().observe(this, new LiveDataDispatcher(this, 2));
        ((AuthViewModel) viewModel).authGoogleClicked.observe(this, new OnboardingNavObserver(this, 1));
        ((AuthViewModel) viewModel).authFacebookClicked.observe(this, new AuthObserver(this, 2));
        ((AuthViewModel) viewModel).authEmailClicked.observe(this, new AuthInputObserver(this, 1));
        ((AuthViewModel) viewModel).authSubjectData.observe(this, new AuthDialogObserver(this, 1));

        // This runs on every creation. A launch with neither the link extra nor a data URI makes
        // getData() return null, and the resulting exception is caught and logged inside the
        // method.
        signInWithEmailLink();

        // load the background image
        Glide.with(this)
                .load(R.drawable.auth_background)
                .into(((LoginScreenBinding) binding).background);

        // throttleFirst passes the first click and drops the rest for one second. Taps at 0 ms,
        // 400 ms and 1200 ms give two sign-in attempts, at 0 and 1200. AutoDispose ends the
        // subscription at the matching lifecycle event.
        Observable googleAuthSub = RxView.clicks(((LoginScreenBinding) binding).loginBtnGoogle)
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1, TimeUnit.SECONDS);
        ((ObservableSubscribeProxy) googleAuthSub
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
                .subscribe(new AuthConsumer(this, 0));

        // This uses the same throttling and lifecycle disposal as the Google button. The email
        // button below uses a plain click listener, so it is not throttled.
        Observable fbAuthSub = RxView.clicks(((LoginScreenBinding) binding).loginBtnFacebook)
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1, TimeUnit.SECONDS);

        ((ObservableSubscribeProxy) fbAuthSub.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
                .subscribe(new com.sytazo.app.MultiActionConsumer(this, 1));

        ((LoginScreenBinding) binding).loginBtnEmail.setOnClickListener(new DispatchingClickListener(this, 3));

        String agreement = getString(R.string.agreed_link);
        String pp = getString(R.string.agreed_link_pp);
        String tos = getString(R.string.agreed_link_tos);

        SpannableStringBuilder spannable = new SpannableStringBuilder(agreement);

        // Each span covers [pos, pos + length) of the agreement text. For example, with the link
        // text at index 20 and 14 characters long, the span runs from 20 to 34.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        int pp_Pos = agreement.indexOf(pp);
        spannable.setSpan(new PrivacyPolicySpan(this), pp_Pos, pp_Pos + pp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new StyleSpan(Typeface.BOLD), pp_Pos, pp_Pos + pp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int tos_Pos = agreement.indexOf(tos);
        spannable.setSpan(new TermsOfServiceSpan(this),
                tos_Pos, tos_Pos + tos.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new StyleSpan(Typeface.BOLD), tos_Pos, tos_Pos + tos.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((LoginScreenBinding) binding).termsText.setText(spannable);
        ((LoginScreenBinding) binding).termsText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in signInWithEmailLink would still return the intent that
        // first started the activity, and the new link would be ignored.
        setIntent(intent);
        Logger.debug("onNewIntent");
        signInWithEmailLink();
    }

    @Override
    public final void onStop() {
        // These static references are cleared so they stop holding this screen's dialog views once
        // it stops.
        MagicLinkDialogs.magicLinkBinding = null;
        MagicLinkDialogs.magicLinkSheet = null;

        super.onStop();
    }

    /**
     * Takes the link from the login.magic.link extra, falling back to the data URI. If Firebase
     * recognises it as an email sign-in link, it signs in with the stored magic-link email, and
     * ActionCompleteListener receives the outcome. Any failure, including a missing link, is only
     * logged.
     */
    public final void signInWithEmailLink() {
        Logger.debug("authWithEmailLink");
        try {
            FirebaseAuth auth = FirebaseAuth.getInstance();

            Intent intent = getIntent();

            final String emailLink;

            if (intent.hasExtra("login.magic.link")) {
                emailLink = intent.getStringExtra("login.magic.link");
            } else {
                emailLink = intent.getData().toString();
            }

            if (auth.isSignInWithEmailLink(emailLink)) {
                // The credential needs an email as well as the link, and the email is read here
                // from the stored account.
                String email = ((AuthViewModel) viewModel).getEnvironment().account().getEmailForMagicLink();

                auth.signInWithCredential(EmailAuthProvider.getCredentialWithLink(email, emailLink))
                        .addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new ActionCompleteListener(this, 0));
            }
        } catch (final Exception e) {
            Logger.error(e);
        }
    }
}
