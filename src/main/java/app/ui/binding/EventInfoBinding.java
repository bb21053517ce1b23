/*
 * Confirms that a layout contains 22 required children, covering containers, images, text views
 * and plain divider views, then wraps only its ConstraintLayout root. bind runs the lookups in a
 * fixed order and stops at the first child that comes back null, then throws with that child's
 * resource name. The instance keeps no child fields, so a caller that wants one of these children
 * has to search for it from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventInfoBinding implements ViewBinding {
  /**
   * This is the only view the binding stores; every child checked in bind serves only as a
   * presence requirement.
   */
  @NonNull
  public final ConstraintLayout root;

  public EventInfoBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static EventInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break leaves the labeled block, id names
    // exactly the lookup that failed.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      // Each cast applies to whatever view carries that id. If the layout puts a different view
      // type under the id, the cast throws ClassCastException instead of the missing-view
      // exception.
      RelativeLayout buttonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonShareSelf;
      ImageView buttonShareSelf = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonShareSelf == null) {
        break missingId;
      }

      // The root is cast here, after only two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before the remaining twenty lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.containerOnline;
      ConstraintLayout containerOnline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerOnline == null) {
        break missingId;
      }

      id = R.id.containerParticipants;
      LinearLayout containerParticipants = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerParticipants == null) {
        break missingId;
      }

      id = R.id.containerPrivacy;
      ConstraintLayout containerPrivacy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPrivacy == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ShapeableImageView imageViewBanner = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewInterest;
      ImageView imageViewInterest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterest == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewEventType;
      TextView textViewEventType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEventType == null) {
        break missingId;
      }

      id = R.id.textViewLink;
      TextView textViewLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLink == null) {
        break missingId;
      }

      id = R.id.textViewLinkTitle;
      TextView textViewLinkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkTitle == null) {
        break missingId;
      }

      id = R.id.textViewOnline;
      TextView textViewOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline == null) {
        break missingId;
      }

      id = R.id.textViewParticipantCount;
      TextView textViewParticipantCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipantCount == null) {
        break missingId;
      }

      id = R.id.textViewUnsplashUser;
      TextView textViewUnsplashUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnsplashUser == null) {
        break missingId;
      }

      id = R.id.viewLinkDelimiter;
      // A plain View type is enough for the divider lookups, since only their presence is checked,
      // so any view class under these ids is accepted.
      View viewLinkDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (viewLinkDelimiter == null) {
        break missingId;
      }

      id = R.id.viewLinkDelimiter2;
      View viewLinkDelimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLinkDelimiter2 == null) {
        break missingId;
      }

      id = R.id.viewMeetingPointDelimiter;
      View viewMeetingPointDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingPointDelimiter == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the constructor receives just the root
      // cast earlier.
      return new EventInfoBinding(rootLayout);
    }
    // This is the break target. For example, if containerPrivacy is missing, the message names
    // that key, and the lookups from imageContainer onward are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
