package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Requester info binding.
 */
public final class RequesterInfoBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * The Image view chevron.
   */
  public final ImageView imageViewChevron;

  /**
   * The Text view body.
   */
  public final TextView textViewBody;

  /**
   * The Text view see more.
   */
  public final TextView textViewSeeMore;

  /**
   * Instantiates a new Requester info binding.
   *
   * @param root            the root
   * @param imageViewChevron the image view chevron
   * @param textViewBody    the text view body
   * @param textViewSeeMore the text view see more
   */
  public RequesterInfoBinding(final ConstraintLayout root,
      final ImageView imageViewChevron, final TextView textViewBody,
      final TextView textViewSeeMore) {
    this.root = root;
    this.imageViewChevron = imageViewChevron;
    this.textViewBody = textViewBody;
    this.textViewSeeMore = textViewSeeMore;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The three children are checked in field order. The first absent one stops the search, and its
   * id is named in the exception.
   */
  public static RequesterInfoBinding bind(View view) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.imageViewChevron;
      ImageView imageViewChevron = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewSeeMore;
      TextView textViewSeeMore = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewSeeMore == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up only when
      // the layout is otherwise complete.
      return new RequesterInfoBinding((ConstraintLayout) view, imageViewChevron, textViewBody,
          textViewSeeMore);
    }
    // id is the id of the child that was just found missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
