/*
 * Binds a LinearLayout-rooted view tree to final fields for a Button, a Material Slider, a
 * TextView and a TextSwitcher. bind finds each required child by ID in a fixed order and throws a
 * NullPointerException naming the first one absent. Otherwise it casts the root and constructs the
 * binding, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class NeedMoreSliderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button buttonNeedMore;

  /**
   * Looked up under R.id.slider_1, so the field name and the layout ID differ in spelling.
   */
  public final Slider slider1;

  public final TextView textviewMax;

  /**
   * Declared as TextSwitcher, so the layout must put a TextSwitcher at this ID; a plain TextView
   * there would make the cast in bind throw ClassCastException.
   */
  public final TextSwitcher textviewSelectedValue;

  public NeedMoreSliderBinding(LinearLayout rootView, Button buttonNeedMore, Slider slider1,
      TextView textviewMax, TextSwitcher textviewSelectedValue) {
    this.rootView = rootView;
    this.buttonNeedMore = buttonNeedMore;
    this.slider1 = slider1;
    this.textviewMax = textviewMax;
    this.textviewSelectedValue = textviewSelectedValue;
  }

  public static NeedMoreSliderBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first null, so their order decides which ID
      // the error reports when several views are absent.
      id = R.id.buttonNeedMore;
      Button buttonNeedMore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonNeedMore == null) {
        break missingId;
      }

      id = R.id.slider_1;
      Slider slider1 = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textviewMax;
      TextView textviewMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewMax == null) {
        break missingId;
      }

      id = R.id.textviewMin;
      TextView textviewMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewMin == null) {
        break missingId;
      }

      id = R.id.textviewSelectedValue;
      TextSwitcher textviewSelectedValue = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (textviewSelectedValue == null) {
        break missingId;
      }

      return new NeedMoreSliderBinding((LinearLayout) rootView, buttonNeedMore, slider1,
          textviewMax, textviewSelectedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
