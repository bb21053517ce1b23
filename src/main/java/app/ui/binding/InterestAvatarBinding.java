/*
 * Binds a small avatar item built on a ConstraintLayout root. bind finds a circular avatar image,
 * an interest image and a count label, and returns them only if all three are present; otherwise
 * it throws with the ID of the first absent view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class InterestAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the layout must declare that exact class; a plain ImageView under
   * this ID would fail with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final CircleImageView imageViewAvatar;

  @NonNull
  public final ImageView imageViewInterest;

  @NonNull
  public final TextView textViewCount;

  public InterestAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageViewAvatar, @NonNull ImageView imageViewInterest,
      @NonNull TextView textViewCount) {
    this.rootView = rootView;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewInterest = imageViewInterest;
    this.textViewCount = textViewCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewAvatar;
      CircleImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView imageViewInterest = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterest == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      // Constructor arguments follow lookup order, and the root cast to ConstraintLayout is
      // attempted only after all three lookups succeed.
      return new InterestAvatarBinding((ConstraintLayout) rootView, imageViewAvatar,
          imageViewInterest, textViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
