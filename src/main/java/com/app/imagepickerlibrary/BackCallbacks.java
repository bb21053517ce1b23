/*
 * Casts an untyped callback to the platform's back-invocation callback type; anything else raises
 * ClassCastException.
 */
package com.app.imagepickerlibrary;

import android.window.OnBackInvokedCallback;

public final class BackCallbacks {
  public static OnBackInvokedCallback asBackCallback(Object callback) {
    return (OnBackInvokedCallback) callback;
  }
}
