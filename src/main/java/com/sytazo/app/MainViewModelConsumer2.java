/*
 * Subscribes a MainViewModel to several streams with one class: each instance routes values to a
 * single static handler picked by its index, passing the model first.
 */
package com.sytazo.app;

import android.content.Intent;
import android.net.Uri;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards received values to the {@link MainViewModel} handler chosen by {@link #i}.
 */
public final class MainViewModelConsumer2 implements Consumer {
	public final int i;
	public final MainViewModel model;

	public MainViewModelConsumer2(MainViewModel model, final int i) {
		this.i = i;
		this.model = model;
	}

	@Override
	public final void accept(Object p1) {
		MainViewModel model = this.model;
		// Indexes 0 to 4 pick a dedicated handler, each with its own cast. Any other index treats
		// the value as a Throwable for onFetchUserError.
		switch(i) {
			
			case 0:MainViewModel.onLogoutRequested(model, (Boolean) p1);return;
			case 1:MainViewModel.onDonateLink(model, (Uri) p1);return;
			case 2:MainViewModel.onVerifyDone(model, (Uri) p1);return;
			case 3:MainViewModel.onNotificationIntent(model, (Intent) p1);return;
			case 4:MainViewModel.onSignOutRequested(model, (Boolean) p1);return;
		}
		MainViewModel.onFetchUserError(model, (Throwable) p1);
	}

}
