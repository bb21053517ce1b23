// Stand-in for the minified class androidx.activity.n_2 of the shipped build: R8 merged androidx.core's
// bundleOf(pair) into it as a(key, value). EditProfileSocialLinkConsumer builds the arguments of the
// social-link sheet with it.
package androidx.activity;

import android.os.Bundle;

public final class n_2 {
  private n_2() {}

  /** A bundle holding the one string [value] under [key]. */
  public static Bundle a(String key, String value) {
    Bundle bundle = new Bundle(1);
    bundle.putString(key, value);
    return bundle;
  }
}
