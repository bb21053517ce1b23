/*
 * Runs one of six actions picked by the index. arg is cast to the target the chosen action needs:
 * an owner of app components, a view model, a scroll watcher or an activity.
 */
package com.sytazo.app;

import android.content.Intent;

import com.sytazo.app.models.User;
import com.sytazo.app.ui.auth.AuthViewModel;
import com.sytazo.app.ui.event.CreateEventActivity;
import com.sytazo.app.ui.event.CreateEventViewModel;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.splash.SplashViewModel;

import app.ui.base.RecyclerScrollWatcher;
import app.di.AppComponentAccessors;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer that runs one of several actions on the received value, chosen by {@link #i}.
 */
public final class ViewModelActionConsumer implements Consumer {
	public final int i;
	public final Object arg;

	public ViewModelActionConsumer(Object arg, final int i) {
		this.i = i;
		this.arg = arg;
	}

	@Override
	public final void accept(Object p1) {
		switch(i) {
			case 0:MainViewModel.requestLocation((AppComponentAccessors) arg, (Boolean) p1);return;
			case 1:AuthViewModel.handleUser((AuthViewModel) arg, (User) p1);return;
			// Indexes 2 and 3 ignore the received value and use it only as a trigger.
			case 2:((RecyclerScrollWatcher) arg).action.run();return;
			case 3:((CreateEventViewModel) ((CreateEventActivity) arg).viewModel).inputs.clearForm();return;
			case 4:EventActivityViewModel.handleDeeplink((EventActivityViewModel) arg, (Intent) p1);return;
		}
		// Any index above 4 passes the value, as a User, to the splash view model's login handler.
		SplashViewModel.handleLogin((SplashViewModel) arg, (User) p1);
	}

}
