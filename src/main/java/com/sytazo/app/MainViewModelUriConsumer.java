package com.sytazo.app;

import android.net.Uri;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards received values to the {@link MainViewModel} handler chosen by {@link #i}.
 */
public final class MainViewModelUriConsumer implements Consumer {
	public final int i;
	public final MainViewModel model;

	public MainViewModelUriConsumer(MainViewModel model, final int i) {
		this.i = i;
		this.model = model;
	}

	@Override
	public final void accept(Object p1) {
		MainViewModel model = this.model;
		// Only 0 is a named case; any other i treats p1 as a Uri.
		switch(i) {
			
			case 0:MainViewModel.onMockLocationDetected(model, (Boolean) p1);return;
		}
		// Default branch, so an unexpected i with a Boolean value fails on the Uri cast.
		MainViewModel.onNewcomerLink(model, (Uri) p1);
	}

}
