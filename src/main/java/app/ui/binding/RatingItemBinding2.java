/*
 * Binds a rating item layout. bind requires six child views by id and keeps three of them, each
 * reachable under two field names that point at the same object. inflate builds the view from a
 * layout resource and runs it through bind, so a freshly inflated view is checked the same way as
 * one passed in directly. Any missing id ends binding with an exception naming that id.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RatingItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewStar;

  /** imageViewStar, under the name its callers use. */
  @NonNull
  public final ImageView starImage;

  @NonNull
  public final QuatroGradeView quatroGradeView2;

  /** quatroGradeView2, under the name its callers use. */
  @NonNull
  public final QuatroGradeView ratingView;

  @NonNull
  public final TextView textViewSubTitle;

  /** textViewSubTitle, under the name its callers use. */
  @NonNull
  public final TextView subtitleText;

  public RatingItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewStar,
      @NonNull QuatroGradeView quatroGradeView2, @NonNull TextView textViewSubTitle) {
    this.rootView = rootView;
    this.imageViewStar = imageViewStar;
    // Must follow the line above: a blank final field cannot be read before it is assigned, so
    // moving this alias higher does not compile.
    this.starImage = this.imageViewStar;
    this.quatroGradeView2 = quatroGradeView2;
    this.ratingView = this.quatroGradeView2;
    this.textViewSubTitle = textViewSubTitle;
    this.subtitleText = this.textViewSubTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView47;
      // imageView47, textView108 and textView91 are required but not kept; their lookups still
      // fail binding when they are absent.
      ImageView imageView47 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageViewStar;
      ImageView imageViewStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar == null) {
        break missingId;
      }

      id = R.id.quatroGradeView2;
      QuatroGradeView quatroGradeView2 = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeView2 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView91;
      TextView textView91 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView91 == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      return new RatingItemBinding2((ConstraintLayout) rootView, imageViewStar, quatroGradeView2,
          textViewSubTitle);
    }
    // Example: if textView91 alone is missing, id ends at R.id.textView91 and the message reports
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Inflates viewholder_premium_banner_read.xml into parent (attached only when attachToParent) and binds it. */
  public static RatingItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout parameters; the
    // view is added by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.viewholder_premium_banner_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the six required ids throws here, from inside inflate.
    return bind(root);
  }
}
