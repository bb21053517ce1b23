/*
 * Reverse-geocodes one coordinate pair for an RxJava Observable. Each subscription creates a
 * Geocoder for the stored context and locale, asks for at most one address, emits the list and
 * completes. When the lookup throws IOException, it emits a one-element list holding an Address
 * that carries only the coordinates, so that failure never reaches subscribers as an error.
 */
package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GeocoderOnSubscribe implements ObservableOnSubscribe<List<Address>> {
  public final Context mContext;
  public final double mLatitude;
  public final double mLongitude;
  public final int mMaxResults;
  public final Locale mLocale;

  public GeocoderOnSubscribe(Context context, Locale locale, double latitude, double longitude) {
    this.mContext = context;
    this.mLatitude = latitude;
    this.mLongitude = longitude;
    // Fixed at one result; the constructor offers no way to ask for more.
    this.mMaxResults = 1;
    this.mLocale = locale;
  }


  @Override
  public void subscribe(ObservableEmitter<List<Address>> emitter) {
    final Geocoder geocoder = new Geocoder(mContext, mLocale);
    try {
      // getFromLocation is a blocking lookup, so this Observable belongs on a background
      // scheduler.
      final List<Address> addresses = geocoder.getFromLocation(this.mLatitude, this.mLongitude, this.mMaxResults);
      // Skips emitting when the subscriber has already disposed while the lookup was running.
      if (!emitter.isDisposed()) {
        emitter.onNext(addresses);
        emitter.onComplete();
      }
    } catch (IOException e) {
      // Geocoding failed: emit a bare address that only carries the coordinates.
      if (!emitter.isDisposed()) {
        final ArrayList<Address> ret = new ArrayList<>();
        final Address address = new Address(Locale.getDefault());
        address.setLatitude(this.mLatitude);
        address.setLongitude(this.mLongitude);
        ret.add(address);
        emitter.onNext(ret);
        emitter.onComplete();
      }
    }
  }
}
