/*
 * Holds direct references to the views of the bottomsheet_booster layout so callers can reach them
 * without repeated ID lookups. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * required ID under the root in a fixed order and hands the views it finds to the constructor. If
 * any required view is absent, bind stops at the first gap and throws a NullPointerException
 * naming that ID, so a binding object exists only when every checked view was found. All fields
 * are final and set once, so one binding describes one inflated view tree for its whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the booster screen layout. */
public final class BoosterScreenBinding implements ViewBinding {
  /**
   * The top of the tree and the value getRoot returns. bind gets it by casting the view it was
   * handed, so the layout's top element has to be a LinearLayout. Any other type makes bind throw
   * ClassCastException at the very end, after all child lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The six animationQuatroGradeView fields come as a plain and a Premium variant for each of
   * 30Min, 1Hour and 2Hour. bind checks these six before any other ID, so if one of them is
   * absent, no later view is ever looked up.
   */
  @NonNull
  public final QuatroGradeView animationQuatroGradeView1Hour;

  @NonNull
  public final QuatroGradeView animationQuatroGradeView1HourPremium;

  @NonNull
  public final QuatroGradeView animationQuatroGradeView2Hour;

  @NonNull
  public final QuatroGradeView animationQuatroGradeView2HourPremium;

  @NonNull
  public final QuatroGradeView animationQuatroGradeView30Min;

  @NonNull
  public final QuatroGradeView animationQuatroGradeView30MinPremium;

  /**
   * Both rocket Lottie views must be present for bind to succeed. A third Lottie view, under the
   * ID view24, is also required by bind but is kept in no field, so reaching it takes a fresh
   * lookup on the root.
   */
  @NonNull
  public final LottieAnimationView animationViewRocketStart;

  @NonNull
  public final LottieAnimationView animationViewRocketStartBoosting;

  /**
   * buttonGoPremium, buttonPay and buttonPayPremium are CardView, not Button, so listeners and
   * enabled state are set on the card itself. Changing their type in the layout also means
   * changing the cast in bind, or that cast throws ClassCastException.
   */
  @NonNull
  public final CardView buttonGoPremium;

  @NonNull
  public final CardView buttonPay;

  @NonNull
  public final CardView buttonPayPremium;

  /**
   * Six CardView containers follow the same scheme as the animation views: one plain and one
   * Premium card for each of 30Min, 1Hour and 2Hour. Each is a separate required lookup, so
   * removing any one from the layout makes every bind of this screen fail.
   */
  @NonNull
  public final CardView containerBooster1Hour;

  @NonNull
  public final CardView containerBooster1HourPremium;

  @NonNull
  public final CardView containerBooster2Hour;

  @NonNull
  public final CardView containerBooster2HourPremium;

  @NonNull
  public final CardView containerBooster30Min;

  @NonNull
  public final CardView containerBooster30MinPremium;

  /**
   * containerCredits and containerProducts are LinearLayoutCompat, while containerPremium is a
   * ConstraintLayout. The types here, the casts in bind and the layout have to agree, because a
   * mismatch shows up as ClassCastException rather than as the missing-view message.
   */
  @NonNull
  public final LinearLayoutCompat containerCredits;

  @NonNull
  public final ConstraintLayout containerPremium;

  @NonNull
  public final LinearLayoutCompat containerProducts;

  /**
   * Typed as plain View, so bind applies no cast here and accepts any view class under this ID.
   */
  @NonNull
  public final View delimiter;

  /**
   * headerView is the only ImageView kept. The three other ImageViews bind requires, viewTicket1
   * to viewTicket3, are only checked for presence.
   */
  @NonNull
  public final ImageView headerView;

  /**
   * ViewBindings.findChildViewById searches beneath the view it is given and skips that view
   * itself. So this field never refers to the root, even if the root carries the same ID.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * quatroGrade and quatroGradePremium are kept. bind also requires quatroGradeGoPremium, which it
   * checks between these two, but it does not store it.
   */
  @NonNull
  public final QuatroGradeView quatroGrade;


  @NonNull
  public final QuatroGradeView quatroGradePremium;

  /**
   * Six RadioButtons, one per tier and variant, each in its own field. This class does nothing to
   * keep only one of them checked at a time.
   */
  @NonNull
  public final RadioButton radioButtonPrice1Hour;

  @NonNull
  public final RadioButton radioButtonPrice1HourPremium;

  @NonNull
  public final RadioButton radioButtonPrice2Hour;

  @NonNull
  public final RadioButton radioButtonPrice2HourPremium;

  @NonNull
  public final RadioButton radioButtonPrice30Min;

  @NonNull
  public final RadioButton radioButtonPrice30MinPremium;

  /**
   * textViewCancel and textViewHeader are plain TextViews. bind looks textViewCancel up just
   * before textViewHeader, after all the button label checks.
   */
  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewHeader;

  /**
   * The price labels follow the same six-way naming as the radio buttons. bind also requires
   * textView1Hour, textView2Hour, textView30Min and their Premium variants, whose IDs lack Price.
   * Those are not stored, so they are easy to confuse with these fields.
   */
  @NonNull
  public final TextView textViewPrice1Hour;

  @NonNull
  public final TextView textViewPrice1HourPremium;

  @NonNull
  public final TextView textViewPrice2Hour;

  @NonNull
  public final TextView textViewPrice2HourPremium;

  @NonNull
  public final TextView textViewPrice30Min;

  @NonNull
  public final TextView textViewPrice30MinPremium;

  /**
   * textViewSubTitle, the disclaimer, the advantage text and the delimiter text are the last
   * lookups that end up in fields. Every lookup after them is a presence check only.
   */
  @NonNull
  public final TextView textViewSubTitle;

  /**
   * The lowercase d matches the ID R.id.textViewdisclaimerPremium. Renaming this field alone
   * leaves the lookup unchanged, but renaming the ID in the layout makes bind fail.
   */
  @NonNull
  public final TextView textViewdisclaimerPremium;

  /**
   * Bound from R.id.textview_advantage, whose underscore spelling differs from this field name. A
   * search for the field name will therefore not find the ID in the layout.
   */
  @NonNull
  public final TextView textviewAdvantage;

  @NonNull
  public final TextView textviewDelimiter;

  /**
   * Arguments arrive in the same order as the fields are declared, and bind passes them in that
   * order. Many neighbouring parameters share a type, so swapping two of them would still compile
   * but wire the wrong view into a field.
   */
  public BoosterScreenBinding(@NonNull LinearLayout rootView,
      @NonNull QuatroGradeView animationQuatroGradeView1Hour,
      @NonNull QuatroGradeView animationQuatroGradeView1HourPremium,
      @NonNull QuatroGradeView animationQuatroGradeView2Hour,
      @NonNull QuatroGradeView animationQuatroGradeView2HourPremium,
      @NonNull QuatroGradeView animationQuatroGradeView30Min,
      @NonNull QuatroGradeView animationQuatroGradeView30MinPremium,
      @NonNull LottieAnimationView animationViewRocketStart,
      @NonNull LottieAnimationView animationViewRocketStartBoosting,
      @NonNull CardView buttonGoPremium, @NonNull CardView buttonPay,
      @NonNull CardView buttonPayPremium, @NonNull CardView containerBooster1Hour,
      @NonNull CardView containerBooster1HourPremium, @NonNull CardView containerBooster2Hour,
      @NonNull CardView containerBooster2HourPremium, @NonNull CardView containerBooster30Min,
      @NonNull CardView containerBooster30MinPremium,
      @NonNull LinearLayoutCompat containerCredits, @NonNull ConstraintLayout containerPremium,
      @NonNull LinearLayoutCompat containerProducts, @NonNull View delimiter,
      @NonNull ImageView headerView, @NonNull LinearLayout mainLayout,
      @NonNull QuatroGradeView quatroGrade,
      @NonNull QuatroGradeView quatroGradePremium, @NonNull RadioButton radioButtonPrice1Hour,
      @NonNull RadioButton radioButtonPrice1HourPremium,
      @NonNull RadioButton radioButtonPrice2Hour,
      @NonNull RadioButton radioButtonPrice2HourPremium,
      @NonNull RadioButton radioButtonPrice30Min,
      @NonNull RadioButton radioButtonPrice30MinPremium, @NonNull TextView textViewCancel,
      @NonNull TextView textViewHeader, @NonNull TextView textViewPrice1Hour,
      @NonNull TextView textViewPrice1HourPremium,
      @NonNull TextView textViewPrice2Hour,
      @NonNull TextView textViewPrice2HourPremium,
      @NonNull TextView textViewPrice30Min,
      @NonNull TextView textViewPrice30MinPremium,
      @NonNull TextView textViewSubTitle,
      @NonNull TextView textViewdisclaimerPremium,
      @NonNull TextView textviewAdvantage,
      @NonNull TextView textviewDelimiter) {
    // Plain assignments with no null checks. @NonNull is only an annotation, so a caller other
    // than bind that passes null ends up with a null field.
    this.rootView = rootView;
    this.animationQuatroGradeView1Hour = animationQuatroGradeView1Hour;
    this.animationQuatroGradeView1HourPremium = animationQuatroGradeView1HourPremium;
    this.animationQuatroGradeView2Hour = animationQuatroGradeView2Hour;
    this.animationQuatroGradeView2HourPremium = animationQuatroGradeView2HourPremium;
    this.animationQuatroGradeView30Min = animationQuatroGradeView30Min;
    this.animationQuatroGradeView30MinPremium = animationQuatroGradeView30MinPremium;
    this.animationViewRocketStart = animationViewRocketStart;
    this.animationViewRocketStartBoosting = animationViewRocketStartBoosting;
    this.buttonGoPremium = buttonGoPremium;
    this.buttonPay = buttonPay;
    this.buttonPayPremium = buttonPayPremium;
    this.containerBooster1Hour = containerBooster1Hour;
    this.containerBooster1HourPremium = containerBooster1HourPremium;
    this.containerBooster2Hour = containerBooster2Hour;
    this.containerBooster2HourPremium = containerBooster2HourPremium;
    this.containerBooster30Min = containerBooster30Min;
    this.containerBooster30MinPremium = containerBooster30MinPremium;
    this.containerCredits = containerCredits;
    this.containerPremium = containerPremium;
    this.containerProducts = containerProducts;
    this.delimiter = delimiter;
    this.headerView = headerView;
    this.mainLayout = mainLayout;
    this.quatroGrade = quatroGrade;
    this.quatroGradePremium = quatroGradePremium;
    this.radioButtonPrice1Hour = radioButtonPrice1Hour;
    this.radioButtonPrice1HourPremium = radioButtonPrice1HourPremium;
    this.radioButtonPrice2Hour = radioButtonPrice2Hour;
    this.radioButtonPrice2HourPremium = radioButtonPrice2HourPremium;
    this.radioButtonPrice30Min = radioButtonPrice30Min;
    this.radioButtonPrice30MinPremium = radioButtonPrice30MinPremium;
    this.textViewCancel = textViewCancel;
    this.textViewHeader = textViewHeader;
    this.textViewPrice1Hour = textViewPrice1Hour;
    this.textViewPrice1HourPremium = textViewPrice1HourPremium;
    this.textViewPrice2Hour = textViewPrice2Hour;
    this.textViewPrice2HourPremium = textViewPrice2HourPremium;
    this.textViewPrice30Min = textViewPrice30Min;
    this.textViewPrice30MinPremium = textViewPrice30MinPremium;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewdisclaimerPremium = textViewdisclaimerPremium;
    this.textviewAdvantage = textviewAdvantage;
    this.textviewDelimiter = textviewDelimiter;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, which is the same LinearLayout that bind
   * cast from its argument.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates bottomsheet_booster, adding it to parent when attachToParent is set, and binds it. */
  @NonNull
  public static BoosterScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params for the
    // layout's root from the parent without adding it. Adding happens next, only if the caller
    // asked for it.
    View root = inflater.inflate(R.layout.bottomsheet_booster, parent, false);
    // When attachToParent is true, parent must not be null, since it is dereferenced here. The
    // one-argument inflate always passes false, so it never reaches this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached before bind runs. If bind throws for a missing view, the
    // inflated tree stays added to parent.
    return bind(root);
  }

  /** Inflates bottomsheet_booster without a parent. */
  @NonNull
  public static BoosterScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent. The caller has to
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Works through each required ID in a fixed order, nesting every lookup inside the previous
   * non-null check. Reaching the constructor call therefore proves that all lookups succeeded.
   * Example: if only radioButtonPrice2Hour is absent, every earlier lookup succeeds and i equals
   * R.id.radioButtonPrice2Hour when its check fails. Control then falls through all the closing
   * braces to the exception, which names that ID, and no later ID is looked up.
   */
  @NonNull
  public static BoosterScreenBinding bind(@NonNull View rootView) {
    // i is reassigned to each ID just before its lookup. So when a lookup returns null, i still
    // holds the ID that failed, ready for the message built after the nesting ends.
    int i = R.id.animationQuatroGradeView1Hour;
    // ViewBindings.findChildViewById is given the root view and one ID and returns null when nothing
    // matches. The cast to QuatroGradeView throws ClassCastException, not the NullPointerException
    // below, if the layout has a different view type under this ID.
    QuatroGradeView animationQuatroGradeView1Hour = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
    // Each successful check opens the next lookup inside it. A null result skips every remaining
    // lookup and leaves the whole chain at once.
    if (animationQuatroGradeView1Hour != null) {
      i = R.id.animationQuatroGradeView1HourPremium;
      QuatroGradeView animationQuatroGradeView1HourPremium = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
      if (animationQuatroGradeView1HourPremium != null) {
        i = R.id.animationQuatroGradeView2Hour;
        QuatroGradeView animationQuatroGradeView2Hour = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
        if (animationQuatroGradeView2Hour != null) {
          i = R.id.animationQuatroGradeView2HourPremium;
          QuatroGradeView animationQuatroGradeView2HourPremium = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
          if (animationQuatroGradeView2HourPremium != null) {
            i = R.id.animationQuatroGradeView30Min;
            QuatroGradeView animationQuatroGradeView30Min = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
            if (animationQuatroGradeView30Min != null) {
              i = R.id.animationQuatroGradeView30MinPremium;
              QuatroGradeView animationQuatroGradeView30MinPremium = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
              if (animationQuatroGradeView30MinPremium != null) {
                i = R.id.animationViewRocketStart;
                LottieAnimationView animationViewRocketStart = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
                // The two rocket Lottie views are found one after the other. bind only locates
                // them and does not touch their animation state.
                if (animationViewRocketStart != null) {
                  i = R.id.animationViewRocketStartBoosting;
                  LottieAnimationView animationViewRocketStartBoosting = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
                  if (animationViewRocketStartBoosting != null) {
                    i = R.id.buttonGoPremium;
                    CardView buttonGoPremium = (CardView) ViewBindings.findChildViewById(rootView, i);
                    if (buttonGoPremium != null) {
                      i = R.id.buttonPay;
                      CardView buttonPay = (CardView) ViewBindings.findChildViewById(rootView, i);
                      if (buttonPay != null) {
                        i = R.id.buttonPayPremium;
                        CardView buttonPayPremium = (CardView) ViewBindings.findChildViewById(rootView, i);
                        // After the three pay and premium cards come the six booster containers,
                        // in the same 1Hour, 2Hour, 30Min order used for the animation views.
                        if (buttonPayPremium != null) {
                          i = R.id.containerBooster1Hour;
                          CardView containerBooster1Hour = (CardView) ViewBindings.findChildViewById(rootView, i);
                          if (containerBooster1Hour != null) {
                            i = R.id.containerBooster1HourPremium;
                            CardView containerBooster1HourPremium = (CardView) ViewBindings.findChildViewById(rootView, i);
                            if (containerBooster1HourPremium != null) {
                              i = R.id.containerBooster2Hour;
                              CardView containerBooster2Hour = (CardView) ViewBindings.findChildViewById(rootView, i);
                              if (containerBooster2Hour != null) {
                                i = R.id.containerBooster2HourPremium;
                                CardView containerBooster2HourPremium = (CardView) ViewBindings.findChildViewById(rootView, i);
                                if (containerBooster2HourPremium != null) {
                                  i = R.id.containerBooster30Min;
                                  CardView containerBooster30Min = (CardView) ViewBindings.findChildViewById(rootView, i);
                                  if (containerBooster30Min != null) {
                                    i = R.id.containerBooster30MinPremium;
                                    CardView containerBooster30MinPremium = (CardView) ViewBindings.findChildViewById(rootView, i);
                                    if (containerBooster30MinPremium != null) {
                                      i = R.id.containerCredits;
                                      LinearLayoutCompat containerCredits = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                                      if (containerCredits != null) {
                                        i = R.id.containerPremium;
                                        ConstraintLayout containerPremium = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (containerPremium != null) {
                                          i = R.id.containerProducts;
                                          LinearLayoutCompat containerProducts = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                                          if (containerProducts != null) {
                                            i = R.id.delimiter;
                                            // No cast, matching the View-typed field, so this
                                            // lookup can fail only by returning null.
                                            View delimiter = ViewBindings.findChildViewById(rootView, i);
                                            if (delimiter != null) {
                                              i = R.id.headerView;
                                              ImageView headerView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                              if (headerView != null) {
                                                // layoutRead must be present for bind to return, yet
                                                // it is never passed to the constructor. The same
                                                // holds for quatroGradeGoPremium, the textView1Hour
                                                // group, the textViewButton group, view24 and the
                                                // three ticket images. Each such check can only make
                                                // bind fail and adds nothing to the binding.
                                                i = R.id.layoutRead;
                                                LinearLayout layoutRead = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (layoutRead != null) {
                                                  i = R.id.mainLayout;
                                                  LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                  if (mainLayout != null) {
                                                    i = R.id.quatroGrade;
                                                    QuatroGradeView quatroGrade = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
                                                    if (quatroGrade != null) {
                                                      i = R.id.quatroGradeGoPremium;
                                                      // Checked but not stored. It sits between the two
                                                      // kept QuatroGradeView lookups, so if it is absent,
                                                      // quatroGradePremium is never looked up.
                                                      QuatroGradeView quatroGradeGoPremium = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
                                                      if (quatroGradeGoPremium != null) {
                                                        i = R.id.quatroGradePremium;
                                                        QuatroGradeView quatroGradePremium = (QuatroGradeView) ViewBindings.findChildViewById(rootView, i);
                                                        if (quatroGradePremium != null) {
                                                          i = R.id.radioButtonPrice1Hour;
                                                          RadioButton radioButtonPrice1Hour = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                          if (radioButtonPrice1Hour != null) {
                                                            i = R.id.radioButtonPrice1HourPremium;
                                                            RadioButton radioButtonPrice1HourPremium = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                            if (radioButtonPrice1HourPremium != null) {
                                                              i = R.id.radioButtonPrice2Hour;
                                                              RadioButton radioButtonPrice2Hour = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                              if (radioButtonPrice2Hour != null) {
                                                                i = R.id.radioButtonPrice2HourPremium;
                                                                RadioButton radioButtonPrice2HourPremium = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                                if (radioButtonPrice2HourPremium != null) {
                                                                  i = R.id.radioButtonPrice30Min;
                                                                  RadioButton radioButtonPrice30Min = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                                  if (radioButtonPrice30Min != null) {
                                                                    i = R.id.radioButtonPrice30MinPremium;
                                                                    RadioButton radioButtonPrice30MinPremium = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                                    if (radioButtonPrice30MinPremium != null) {
                                                                      // These six labels have no Price in their IDs.
                                                                      // Unlike the textViewPrice views looked up further
                                                                      // on, they are required here but not kept.
                                                                      i = R.id.textView1Hour;
                                                                      TextView textView1Hour = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                      if (textView1Hour != null) {
                                                                        i = R.id.textView1HourPremium;
                                                                        TextView textView1HourPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (textView1HourPremium != null) {
                                                                          i = R.id.textView2Hour;
                                                                          TextView textView2Hour = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                          if (textView2Hour != null) {
                                                                            i = R.id.textView2HourPremium;
                                                                            TextView textView2HourPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (textView2HourPremium != null) {
                                                                              i = R.id.textView30Min;
                                                                              TextView textView30Min = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                              if (textView30Min != null) {
                                                                                i = R.id.textView30MinPremium;
                                                                                TextView textView30MinPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (textView30MinPremium != null) {
                                                                                  i = R.id.textViewButton;
                                                                                  // Four button label TextViews follow, all required
                                                                                  // and none stored in the binding.
                                                                                  TextView textViewButton = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                  if (textViewButton != null) {
                                                                                    i = R.id.textViewButtonFreePremium;
                                                                                    TextView textViewButtonFreePremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (textViewButtonFreePremium != null) {
                                                                                      i = R.id.textViewButtonPremium;
                                                                                      TextView textViewButtonPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                      if (textViewButtonPremium != null) {
                                                                                        i = R.id.textViewButtonsubPremium;
                                                                                        TextView textViewButtonsubPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (textViewButtonsubPremium != null) {
                                                                                          i = R.id.textViewCancel;
                                                                                          TextView textViewCancel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                          if (textViewCancel != null) {
                                                                                            i = R.id.textViewHeader;
                                                                                            TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (textViewHeader != null) {
                                                                                              i = R.id.textViewPrice1Hour;
                                                                                              TextView textViewPrice1Hour = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                              if (textViewPrice1Hour != null) {
                                                                                                i = R.id.textViewPrice1HourPremium;
                                                                                                TextView textViewPrice1HourPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (textViewPrice1HourPremium != null) {
                                                                                                  i = R.id.textViewPrice2Hour;
                                                                                                  TextView textViewPrice2Hour = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                  if (textViewPrice2Hour != null) {
                                                                                                    i = R.id.textViewPrice2HourPremium;
                                                                                                    TextView textViewPrice2HourPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (textViewPrice2HourPremium != null) {
                                                                                                      i = R.id.textViewPrice30Min;
                                                                                                      TextView textViewPrice30Min = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                      if (textViewPrice30Min != null) {
                                                                                                        i = R.id.textViewPrice30MinPremium;
                                                                                                        TextView textViewPrice30MinPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (textViewPrice30MinPremium != null) {
                                                                                                          i = R.id.textViewSubTitle;
                                                                                                          TextView textViewSubTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                          if (textViewSubTitle != null) {
                                                                                                            i = R.id.textViewdisclaimerPremium;
                                                                                                            TextView textViewdisclaimerPremium = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (textViewdisclaimerPremium != null) {
                                                                                                              // The ID is spelled with an underscore while the
                                                                                                              // field name is not. This is the only lookup where
                                                                                                              // the ID and the field name are spelled differently.
                                                                                                              i = R.id.textview_advantage;
                                                                                                              TextView textviewAdvantage = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                              if (textviewAdvantage != null) {
                                                                                                                i = R.id.textviewDelimiter;
                                                                                                                TextView textviewDelimiter = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (textviewDelimiter != null) {
                                                                                                                  // The last four lookups, view24 and the three ticket
                                                                                                                  // images, are presence checks only. A layout lacking
                                                                                                                  // any of them fails bind even though the binding
                                                                                                                  // exposes none of them.
                                                                                                                  i = R.id.view24;
                                                                                                                  LottieAnimationView view24 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                  if (view24 != null) {
                                                                                                                    i = R.id.viewTicket1;
                                                                                                                    ImageView viewTicket1 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (viewTicket1 != null) {
                                                                                                                      i = R.id.viewTicket2;
                                                                                                                      ImageView viewTicket2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                      if (viewTicket2 != null) {
                                                                                                                        i = R.id.viewTicket3;
                                                                                                                        ImageView viewTicket3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (viewTicket3 != null) {
                                                                                                                          // Reached only when every lookup above returned
                                                                                                                          // non-null. The root cast comes last, so a root that
                                                                                                                          // is not a LinearLayout passes all the checks and
                                                                                                                          // then throws ClassCastException. The arguments
                                                                                                                          // follow the constructor's parameter order exactly.
                                                                                                                          return new BoosterScreenBinding((LinearLayout) rootView,
                                                                                                                              animationQuatroGradeView1Hour, animationQuatroGradeView1HourPremium,
                                                                                                                              animationQuatroGradeView2Hour, animationQuatroGradeView2HourPremium,
                                                                                                                              animationQuatroGradeView30Min, animationQuatroGradeView30MinPremium,
                                                                                                                              animationViewRocketStart, animationViewRocketStartBoosting,
                                                                                                                              buttonGoPremium, buttonPay, buttonPayPremium, containerBooster1Hour,
                                                                                                                              containerBooster1HourPremium, containerBooster2Hour,
                                                                                                                              containerBooster2HourPremium, containerBooster30Min,
                                                                                                                              containerBooster30MinPremium, containerCredits, containerPremium,
                                                                                                                              containerProducts, delimiter, headerView, mainLayout, quatroGrade,
                                                                                                                              quatroGradePremium, radioButtonPrice1Hour,
                                                                                                                              radioButtonPrice1HourPremium, radioButtonPrice2Hour,
                                                                                                                              radioButtonPrice2HourPremium, radioButtonPrice30Min,
                                                                                                                              radioButtonPrice30MinPremium, textViewCancel,
                                                                                                                              textViewHeader, textViewPrice1Hour, textViewPrice1HourPremium,
                                                                                                                              textViewPrice2Hour, textViewPrice2HourPremium, textViewPrice30Min,
                                                                                                                              textViewPrice30MinPremium, textViewSubTitle,
                                                                                                                              textViewdisclaimerPremium, textviewAdvantage,
                                                                                                                              textviewDelimiter);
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
      }
    }
    // Turns the numeric ID left in i into its full resource name, of the form package:id/entry.
    // Example: with every view present except textViewCancel, the chain stops while i is
    // R.id.textViewCancel, and the message ends in id/textViewCancel.
    String missingId = rootView.getResources().getResourceName(i);
    // Thrown as an unchecked NullPointerException, so callers of bind and of both inflate methods
    // are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


}
