/*
 * Logs a fixed failure tag and then the exception when the task it listens to fails, without
 * rethrowing.
 */
package app.onboarding;

import logging.Logger;

import com.google.android.gms.tasks.OnFailureListener;

public final class DynamicLinkFailureListener implements OnFailureListener {
  @Override public final void onFailure(Exception e) {
    Logger.log("getDynamicLink:onFailure");
    Logger.logError(e);
  }
}
