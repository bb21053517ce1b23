/*
 * Binds an item row rooted in a ConstraintLayout, with an icon and three texts for description,
 * distance and info. bind looks up the four ids in that order and passes every one it finds to the
 * constructor, so each view bind requires is also exposed as a field. A null lookup ends the chain
 * with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewInfo;

  /**
   * Only assigns its arguments. A binding made here rather than through bind has no check that the
   * views belong to rootView.
   */
  public ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewDesc, @NonNull TextView textViewDistance,
      @NonNull TextView textViewInfo) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewDesc = textViewDesc;
    this.textViewDistance = textViewDistance;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, R.id.imageViewIcon);
      if (imageViewIcon != null) {
        id = R.id.textViewDesc;
        TextView textViewDesc = ViewBindings.findChildViewById(rootView, R.id.textViewDesc);
        if (textViewDesc != null) {
          // If the icon and description exist but the distance view does not, id stays
          // textViewDistance and the exception names it. textViewInfo is then never looked up.
          id = R.id.textViewDistance;
          TextView textViewDistance = ViewBindings.findChildViewById(rootView, R.id.textViewDistance);
          if (textViewDistance != null) {
            id = R.id.textViewInfo;
            TextView textViewInfo = ViewBindings.findChildViewById(rootView, R.id.textViewInfo);
            if (textViewInfo != null) {
              // Throws ClassCastException if the root is not a ConstraintLayout.
              return new ItemInfoBinding((ConstraintLayout) rootView, imageViewIcon, textViewDesc,
                  textViewDistance, textViewInfo);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
