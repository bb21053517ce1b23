package com.sytazo.app.libs.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sytazo.app.R;

import androidx.browser.customtabs.CustomTabsIntent;

public final class UrlOpener {
  /**
   * Opens the url in a custom tab when an activity can handle it.
   */
  public static void openUrl(Uri uri, Activity activity) {
    if (TextUtils.isEmpty(uri.getScheme())) {
      uri = Uri.parse("http://" + uri.toString());
    }
    Intent openUrl = new Intent(Intent.ACTION_VIEW, uri);
    // Nothing is opened unless some activity can handle the view intent.
    if (openUrl.resolveActivity(activity.getPackageManager()) != null) {
      try {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar color is made fully opaque
        builder.setToolbarColor(activity.getResources().getColor(R.color.colorPrimary) | 0xff000000);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(activity, uri);
      } catch (SecurityException se) {
        // Ignored.
      }
    }
  }
}
