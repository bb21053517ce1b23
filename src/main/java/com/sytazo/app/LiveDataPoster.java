package com.sytazo.app;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Posts each received value to a live data, cast to the type chosen by {@link #i}.
 */
public final class LiveDataPoster implements Consumer {
	public final int i;
	public final MutableLiveData arg;

	public LiveDataPoster(MutableLiveData arg, final int i) {
		this.i = i;
		this.arg = arg;
	}

	@Override
	public final void accept(Object p1) {
		MutableLiveData arg = this.arg;
		int i = this.i;
		// i of 0 casts to Float, 1 to String, 2 to List, and any other value to Boolean; a value
		// of another type throws ClassCastException before anything is posted.
		Object setLocation = i != 0 ? i != 1 ? i != 2 ? (Boolean) p1 : (java.util.List) p1 : (String) p1 : (Float) p1;
		// postValue may be called from any thread, and the last value wins if several arrive
		// before the main thread runs.
		arg . postValue(setLocation);
	}

}
