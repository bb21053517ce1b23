/*
 * Checks that a CoordinatorLayout-rooted layout holds eighteen required children and exposes five
 * of them as fields beside the root: a close image, two CardViews and two text views. bind
 * performs the lookups in a fixed order, stops at the first null and throws a NullPointerException
 * naming that child. Only when every lookup succeeds does it call the constructor, which stores
 * the references as given. The remaining thirteen children, including a LottieAnimationView and
 * two QuatroGradeView instances, are required but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final CardView buttonGoPremium;

  @NonNull
  public final CardView buttonPay;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textViewFriendsCount;

  public PremiumBinding2(@NonNull CoordinatorLayout root, @NonNull ImageView buttonClose,
      @NonNull CardView buttonGoPremium, @NonNull CardView buttonPay,
      @NonNull TextView textView112, @NonNull TextView textViewFriendsCount) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.buttonGoPremium = buttonGoPremium;
    this.buttonPay = buttonPay;
    this.textView112 = textView112;
    this.textViewFriendsCount = textViewFriendsCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PremiumBinding2 bind(@NonNull View rootView) {
    // id always holds the key of the most recent lookup, which is what lets the code after the
    // labeled block report which child was absent.
    int id;
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonGoPremium;
      CardView buttonGoPremium = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonGoPremium == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      CardView buttonPay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.containerPremium;
      ConstraintLayout containerPremium = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPremium == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class under this id satisfies the check.
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The cast needs the animation library's view class; a different view under this id throws
      // ClassCastException rather than the missing-view error.
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.quatroGrade;
      // Both QuatroGradeView lookups must succeed for bind to finish, even though neither view
      // becomes a field.
      QuatroGradeView quatroGrade = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGrade == null) {
        break missingId;
      }

      id = R.id.quatroGradeGoPremium;
      QuatroGradeView quatroGradeGoPremium = (QuatroGradeView) ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeGoPremium == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      // This is one of only two text views kept as fields; the other four text views looked up
      // around it are checked for presence and then dropped.
      id = R.id.textView112;
      TextView textView112 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewButtonPremium;
      TextView textViewButtonPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewButtonPremium == null) {
        break missingId;
      }

      id = R.id.textViewFriendsCount;
      TextView textViewFriendsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFriendsCount == null) {
        break missingId;
      }

      id = R.id.textviewDelimiter;
      TextView textviewDelimiter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDelimiter == null) {
        break missingId;
      }

      // The root cast happens only here, after all eighteen lookups, so a root that is not a
      // CoordinatorLayout raises ClassCastException only when every child is present.
      return new PremiumBinding2((CoordinatorLayout) rootView, buttonClose, buttonGoPremium,
          buttonPay, textView112, textViewFriendsCount);
    }
    // For example, if buttonPay is missing, then buttonClose and buttonGoPremium have already been
    // found, id holds the buttonPay key, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
