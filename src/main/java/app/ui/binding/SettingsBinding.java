/*
 * Binds a LinearLayout-rooted layout with one button and two text views. bind finds all three in
 * order and throws with the resource name of the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import app.util.ViewUtils;

public final class SettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.buttonSetting, with the words reversed in the field name.
   */
  public final Button settingButton;

  public final TextView textView78;

  public final TextView textView80;

  public SettingsBinding(LinearLayout rootView, Button settingButton,
      TextView textView78, TextView textView80) {
    this.rootView = rootView;
    this.settingButton = settingButton;
    this.textView78 = textView78;
    this.textView80 = textView80;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSetting;
      Button settingButton = ViewUtils.findChildViewById(R.id.buttonSetting, rootView);
      if (settingButton != null) {
        id = R.id.textView78;
        TextView textView78 = ViewUtils.findChildViewById(R.id.textView78, rootView);
        if (textView78 != null) {
          id = R.id.textView80;
          TextView textView80 = ViewUtils.findChildViewById(R.id.textView80, rootView);
          if (textView80 != null) {
            // Every view checked here is kept. The root is cast only after all three are found, so
            // a root of another type gives ClassCastException.
            return new SettingsBinding((LinearLayout) rootView, settingButton, textView78, textView80);
          }
        }
      }
      break missingId;
    }
    // If settingButton is found but textView78 is absent, id holds R.id.textView78 when the chain
    // stops, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
