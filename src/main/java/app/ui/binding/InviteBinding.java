/*
 * Binds the invite layout's root ConstraintLayout to its card, gradient view, title text and
 * call-to-action text. bind resolves the four ids in order and throws NullPointerException naming
 * the first one it cannot find. If all are present, it passes all four with the root to the
 * constructor, so every child it looks up is also kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gigamole.quatrograde.QuatroGradeView;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;

public final class InviteBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView inviteCard;

  /**
   * quatroGrade comes from id quatroGradeView. StarSubtitleBinding fills a field of the same name
   * from quatroGradeView2 instead.
   */
  public final QuatroGradeView quatroGrade;

  public final TextView titleText;

  public final TextView ctaText;

  public InviteBinding(final ConstraintLayout rootView, final CardView inviteCard,
      final QuatroGradeView quatroGrade, final TextView titleText, final TextView ctaText) {
    this.rootView = rootView;
    this.inviteCard = inviteCard;
    this.quatroGrade = quatroGrade;
    this.titleText = titleText;
    this.ctaText = ctaText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InviteBinding bind(final View rootView) {
    // inviteCard comes from id buttonInvite, so the field and id names differ.
    final CardView inviteCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonInvite);
    if (inviteCard == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonInvite);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final QuatroGradeView quatroGrade = (QuatroGradeView) ViewBindings.findChildViewById(rootView, R.id.quatroGradeView);
    if (quatroGrade == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.quatroGradeView);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // titleText is the view with id textView54. The field name is the only hint of its role in
    // code, so a change to that id in the layout must be matched here.
    final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView54);
    if (titleText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textView54);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView ctaText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewCta);
    if (ctaText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewCta);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The root must be a ConstraintLayout. Another root type throws ClassCastException after all
    // four lookups have succeeded.
    return new InviteBinding((ConstraintLayout) rootView, inviteCard, quatroGrade, titleText,
        ctaText);
  }
}
