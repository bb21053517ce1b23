/*
 * Declares three ObservableCreate stream sources: one with no arguments, one for a Uri, and one
 * for a Uri and a name.
 */
package app.stream;

import android.net.Uri;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

public interface StreamSource {
  ObservableCreate poll();
  ObservableCreate watch(final Uri uri);
  ObservableCreate fetch(final Uri uri, final String name);
}
