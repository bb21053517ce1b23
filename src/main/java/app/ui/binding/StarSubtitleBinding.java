/*
 * Binds a LinearLayout root to a star icon, a gradient view and a subtitle text. bind checks five
 * ids in order and throws NullPointerException with the first missing resource name. It keeps
 * three of those views. The container and the text with id textView91 are only verified.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gigamole.quatrograde.QuatroGradeView;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class StarSubtitleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView starIcon;

  public final QuatroGradeView quatroGrade;

  public final TextView subtitleText;

  public StarSubtitleBinding(final LinearLayout rootView, final ImageView starIcon,
      final QuatroGradeView quatroGrade, final TextView subtitleText) {
    this.rootView = rootView;
    this.starIcon = starIcon;
    this.quatroGrade = quatroGrade;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StarSubtitleBinding bind(final View rootView) {
    // container must exist, but no field keeps it. A layout without it fails here, before any
    // stored view is checked.
    final ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ImageView starIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewStar);
    if (starIcon == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageViewStar);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The gradient view comes from id quatroGradeView2, not quatroGradeView as in InviteBinding.
    // The two layouts use different ids for a field with the same name.
    final QuatroGradeView quatroGrade = (QuatroGradeView) ViewBindings.findChildViewById(rootView, R.id.quatroGradeView2);
    if (quatroGrade == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.quatroGradeView2);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // textView91 must be present for bind to succeed, even though no field receives it.
    final TextView textView91 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView91);
    if (textView91 == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textView91);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // subtitleText comes from id textViewSubTitle with a capital T. Ids are case-sensitive, so the
    // spelling must match the layout.
    final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSubTitle);
    if (subtitleText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewSubTitle);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException after all five
    // lookups have succeeded.
    return new StarSubtitleBinding((LinearLayout) rootView, starIcon, quatroGrade, subtitleText);
  }
}
