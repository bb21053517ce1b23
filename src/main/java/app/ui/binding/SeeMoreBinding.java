/*
 * Binds the body text, the see-more label and the chevron of an expandable block found under a
 * root view. bind looks up chevron, body and label in that order and throws NullPointerException
 * naming the first missing id. Otherwise it returns a binding built through the private
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytazo.app.R;

/**
 * Binding for the included expandable text block of a card: the body text, the "see more" label
 * and its chevron.
 */
public final class SeeMoreBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind accepts a root of any type and needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewChevron;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewSeeMore;

  private SeeMoreBinding(@NonNull View rootView, @NonNull ImageView imageViewChevron,
      @NonNull TextView textViewBody, @NonNull TextView textViewSeeMore) {
    this.rootView = rootView;
    this.imageViewChevron = imageViewChevron;
    this.textViewBody = textViewBody;
    this.textViewSeeMore = textViewSeeMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewChevron;
      // A null result means no view below rootView has this id; breaking here skips the body and
      // label lookups.
      ImageView imageViewChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }
      id = R.id.textViewBody;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }
      id = R.id.textViewSeeMore;
      TextView textViewSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeeMore == null) {
        break missingId;
      }
      return new SeeMoreBinding(rootView, imageViewChevron, textViewBody, textViewSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
