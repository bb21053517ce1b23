/*
 * Builds notification pieces and registers a broadcast receiver with fixed channel ids and flags.
 */
package referral;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import oblanex.CalendarDayViewHolder;

public final class PlayCoreNotifications {

  public static Notification.Builder createOblaNexBuilder(Context context) {
        // Uses the channel-id constructor, so the notification is posted to that fixed channel.
        Notification.Builder builder = new Notification.Builder(context, "playcore-oblanex-service-notification-channel");
        return builder;

  }

  public static void showOnLockscreen(NotificationChannel channel) {
    channel.setLockscreenVisibility(1);
  }

  public static VibrationEffect createWaveform(long[] pattern, int[] amplitudes) {
    // The third argument is the repeat index, so playback loops from pattern[3]. The pattern must
    // have at least four entries.
    return VibrationEffect.createWaveform(pattern, amplitudes, 3);
  }

  public static void registerPrivateReceiver(Context context, CalendarDayViewHolder receiver,
      IntentFilter intentFilter) {

    // RECEIVER_EXPORTED lets this receiver get broadcasts sent by other apps.
    context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);

  }
}
