/*
 * Holds typed references to the views of one inflated layout whose root is a FlexboxLayout, so
 * callers can reach them without repeated lookups. The static bind method does the work: it
 * searches the given root for each required child ID in a fixed order, stops at the first one that
 * is absent and throws a NullPointerException naming that ID. Otherwise it casts the root and
 * hands the found views to the constructor. The fields are final and set once, and getRoot returns
 * the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class BadgeStatusBinding implements ViewBinding {
  /**
   * The View passed to bind, cast to FlexboxLayout only after every lookup succeeds, so a missing
   * child is reported before a root of the wrong type.
   */
  public final FlexboxLayout rootView;

  public final LinearLayout containerAmbassador;

  public final LinearLayout containerCertifiedHost;

  public final LinearLayout containerCertifiedParticipant;

  public final LinearLayout containerNewComer;

  public final LinearLayout containerPro;

  public final LinearLayout containerScore;

  public final LinearLayout containerSupporter;

  public final TextView textViewAmbassador;

  public final TextView textViewScore;

  public final TextView textViewparticipantStatus;

  /**
   * Stores each reference as given with no null check; only bind guarantees that every argument is
   * non-null.
   */
  public BadgeStatusBinding(FlexboxLayout rootView, LinearLayout containerAmbassador,
      LinearLayout containerCertifiedHost, LinearLayout containerCertifiedParticipant,
      LinearLayout containerNewComer, LinearLayout containerPro, LinearLayout containerScore,
      LinearLayout containerSupporter, TextView textViewAmbassador, TextView textViewScore,
      TextView textViewparticipantStatus) {
    this.rootView = rootView;
    this.containerAmbassador = containerAmbassador;
    this.containerCertifiedHost = containerCertifiedHost;
    this.containerCertifiedParticipant = containerCertifiedParticipant;
    this.containerNewComer = containerNewComer;
    this.containerPro = containerPro;
    this.containerScore = containerScore;
    this.containerSupporter = containerSupporter;
    this.textViewAmbassador = textViewAmbassador;
    this.textViewScore = textViewScore;
    this.textViewparticipantStatus = textViewparticipantStatus;
  }

  public static BadgeStatusBinding bind(View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it still names the
    // missing view; it is declared outside the labeled block so the throw can read it.
    int id;
    // Each break missingId skips the return at the end of this block and falls through to the
    // throw; reaching the return means every lookup found its view.
    missingId: {
      id = R.id.containerAmbassador;
      // findChildViewById returns null when no view inside rootView carries the ID. The cast
      // assumes a LinearLayout at this ID, and a view of another class fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout containerAmbassador = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAmbassador == null) {
        break missingId;
      }

      id = R.id.containerCertifiedHost;
      LinearLayout containerCertifiedHost =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCertifiedHost == null) {
        break missingId;
      }

      id = R.id.containerCertifiedParticipant;
      LinearLayout containerCertifiedParticipant =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerCertifiedParticipant == null) {
        break missingId;
      }

      id = R.id.containerNewComer;
      LinearLayout containerNewComer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerNewComer == null) {
        break missingId;
      }

      id = R.id.containerPro;
      LinearLayout containerPro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPro == null) {
        break missingId;
      }

      id = R.id.containerScore;
      LinearLayout containerScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerScore == null) {
        break missingId;
      }

      id = R.id.containerSupporter;
      LinearLayout containerSupporter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerSupporter == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageViewBadge;
      ImageView imageViewBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.imageViewBadgeAmbassador;
      ImageView imageViewBadgeAmbassador = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadgeAmbassador == null) {
        break missingId;
      }

      id = R.id.imageViewBadgeParticipant;
      ImageView imageViewBadgeParticipant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadgeParticipant == null) {
        break missingId;
      }

      id = R.id.textViewAmbassador;
      TextView textViewAmbassador = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAmbassador == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewparticipantStatus;
      TextView textViewparticipantStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewparticipantStatus == null) {
        break missingId;
      }

      return new BadgeStatusBinding((FlexboxLayout) rootView, containerAmbassador,
          containerCertifiedHost, containerCertifiedParticipant, containerNewComer, containerPro,
          containerScore, containerSupporter, textViewAmbassador, textViewScore,
          textViewparticipantStatus);
    }
    // Example: if containerPro is absent, id still equals R.id.containerPro, so getResourceName
    // turns it into its resource name and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so when several views are absent only the earliest in the
    // order above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
