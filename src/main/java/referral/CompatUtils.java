/*
 * Thin wrappers over notification and canvas calls: a do-nothing hook, a fallback channel lookup
 * and an inverse clip.
 */
package referral;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class CompatUtils {
  public static void doNothing() {
  }

  public static NotificationChannel getFallbackChannel(NotificationManager manager) {
    // Returns null if no channel with this id has been created.
    NotificationChannel channel = manager.getNotificationChannel("fcm_fallback_notification_channel");
    return channel;
  }

  public static void clipOutBounds(Canvas canvas, RectF bounds2) {
    // Removes the rectangle from the clip, so any later drawing on this canvas skips that area.
    canvas.clipOutRect(bounds2);
  }
}
