/*
 * Exposes the buttonContinue child of an inflated layout whose root is a LinearLayout. bind first
 * checks four children for presence and throws a NullPointerException naming the resource of the
 * first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class ContinueButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button buttonContinue;

  public ContinueButtonBinding(LinearLayout rootView, Button buttonContinue) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ContinueButtonBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // imageView4, textView11 and textView9 are checked but not stored, so the layout must still
      // contain them for bind to succeed.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new ContinueButtonBinding((LinearLayout) rootView, buttonContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
