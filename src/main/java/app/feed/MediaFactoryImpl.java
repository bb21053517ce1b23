/*
 * Supplies StreamSource's three observables. Each wraps a source object in ObservableCreate, which
 * runs that source when it is subscribed.
 */
package app.feed;

import android.net.Uri;

import androidx.fragment.app.a1_2;

import app.callbacks.ActionCallback;
import app.dispatch3.RoomSearchPredicate;
import app.stream.StreamSource;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public final class MediaFactoryImpl implements StreamSource {
    @Override
    public ObservableCreate watch(Uri searchUri) {
        return new ObservableCreate<>(new RoomSearchPredicate(searchUri, 18));
    }

    @Override
    public ObservableCreate poll() {
        return new ObservableCreate<>(new a1_2(this, 19));
    }

    @Override
    public ObservableCreate fetch(final Uri id, final String code) {
        return new ObservableCreate<>(new ActionCallback(9, code, id));
    }
}
