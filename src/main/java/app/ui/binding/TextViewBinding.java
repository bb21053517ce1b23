/*
 * Wraps a layout whose root is itself a TextView. bind rejects null, casts the root (throwing
 * ClassCastException for any other type) and passes the same reference as both rootView and text,
 * so rootView, text and label all point to one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView text;

  /** text, under the name its callers use. */
  public final TextView label;

  public TextViewBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
    this.label = this.text;
  }

  public static TextViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;
    return new TextViewBinding(text, text);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
