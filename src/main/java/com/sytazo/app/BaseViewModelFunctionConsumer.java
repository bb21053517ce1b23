/*
 * One object serves as an RxJava Consumer and as a Function, and forwards each value to a static
 * helper on a view model, together with the stored model and owner. The index i picks the helper,
 * but accept and apply read it differently, so the same index reaches different targets in each
 * role. The value and the model are cast to the types the chosen helper expects, so a mismatched
 * pairing throws ClassCastException when the value arrives.
 */
package com.sytazo.app;

import android.util.Pair;

import com.android.billingclient.api.Purchase;
import com.sytazo.app.models.Event;
import com.sytazo.app.models.room.Room;
import com.sytazo.app.ui.base.BaseViewModel;
import com.sytazo.app.ui.event.EventActivityViewModel;
import com.sytazo.app.ui.messenger.MessengerViewModel;

import app.di.AppComponentAccessors;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Consumer and function that forward values to the view model helper chosen by {@link #i}.
 */
public final class BaseViewModelFunctionConsumer implements Function, Consumer {
	public final int i;
	public final BaseViewModel model;
	public final AppComponentAccessors owner;

	public BaseViewModelFunctionConsumer(BaseViewModel model, AppComponentAccessors owner, final int i) {
		this.i = i;
		this.model = model;
		this.owner = owner;
	}

	@Override
	public void accept(Object r) {
		final AppComponentAccessors owner = this.owner;
		final BaseViewModel model = this.model;
		// In accept, index 0 handles an Event for an event view model. Every other index treats
		// the value as a Room for the messenger view model.
		switch(i) {
			
			case 0:EventActivityViewModel.onEventLoadedNotifyAlt((EventActivityViewModel) model, owner, (Event) r);return;
		}
		MessengerViewModel.showRoomMissing((MessengerViewModel) model, owner, (Room) r);
	}

	@Override
	public Object apply(Object r) {
		final AppComponentAccessors owner = this.owner;
		final BaseViewModel model = this.model;
		// In apply, index 0 maps a Pair and index 1 maps a Purchase on the main view model. Any
		// other index maps a List through loadRoomMessages, and the helper's return value becomes
		// the function's result.
		switch(i) {
			case 0:return MainViewModel.shouldShowSupportUs((MainViewModel) model, owner, (Pair) r);
			case 1:return MainViewModel.acknowledgePurchase((MainViewModel) model, owner, (Purchase) r);
		}
		return MessengerViewModel.loadRoomMessages((MessengerViewModel) model, owner, (List) r);
	}

}
