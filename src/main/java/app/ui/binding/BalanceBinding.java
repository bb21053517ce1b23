/*
 * Holds typed references to views inside an already inflated layout whose root is a
 * ConstraintLayout. bind looks up four child ids in order, keeps two of them as fields beside the
 * root, and throws on the first id it cannot find, so an instance returned by bind has all its
 * fields set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class BalanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final TextView textViewBalance;

  public BalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewInfo,
      @NonNull TextView textViewBalance) {
    this.rootView = rootView;
    this.imageViewInfo = imageViewInfo;
    this.textViewBalance = textViewBalance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call. id still holds the
    // id that failed, and the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      // textView52 and view6 are presence checks only and are not kept, yet a layout without them
      // still makes bind throw.
      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // every id was found.
      return new BalanceBinding((ConstraintLayout) rootView, imageViewInfo, textViewBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
