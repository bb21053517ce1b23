package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The type Timer binding.
 */
public final class TimerBinding implements ViewBinding {

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * The Image view referral anim 1.
   */
  public final ImageView imageViewReferralAnim1;

  /**
   * The Image view referral anim 2.
   */
  public final ImageView imageViewReferralAnim2;

  /**
   * The Textview time hours.
   */
  public final TextSwitcher textviewTimeHours;

  /**
   * The Textview time minutes.
   */
  public final TextSwitcher textviewTimeMinutes;

  /**
   * The Textview time seconds.
   */
  public final TextSwitcher textviewTimeSeconds;

  /**
   * Instantiates a new Timer binding.
   *
   * @param root                the root
   * @param imageViewReferralAnim1 the image view referral anim 1
   * @param imageViewReferralAnim2 the image view referral anim 2
   * @param textviewTimeHours   the textview time hours
   * @param textviewTimeMinutes the textview time minutes
   * @param textviewTimeSeconds the textview time seconds
   */
  public TimerBinding(final ConstraintLayout root,
      final ImageView imageViewReferralAnim1,
      final ImageView imageViewReferralAnim2,
      final TextSwitcher textviewTimeHours, final TextSwitcher textviewTimeMinutes,
      final TextSwitcher textviewTimeSeconds) {
    this.root = root;
    this.imageViewReferralAnim1 = imageViewReferralAnim1;
    this.imageViewReferralAnim2 = imageViewReferralAnim2;
    this.textviewTimeHours = textviewTimeHours;
    this.textviewTimeMinutes = textviewTimeMinutes;
    this.textviewTimeSeconds = textviewTimeSeconds;
    this.viewPulseLarge = imageViewReferralAnim1;
    this.viewPulseSmall = imageViewReferralAnim2;
    this.textSwitcherTop = textviewTimeHours;
    this.textSwitcherMiddle = textviewTimeMinutes;
    this.textSwitcherBottom = textviewTimeSeconds;
    this.prevBtn = imageViewReferralAnim1;
    this.nextBtn = imageViewReferralAnim2;
  }

  /** The two rings again, under the names the banner's stub listener uses. */
  public final ImageView prevBtn;

  public final ImageView nextBtn;

  /**
   * The same views under the names the map's premium offer banner uses: the two pulsing rings and
   * the hours, minutes and seconds switchers.
   */
  public final ImageView viewPulseLarge;

  public final ImageView viewPulseSmall;

  public final TextSwitcher textSwitcherTop;

  public final TextSwitcher textSwitcherMiddle;

  public final TextSwitcher textSwitcherBottom;

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Ten children are checked. containerTimer, imageViewRocket, textView109, textView110 and
   * textViewNew are required but not stored.
   */
  public static TimerBinding bind(View view) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId:
    {
      id = R.id.containerTimer;
      ConstraintLayout containerTimer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (containerTimer == null) {
        break missingId;
      }

      id = R.id.imageViewReferralAnim1;
      ImageView imageViewReferralAnim1 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewReferralAnim1 == null) {
        break missingId;
      }

      id = R.id.imageViewReferralAnim2;
      ImageView imageViewReferralAnim2 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewReferralAnim2 == null) {
        break missingId;
      }

      id = R.id.imageViewRocket;
      ImageView imageViewRocket = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewRocket == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textViewNew;
      TextView textViewNew = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewNew == null) {
        break missingId;
      }

      // The time fields are TextSwitchers, so a layout that swaps in a plain TextView fails with a
      // ClassCastException, not a missing-id error.
      id = R.id.textviewTimeHours;
      TextSwitcher textviewTimeHours = (TextSwitcher) ViewBindings.findChildViewById(view, id);
      if (textviewTimeHours == null) {
        break missingId;
      }

      id = R.id.textviewTimeMinutes;
      TextSwitcher textviewTimeMinutes = (TextSwitcher) ViewBindings.findChildViewById(view, id);
      if (textviewTimeMinutes == null) {
        break missingId;
      }

      id = R.id.textviewTimeSeconds;
      TextSwitcher textviewTimeSeconds = (TextSwitcher) ViewBindings.findChildViewById(view, id);
      if (textviewTimeSeconds == null) {
        break missingId;
      }

      // The root is cast last, after every child lookup has succeeded.
      return new TimerBinding((ConstraintLayout) view, imageViewReferralAnim1, imageViewReferralAnim2,
          textviewTimeHours, textviewTimeMinutes, textviewTimeSeconds);
    }
    // Names the first required child that was absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
