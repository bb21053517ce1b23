/*
 * Binds an event card layout whose root is a CardView. bind looks up nineteen children in a fixed
 * order, throws with the resource name of the first one that is absent, and builds an instance
 * from seventeen of them. containerParticipants and linearLayout9 are checked for presence only
 * and get no field. The result holds final references to two animation views, three buttons, an
 * inner layout, four image views and seven text views, and getRoot returns the card itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import app.util.ViewUtils;

public final class EventItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CardView; getRoot returns this field unchanged.
   */
  public final CardView rootView;

  /**
   * A view class from the quatrograde library, stored as found; nothing in this class configures
   * or starts it.
   */
  public final QuatroGradeView animationQuatroGradeBoost;

  /**
   * A Lottie animation view, stored as found with no animation set or played here.
   */
  public final LottieAnimationView animationViewLike;

  public final ImageView buttonBooster;

  /**
   * Declared as CheckBox, so it carries a checked state. The other two button fields are an
   * ImageView and an ImageButton.
   */
  public final CheckBox buttonInterested;

  public final ImageButton buttonShare;

  /**
   * An inner ConstraintLayout found under R.id.container. It is a separate object from the root,
   * which must be a CardView.
   */
  public final ConstraintLayout container;

  public final ImageView imageViewBanner;

  public final ImageView imageViewFee;

  public final ImageView imageViewIcon;

  public final ImageView imageViewPromoted;

  public final TextView textViewCertified;

  public final TextView textViewDate;

  public final TextView textViewDescription;

  public final TextView textViewLocation;

  public final TextView textViewMonth;

  public final TextView textViewNewcomer;

  public final TextView textViewParticipantCount;

  /**
   * Stores the references without checks. bind is what ensures none of them is null, so code
   * calling this constructor directly must pass non-null views itself.
   */
  public EventItemBinding(CardView rootView, QuatroGradeView animationQuatroGradeBoost,
      LottieAnimationView animationViewLike, ImageView buttonBooster,
      CheckBox buttonInterested, ImageButton buttonShare,
      ConstraintLayout container, ImageView imageViewBanner, ImageView imageViewFee,
      ImageView imageViewIcon, ImageView imageViewPromoted,
      TextView textViewCertified, TextView textViewDate, TextView textViewDescription,
      TextView textViewLocation, TextView textViewMonth, TextView textViewNewcomer,
      TextView textViewParticipantCount) {
    this.rootView = rootView;
    this.animationQuatroGradeBoost = animationQuatroGradeBoost;
    this.animationViewLike = animationViewLike;
    this.buttonBooster = buttonBooster;
    this.buttonInterested = buttonInterested;
    this.buttonShare = buttonShare;
    this.container = container;
    this.imageViewBanner = imageViewBanner;
    this.imageViewFee = imageViewFee;
    this.imageViewIcon = imageViewIcon;
    this.imageViewPromoted = imageViewPromoted;
    this.textViewCertified = textViewCertified;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewLocation = textViewLocation;
    this.textViewMonth = textViewMonth;
    this.textViewNewcomer = textViewNewcomer;
    this.textViewParticipantCount = textViewParticipantCount;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the sorted order of the id names, and each level assigns id before its lookup.
   * A new required view needs its own level with its own id assignment, or a failure would report
   * the previous view's name.
   */
  public static EventItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animationQuatroGradeBoost;
      QuatroGradeView animationQuatroGradeBoost = ViewUtils.findChildViewById(R.id.animationQuatroGradeBoost, rootView);
      if (animationQuatroGradeBoost != null) {
        id = R.id.animationViewLike;
        LottieAnimationView animationViewLike = ViewUtils.findChildViewById(R.id.animationViewLike, rootView);
        if (animationViewLike != null) {
          id = R.id.buttonBooster;
          ImageView buttonBooster = ViewUtils.findChildViewById(R.id.buttonBooster, rootView);
          if (buttonBooster != null) {
            id = R.id.buttonInterested;
            CheckBox buttonInterested = ViewUtils.findChildViewById(R.id.buttonInterested, rootView);
            if (buttonInterested != null) {
              id = R.id.buttonShare;
              ImageButton buttonShare = ViewUtils.findChildViewById(R.id.buttonShare, rootView);
              if (buttonShare != null) {
                id = R.id.container;
                ConstraintLayout container = ViewUtils.findChildViewById(R.id.container, rootView);
                if (container != null) {
                  id = R.id.containerParticipants;
                  // Must exist, yet no field keeps it; dropping this view from the layout makes
                  // every bind call throw.
                  LinearLayout containerParticipants = ViewUtils.findChildViewById(R.id.containerParticipants, rootView);
                  if (containerParticipants != null) {
                    id = R.id.imageViewBanner;
                    ImageView imageViewBanner = ViewUtils.findChildViewById(R.id.imageViewBanner, rootView);
                    if (imageViewBanner != null) {
                      id = R.id.imageViewFee;
                      ImageView imageViewFee = ViewUtils.findChildViewById(R.id.imageViewFee, rootView);
                      if (imageViewFee != null) {
                        id = R.id.imageViewIcon;
                        ImageView imageViewIcon = ViewUtils.findChildViewById(R.id.imageViewIcon, rootView);
                        if (imageViewIcon != null) {
                          id = R.id.imageViewPromoted;
                          ImageView imageViewPromoted = ViewUtils.findChildViewById(R.id.imageViewPromoted, rootView);
                          if (imageViewPromoted != null) {
                            id = R.id.linearLayout9;
                            // Like containerParticipants, this view is checked for presence only
                            // and is not handed to the constructor.
                            LinearLayout linearLayout9 = ViewUtils.findChildViewById(R.id.linearLayout9, rootView);
                            if (linearLayout9 != null) {
                              id = R.id.textViewCertified;
                              TextView textViewCertified = ViewUtils.findChildViewById(R.id.textViewCertified, rootView);
                              if (textViewCertified != null) {
                                id = R.id.textViewDate;
                                TextView textViewDate = ViewUtils.findChildViewById(R.id.textViewDate, rootView);
                                if (textViewDate != null) {
                                  id = R.id.textViewDescription;
                                  TextView textViewDescription = ViewUtils.findChildViewById(R.id.textViewDescription, rootView);
                                  if (textViewDescription != null) {
                                    id = R.id.textViewLocation;
                                    TextView textViewLocation = ViewUtils.findChildViewById(R.id.textViewLocation, rootView);
                                    if (textViewLocation != null) {
                                      id = R.id.textViewMonth;
                                      TextView textViewMonth = ViewUtils.findChildViewById(R.id.textViewMonth, rootView);
                                      if (textViewMonth != null) {
                                        id = R.id.textViewNewcomer;
                                        TextView textViewNewcomer = ViewUtils.findChildViewById(R.id.textViewNewcomer, rootView);
                                        if (textViewNewcomer != null) {
                                          id = R.id.textViewParticipantCount;
                                          TextView textViewParticipantCount = ViewUtils.findChildViewById(R.id.textViewParticipantCount, rootView);
                                          if (textViewParticipantCount != null) {
                                            // The root cast happens only after all nineteen
                                            // lookups succeed. A root that is not a CardView
                                            // yields ClassCastException rather than the
                                            // missing-view exception.
                                            return new EventItemBinding((CardView) rootView, animationQuatroGradeBoost,
                                                animationViewLike, buttonBooster, buttonInterested, buttonShare,
                                                container, imageViewBanner, imageViewFee, imageViewIcon,
                                                imageViewPromoted, textViewCertified, textViewDate,
                                                textViewDescription, textViewLocation, textViewMonth,
                                                textViewNewcomer, textViewParticipantCount);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Only a null lookup reaches this break, which leaves the labeled block so control drops to
      // the error below.
      break missingId;
    }
    // Example: if the first thirteen lookups succeed and textViewDate returns null, id holds
    // R.id.textViewDate and the message ends with id/textViewDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type as a null dereference. Only the message text
    // says which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
