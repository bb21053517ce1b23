/*
 * Routes a connectivity flag or a loaded User to a MainViewModel static handler, picked by the
 * index given at construction.
 */
package com.sytazo.app;

import com.sytazo.app.models.User;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards received values to the {@link MainViewModel} handler chosen by {@link #i}.
 */
public final class MainViewModelUserConsumer implements Consumer {
	public final int i;
	public final MainViewModel model;

	public MainViewModelUserConsumer(MainViewModel model, final int i) {
		this.i = i;
		this.model = model;
	}

	@Override
	public final void accept(Object p1) {
		MainViewModel model = this.model;
		// Index 0 expects a Boolean. Every other index expects a User.
		switch(i) {
			
			case 0:MainViewModel.onConnectivityChanged(model, (Boolean) p1);return;
		}
		MainViewModel.onUserLoaded(model, (User) p1);
	}

}
