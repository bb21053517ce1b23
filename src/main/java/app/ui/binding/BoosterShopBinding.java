/*
 * Holds typed references into the booster purchase layout: three booster cards with their
 * selected-state icons and price texts, pay and share cards, a loading indicator and several
 * texts. bind resolves thirty-two child ids one after another. Each time, it throws
 * NullPointerException with the resource name of the first id it cannot find. It then passes
 * fifteen of those views and the root ConstraintLayout to the constructor. The other seventeen,
 * such as the animation, both containers, the gradient views and plain labels, must exist but are
 * not kept. A binding built through bind therefore has no null fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import androidx.viewbinding.ViewBindings;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBinding;

public final class BoosterShopBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Cards for the three booster durations. They come from ids buttonBooster1Hour,
   * buttonBooster2Hours and buttonBooster30Min, so field and id names differ.
   */
  public final CardView booster1HourCard;

  public final CardView booster2HoursCard;

  public final CardView booster30MinCard;

  /**
   * payCard and shareCard come from ids buttonPay and buttonShare. Both are CardViews, like the
   * three booster cards.
   */
  public final CardView payCard;

  public final CardView shareCard;

  /**
   * Selected-state icons, one per booster card. The 30-minute icon comes from id
   * imageViewSelectedBooster30, which lacks the Min suffix that the field name carries.
   */
  public final ImageView selectedBooster1HourIcon;

  public final ImageView selectedBooster2HoursIcon;

  public final ImageView selectedBooster30MinIcon;

  /**
   * An AVLoadingIndicatorView from id loader. It is the only view of that type in the binding.
   */
  public final AVLoadingIndicatorView loader;

  /**
   * boostTitleText comes from id textViewBoostTitle. The separate id textViewTitle is only
   * verified and has no field.
   */
  public final TextView boostTitleText;

  /**
   * Price texts for the booster cards, from ids textViewBooster1HourPrice,
   * textViewBooster2HoursPrice and textViewBooster30MinPrice. They are distinct from the label
   * texts without Price, which are not kept.
   */
  public final TextView booster1HourPriceText;

  public final TextView booster2HoursPriceText;

  public final TextView booster30MinPriceText;

  /**
   * buttonText comes from textViewButton and closeText from textViewClose. textViewButtonPremium
   * is a separate view that is checked but not stored.
   */
  public final TextView buttonText;

  public final TextView closeText;

  /**
   * bind calls this with arguments in this exact order. Several parameters share a type (five
   * CardViews, three ImageViews, six TextViews), so a swapped argument still compiles and silently
   * stores the wrong view in a field.
   */
  public BoosterShopBinding(final ConstraintLayout rootView, final CardView booster1HourCard,
      final CardView booster2HoursCard, final CardView booster30MinCard, final CardView payCard,
      final CardView shareCard, final ImageView selectedBooster1HourIcon,
      final ImageView selectedBooster2HoursIcon, final ImageView selectedBooster30MinIcon,
      final AVLoadingIndicatorView loader, final TextView boostTitleText,
      final TextView booster1HourPriceText, final TextView booster2HoursPriceText,
      final TextView booster30MinPriceText, final TextView buttonText, final TextView closeText) {
    this.rootView = rootView;
    this.booster1HourCard = booster1HourCard;
    this.booster2HoursCard = booster2HoursCard;
    this.booster30MinCard = booster30MinCard;
    this.payCard = payCard;
    this.shareCard = shareCard;
    this.selectedBooster1HourIcon = selectedBooster1HourIcon;
    this.selectedBooster2HoursIcon = selectedBooster2HoursIcon;
    this.selectedBooster30MinIcon = selectedBooster30MinIcon;
    this.loader = loader;
    this.boostTitleText = boostTitleText;
    this.booster1HourPriceText = booster1HourPriceText;
    this.booster2HoursPriceText = booster2HoursPriceText;
    this.booster30MinPriceText = booster30MinPriceText;
    this.buttonText = buttonText;
    this.closeText = closeText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BoosterShopBinding bind(final View rootView) {
    // The animation view must be present but is not passed on. Like every lookup below, a null
    // result throws NullPointerException. getResourceName supplies the readable id in the message,
    // so a layout with several missing ids reports only the first in this order.
    final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animation_view);
    if (animationView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.animation_view);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The three booster cards are looked up in the order 1 hour, 2 hours, 30 minutes. A missing
    // 2-hour card is reported only when the 1-hour card exists.
    final CardView booster1HourCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonBooster1Hour);
    if (booster1HourCard == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonBooster1Hour);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final CardView booster2HoursCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonBooster2Hours);
    if (booster2HoursCard == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonBooster2Hours);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final CardView booster30MinCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonBooster30Min);
    if (booster30MinCard == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonBooster30Min);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Pay and share cards come right after the booster cards. Both are stored as fields.
    final CardView payCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonPay);
    if (payCard == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonPay);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final CardView shareCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonShare);
    if (shareCard == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.buttonShare);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Both containers are only verified. A layout change that removes either one makes bind fail,
    // even though no field depends on them.
    final ConstraintLayout containerBoosterItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerBoosterItems);
    if (containerBoosterItems == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.containerBoosterItems);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ConstraintLayout containerPremium = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerPremium);
    if (containerPremium == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.containerPremium);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // delimiter is looked up without a cast, so any View type in the layout satisfies this check.
    // It differs from textviewDelimiter further down, which must be a TextView.
    final View delimiter = ViewBindings.findChildViewById(rootView, R.id.delimiter);
    if (delimiter == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.delimiter);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // headerView and the three numbered images imageView53 to imageView55 are existence checks
    // only.
    final ImageView headerView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.headerView);
    if (headerView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.headerView);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ImageView imageView53 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView53);
    if (imageView53 == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageView53);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ImageView imageView54 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView54);
    if (imageView54 == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageView54);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ImageView imageView55 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView55);
    if (imageView55 == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageView55);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The three selected-state icons are stored. Their order matches the card lookups above: 1
    // hour, 2 hours, then 30 minutes.
    final ImageView selectedBooster1HourIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewSelectedBooster1Hour);
    if (selectedBooster1HourIcon == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageViewSelectedBooster1Hour);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final ImageView selectedBooster2HoursIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewSelectedBooster2Hours);
    if (selectedBooster2HoursIcon == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageViewSelectedBooster2Hours);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // The id imageViewSelectedBooster30 has a different form from the 1Hour and 2Hours ids. Any
    // rename in the layout must be copied here exactly, or bind throws at this step.
    final ImageView selectedBooster30MinIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewSelectedBooster30);
    if (selectedBooster30MinIcon == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.imageViewSelectedBooster30);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // loader is stored. Its cast requires the layout to declare an AVLoadingIndicatorView, not
    // just any View, under id loader.
    final AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, R.id.loader);
    if (loader == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.loader);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Both QuatroGradeView lookups only check that the views exist. To use either one from code,
    // add a field, a constructor parameter and an argument in the final call.
    final QuatroGradeView quatroGrade = (QuatroGradeView) ViewBindings.findChildViewById(rootView, R.id.quatroGrade);
    if (quatroGrade == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.quatroGrade);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final QuatroGradeView quatroGradeGoPremium = (QuatroGradeView) ViewBindings.findChildViewById(rootView, R.id.quatroGradeGoPremium);
    if (quatroGradeGoPremium == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.quatroGradeGoPremium);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // boostTitleText is the first stored TextView. The text lookups that follow alternate between
    // kept price views and unkept labels.
    final TextView boostTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBoostTitle);
    if (boostTitleText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewBoostTitle);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // textViewBooster1Hour and textViewBooster2Hours are labels that are checked but not stored,
    // while their Price counterparts become fields. Keep the two kinds apart when editing.
    final TextView booster1Hour = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBooster1Hour);
    if (booster1Hour == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewBooster1Hour);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Price text for the 1-hour card, kept as booster1HourPriceText.
    final TextView booster1HourPriceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBooster1HourPrice);
    if (booster1HourPriceText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewBooster1HourPrice);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView booster2Hours = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBooster2Hours);
    if (booster2Hours == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewBooster2Hours);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Price text for the 2-hour card, kept as booster2HoursPriceText.
    final TextView booster2HoursPriceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBooster2HoursPrice);
    if (booster2HoursPriceText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewBooster2HoursPrice);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // For the 30-minute booster, the price lookup comes before the label lookup. The price id ends
    // in MinPrice, while the label id textViewBooster30min uses a lowercase min. Ids are
    // case-sensitive, so both spellings must match the layout exactly.
    final TextView booster30MinPriceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBooster30MinPrice);
    if (booster30MinPriceText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewBooster30MinPrice);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView booster30min = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewBooster30min);
    if (booster30min == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewBooster30min);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // buttonText is stored, but textViewButtonPremium, looked up next, is only verified.
    final TextView buttonText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewButton);
    if (buttonText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewButton);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView textViewButtonPremium = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewButtonPremium);
    if (textViewButtonPremium == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewButtonPremium);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // closeText is the last stored view. The three lookups after it are existence checks only.
    final TextView closeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewClose);
    if (closeText == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewClose);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // textViewFriendsTitle, textViewTitle and textviewDelimiter are verified and then dropped. The
    // lowercase v in textviewDelimiter is part of that id.
    final TextView friendsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewFriendsTitle);
    if (friendsTitle == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewFriendsTitle);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
    if (textViewTitle == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textViewTitle);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    final TextView textviewDelimiter = (TextView) ViewBindings.findChildViewById(rootView, R.id.textviewDelimiter);
    if (textviewDelimiter == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.textviewDelimiter);
      throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    // Arguments follow the constructor's order exactly. The root must be a ConstraintLayout, or
    // the cast throws ClassCastException after all thirty-two lookups have succeeded.
    return new BoosterShopBinding((ConstraintLayout) rootView, booster1HourCard, booster2HoursCard, booster30MinCard, payCard, shareCard, selectedBooster1HourIcon, selectedBooster2HoursIcon, selectedBooster30MinIcon, loader, boostTitleText, booster1HourPriceText, booster2HoursPriceText, booster30MinPriceText, buttonText, closeText);
  }
}
