/*
 * Binds a LinearLayout-rooted view tree to final fields for a ConstraintLayout named container, a
 * plain View and two TextViews. bind finds each child by ID in order and throws a
 * NullPointerException naming the first absent ID. Otherwise it casts the root and constructs the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class ContainerTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout container;

  /**
   * Typed only as View, so the layout may declare any view class at this ID; callers must cast
   * before using subclass methods.
   */
  public final View imageView36;

  public final TextView textView74;

  public final TextView textView77;

  public ContainerTextBinding(LinearLayout rootView, ConstraintLayout container, View imageView36,
      TextView textView74, TextView textView77) {
    this.rootView = rootView;
    this.container = container;
    this.imageView36 = imageView36;
    this.textView74 = textView74;
    this.textView77 = textView77;
  }

  public static ContainerTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView36;
      // No cast here, so this lookup can fail only when the view is absent, never on its type.
      View imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      return new ContainerTextBinding((LinearLayout) rootView, container, imageView36, textView74,
          textView77);
    }
    // id still holds the ID that returned null, for example R.id.textView74 when that view is
    // absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
