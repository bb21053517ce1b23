/*
 * Runs as an animation end action: it sets a view's final alpha and, when hiding with hideOnEnd
 * set, removes the view from layout.
 */
package com.sytazo.app.libs.utils;

import android.view.View;
import android.widget.FrameLayout;

public final class AlphaHideRunnable implements Runnable {
  public final View view;
  public final float alpha;
  public final Boolean show;
  public final Boolean hideOnEnd;

  public AlphaHideRunnable(FrameLayout view, float alpha, Boolean show, Boolean hideOnEnd) {
    this.view = view;
    this.alpha = alpha;
    this.show = show;
    this.hideOnEnd = hideOnEnd;
  }


  @Override
  public final void run() {
    view.setAlpha(alpha);
    // Both flags are unboxed here, so they must not be null. Only a hide (show false) with
    // hideOnEnd true sets the view to GONE.
    if (!show && hideOnEnd) {
      view.setVisibility(View.GONE);
    }
  }

}
