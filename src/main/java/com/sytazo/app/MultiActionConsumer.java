/*
 * Serves many unrelated subscriptions with one class: the index picks an action, and arg holds
 * whatever that action works on, such as an activity, view model, subject or live data. Some
 * actions use the received value, while others treat it only as a trigger. The cast of arg must
 * match the index chosen at construction, or the call fails with ClassCastException.
 */
package com.sytazo.app;

import androidx.lifecycle.MutableLiveData;

import com.sytazo.app.ui.auth.AuthActivity;
import com.sytazo.app.ui.auth.AuthViewModel;
import com.sytazo.app.ui.event.CreateEventActivity;
import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.event.EventListActivity;
import com.sytazo.app.ui.interests.InterestBottomSheetViewModel;
import com.sytazo.app.ui.room.RoomsViewModel;

import app.ui.binding.PreviewToolbarBinding;
import app.di.AppComponentAccessors;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.List;

/**
 * Consumer that runs one of several actions on the received value, chosen by {@link #i}.
 */
public final class MultiActionConsumer implements Consumer {
    public final int i;
    /**
     * Its runtime type depends on i, for example AuthActivity for 1 and BehaviorSubject for 6.
     */
    public final Object arg;

    public MultiActionConsumer(Object arg, final int i) {
        this.i = i;
        this.arg = arg;
    }

    @Override
    public final void accept(Object p1) {
        switch(i) {
            case 0:MainViewModel.handleLocationDenied((AppComponentAccessors) arg, (Boolean) p1);return;
            // Ignores the value and starts a login through the activity's login manager with the
            // "email" and "public_profile" permissions.
            case 1: {
                AuthActivity activity = (AuthActivity) arg;
                activity.loginManager.logIn(activity, Arrays.asList("email", "public_profile"));
                return;
            }
            case 2:AuthViewModel.handleError((AuthViewModel) arg, (Throwable) p1);return;
            // The label is compared with the localized string resource, so equal text runs
            // checkform and any other text saves the event.
            case 3: {
                CreateEventActivity activity = (CreateEventActivity) arg;
                // The action button shows the preview label until the form has been checked
                if (((PreviewToolbarBinding) activity.binding).buttonPreview.getText().toString()
                        .equals(activity.getString(R.string.event_create_preview))) {
                    ((CreateEventViewModel) activity.viewModel).inputs.checkform();
                } else {
                    ((CreateEventViewModel) activity.viewModel).save();
                }
                return;
            }
            case 4:((EventListActivity) arg).finish();return;
            case 5:InterestBottomSheetViewModel.handleError((InterestBottomSheetViewModel) arg, (Throwable) p1);return;
            // Index 6 pushes the list into the subject. Index 7 posts the flag to live data
            // through postValue, which delivers it on the main thread.
            case 6:((BehaviorSubject) arg).onNext((List) p1);return;
            case 7:((MutableLiveData) arg).postValue((Boolean) p1);return;
        }
        // Any index above 7 ends here and treats the value as an error for the rooms view model.
        RoomsViewModel.handleError((RoomsViewModel) arg, (Throwable) p1);
    }

}
