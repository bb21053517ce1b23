/*
 * Holds typed references to the views of an activity card layout, so callers do not repeat ID
 * lookups. The static bind method finds each required child under a root view in a fixed order. It
 * stops at the first child that is absent and reports that ID by resource name in a
 * NullPointerException. When every child is found, it builds the binding through the constructor.
 * Some fields are aliases: viewNew is the same object as gradeView, and cardLayout and container
 * are both the root layout itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gigamole.quatrograde.QuatroGradeView;
import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView authorImage;

  /**
   * Wraps the included layout's own binding, which RequesterInfoBinding.bind produces from the
   * view found at R.id.include.
   */
  @NonNull
  public final RequesterInfoBinding includedInfo;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final QuatroGradeView gradeView;

  /** The same views under the names the notification row uses. */
  @NonNull
  public final QuatroGradeView viewNew;

  @NonNull
  public final ConstraintLayout container;

  public ActivityCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCardView cardView, @NonNull final ConstraintLayout cardLayout,
      @NonNull final ImageView authorImage, @NonNull final RequesterInfoBinding includedInfo,
      @NonNull final TextView createdText, @NonNull final QuatroGradeView gradeView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardLayout = cardLayout;
    this.authorImage = authorImage;
    this.includedInfo = includedInfo;
    this.createdText = createdText;
    this.gradeView = gradeView;
    // Both alias assignments share one object with another field, so a change made through either
    // name affects the same view.
    this.viewNew = gradeView;
    this.container = cardLayout;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewAuthor;
      ImageView authorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound right after its presence check; if RequesterInfoBinding.bind
      // throws, the later lookups are never reached.
      RequesterInfoBinding includedInfo = RequesterInfoBinding.bind(include);

      id = R.id.textViewCreated;
      TextView createdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.viewNew;
      QuatroGradeView gradeView = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      // rootLayout is passed twice, so the cardLayout field holds the root rather than a separate
      // child.
      return new ActivityCardBinding(rootLayout, cardView, rootLayout, authorImage,
          includedInfo, createdText, gradeView);
    }
    // Reached only through a break, when id holds the lookup that failed; getResourceName turns it
    // into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
