/*
 * Holds typed, final references to children of an inflated layout whose root is a
 * NestedScrollView. bind looks up 54 children in a fixed order, stops at the first absent one with
 * a NullPointerException carrying its resource name, and only then casts the root and passes 34 of
 * the found views to the constructor. The other twenty are required but never stored. The
 * constructor copies its arguments into fields and fills two more fields by copying references it
 * has already stored, so its assignment order matters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gigamole.quatrograde.QuatroGradeView;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBindings;

public final class PricePlansBinding implements ViewBinding {
  /**
   * This field is named scrollRoot rather than rootView. It receives the constructor's rootView
   * argument and is what getRoot returns.
   */
  public final NestedScrollView scrollRoot;

  /**
   * These three QuatroGradeView fields are filled from ids prefixed animationQuatroGradeView, so
   * the field names and layout ids differ.
   */
  public final QuatroGradeView quatroGradePrice12Months;

  public final QuatroGradeView quatroGradePrice6Month;

  public final QuatroGradeView quatroGradePriceMonthly;

  /** quatroGradePriceMonthly, under the name its callers use. */
  public final QuatroGradeView quatroGrade12MonthSmall;

  public final TextView buttonConfidentiality;

  public final CardView buttonPay;

  public final TextView buttonTos;

  public final CardView containerPrice12Months;

  public final CardView containerPrice6Month;

  public final CardView containerPriceMonthly;

  public final ConstraintLayout containerTimer;

  public final TextView disclaimer;

  /**
   * Filled from R.id.quatroGrade, the one QuatroGradeView whose field name matches its id.
   */
  public final QuatroGradeView quatroGrade;

  /**
   * This class only holds the three RadioButtons and adds no listener or grouping of its own.
   */
  public final RadioButton radioButtonPrice12Months;

  public final RadioButton radioButtonPrice6Months;

  public final RadioButton radioButtonPriceMonthly;

  public final TextView textViewButton;

  public final TextView textViewFreeTrial6Months;

  public final TextView textViewFreeTrialMonthly;

  public final TextView textViewFreeTrialYearly;

  /**
   * Typed Button despite its textView prefix. bind fills it from R.id.textViewOtherPaiment.
   */
  public final Button textViewOtherPayment;

  /** textViewOtherPayment, under the name its callers use. */
  public final Button textViewOtherPaiment;

  public final TextView textViewPriceMonthly6Months;

  public final TextView textViewPriceMonthlyYearly;

  public final TextView textViewPromoCodeAmount;

  public final TextView textViewReductionPrice12Month;

  public final TextView textViewReductionPrice2;

  public final TextView textViewSpecialOffer12Month;

  public final TextView textViewSpecialOffer1Month;

  public final TextView textViewSpecialOffer6Month;

  public final TextView textViewTotalPrice;

  /**
   * The field is spelled with a capital M, while its id in bind is
   * textViewTotalPrice6monthsWithReduction, so a search for one spelling won't find the other.
   */
  public final TextView textViewTotalPrice6MonthsWithReduction;

  public final TextView textViewTotalPriceYearly;

  /**
   * These TextSwitcher fields are filled from ids beginning textviewTime. The layout must hold
   * TextSwitchers there, because a plain TextView under those ids would fail the typed assignment
   * in bind.
   */
  public final TextSwitcher timeHoursSwitcher;

  public final TextSwitcher timeMinutesSwitcher;

  public final TextSwitcher timeSecondsSwitcher;

  /**
   * Assigns each argument to its field with no null checks, so nulls are kept out only when bind
   * is the caller. Most parameters are TextViews, so two swapped in the argument list compile
   * without error and put views in the wrong fields.
   */
  public PricePlansBinding(NestedScrollView rootView,
      QuatroGradeView quatroGradePrice12Months,
      QuatroGradeView quatroGradePrice6Month,
      QuatroGradeView quatroGradePriceMonthly,
      TextView buttonConfidentiality, CardView buttonPay,
      TextView buttonTos, CardView containerPrice12Months,
      CardView containerPrice6Month, CardView containerPriceMonthly,
      ConstraintLayout containerTimer, TextView disclaimer,
      QuatroGradeView quatroGrade, RadioButton radioButtonPrice12Months,
      RadioButton radioButtonPrice6Months, RadioButton radioButtonPriceMonthly,
      TextView textViewButton, TextView textViewFreeTrial6Months,
      TextView textViewFreeTrialMonthly, TextView textViewFreeTrialYearly,
      Button textViewOtherPayment, TextView textViewPriceMonthly6Months,
      TextView textViewPriceMonthlyYearly, TextView textViewPromoCodeAmount,
      TextView textViewReductionPrice12Month, TextView textViewReductionPrice2,
      TextView textViewSpecialOffer12Month, TextView textViewSpecialOffer1Month,
      TextView textViewSpecialOffer6Month, TextView textViewTotalPrice,
      TextView textViewTotalPrice6MonthsWithReduction,
      TextView textViewTotalPriceYearly, TextSwitcher timeHoursSwitcher,
      TextSwitcher timeMinutesSwitcher, TextSwitcher timeSecondsSwitcher) {
    this.scrollRoot = rootView;
    this.quatroGradePrice12Months = quatroGradePrice12Months;
    this.quatroGradePrice6Month = quatroGradePrice6Month;
    this.quatroGradePriceMonthly = quatroGradePriceMonthly;
    // Copies the reference already stored in quatroGradePriceMonthly rather than taking a
    // parameter, so this line must stay after that assignment.
    this.quatroGrade12MonthSmall = this.quatroGradePriceMonthly;
    this.buttonConfidentiality = buttonConfidentiality;
    this.buttonPay = buttonPay;
    this.buttonTos = buttonTos;
    this.containerPrice12Months = containerPrice12Months;
    this.containerPrice6Month = containerPrice6Month;
    this.containerPriceMonthly = containerPriceMonthly;
    this.containerTimer = containerTimer;
    this.disclaimer = disclaimer;
    this.quatroGrade = quatroGrade;
    this.radioButtonPrice12Months = radioButtonPrice12Months;
    this.radioButtonPrice6Months = radioButtonPrice6Months;
    this.radioButtonPriceMonthly = radioButtonPriceMonthly;
    this.textViewButton = textViewButton;
    this.textViewFreeTrial6Months = textViewFreeTrial6Months;
    this.textViewFreeTrialMonthly = textViewFreeTrialMonthly;
    this.textViewFreeTrialYearly = textViewFreeTrialYearly;
    this.textViewOtherPayment = textViewOtherPayment;
    // Copies textViewOtherPayment in the same way, so it must follow that assignment. Both names
    // then refer to one Button for the binding's lifetime.
    this.textViewOtherPaiment = this.textViewOtherPayment;
    this.textViewPriceMonthly6Months = textViewPriceMonthly6Months;
    this.textViewPriceMonthlyYearly = textViewPriceMonthlyYearly;
    this.textViewPromoCodeAmount = textViewPromoCodeAmount;
    this.textViewReductionPrice12Month = textViewReductionPrice12Month;
    this.textViewReductionPrice2 = textViewReductionPrice2;
    this.textViewSpecialOffer12Month = textViewSpecialOffer12Month;
    this.textViewSpecialOffer1Month = textViewSpecialOffer1Month;
    this.textViewSpecialOffer6Month = textViewSpecialOffer6Month;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalPrice6MonthsWithReduction = textViewTotalPrice6MonthsWithReduction;
    this.textViewTotalPriceYearly = textViewTotalPriceYearly;
    this.timeHoursSwitcher = timeHoursSwitcher;
    this.timeMinutesSwitcher = timeMinutesSwitcher;
    this.timeSecondsSwitcher = timeSecondsSwitcher;
  }

  @Override
  public final View getRoot() {
    // Returns the NestedScrollView as a plain View, as the ViewBinding interface requires.
    return scrollRoot;
  }

  /**
   * Takes a view that is already inflated and does no inflation itself, so rootView must be a
   * NestedScrollView that contains every required child.
   */
  public static PricePlansBinding bind(View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each id is assigned just before its lookup, so a null result leaves the block with id
    // holding that lookup's R.id. For example, a layout lacking buttonPay exits with id equal to
    // R.id.buttonPay, and the thrown message then ends with id/buttonPay. Views looked up after
    // that point are never searched for.
    missingId: {
      // This view is checked for presence only and is not passed to the constructor.
      id = R.id.animationQuatroGradeView12MonthSmall;
      QuatroGradeView quatroGrade12MonthSmall = ViewBindings.findChildViewById(rootView, id);
      if (quatroGrade12MonthSmall == null) {
        break missingId;
      }

      id = R.id.animationQuatroGradeViewPrice12Months;
      QuatroGradeView quatroGradePrice12Months = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradePrice12Months == null) {
        break missingId;
      }

      id = R.id.animationQuatroGradeViewPrice6Month;
      QuatroGradeView quatroGradePrice6Month = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradePrice6Month == null) {
        break missingId;
      }

      id = R.id.animationQuatroGradeViewPriceMonthly;
      QuatroGradeView quatroGradePriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradePriceMonthly == null) {
        break missingId;
      }

      // These two QuatroGradeViews are also checked only, so the layout must keep them for bind to
      // succeed.
      id = R.id.animationQuatroGradeViewSmall2;
      QuatroGradeView quatroGradeSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeSmall2 == null) {
        break missingId;
      }

      id = R.id.animationQuatroGradeViewSmallMonthly;
      QuatroGradeView quatroGradeSmallMonthly = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeSmallMonthly == null) {
        break missingId;
      }

      id = R.id.buttonConfidentiality;
      TextView buttonConfidentiality = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfidentiality == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from this CardView variable. A view of
      // another class under R.id.buttonPay therefore throws ClassCastException at this assignment,
      // not the missing-view error.
      id = R.id.buttonPay;
      CardView buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.buttonTos;
      TextView buttonTos = ViewBindings.findChildViewById(rootView, id);
      if (buttonTos == null) {
        break missingId;
      }

      // constraintLayout15, the three gradientPrice cards and linearLayout12 to linearLayout14 are
      // required but not stored, so callers cannot reach them through this binding.
      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.containerPrice12Months;
      CardView containerPrice12Months = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice12Months == null) {
        break missingId;
      }

      id = R.id.containerPrice6Month;
      CardView containerPrice6Month = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice6Month == null) {
        break missingId;
      }

      id = R.id.containerPriceMonthly;
      CardView containerPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (containerPriceMonthly == null) {
        break missingId;
      }

      id = R.id.containerTimer;
      ConstraintLayout containerTimer = ViewBindings.findChildViewById(rootView, id);
      if (containerTimer == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.gradientPrice1;
      CardView gradientPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (gradientPrice1 == null) {
        break missingId;
      }

      id = R.id.gradientPrice2;
      CardView gradientPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (gradientPrice2 == null) {
        break missingId;
      }

      id = R.id.gradientPrice3;
      CardView gradientPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (gradientPrice3 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.quatroGrade;
      QuatroGradeView quatroGrade = ViewBindings.findChildViewById(rootView, id);
      if (quatroGrade == null) {
        break missingId;
      }

      id = R.id.radioButtonPrice12Months;
      RadioButton radioButtonPrice12Months = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPrice12Months == null) {
        break missingId;
      }

      id = R.id.radioButtonPrice6Months;
      RadioButton radioButtonPrice6Months = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPrice6Months == null) {
        break missingId;
      }

      id = R.id.radioButtonPriceMonthly;
      RadioButton radioButtonPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPriceMonthly == null) {
        break missingId;
      }

      // textView96 to textView99 and the textViewHeader lookup that follows are checked for
      // presence only.
      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.textViewButton;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.textViewFreeTrial6Months;
      TextView textViewFreeTrial6Months = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeTrial6Months == null) {
        break missingId;
      }

      id = R.id.textViewFreeTrialMonthly;
      TextView textViewFreeTrialMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeTrialMonthly == null) {
        break missingId;
      }

      id = R.id.textViewFreeTrialYearly;
      TextView textViewFreeTrialYearly = ViewBindings.findChildViewById(rootView, id);
      if (textViewFreeTrialYearly == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // Looked up under the id spelled textViewOtherPaiment. The result becomes the constructor's
      // textViewOtherPayment argument and so fills both Button fields.
      id = R.id.textViewOtherPaiment;
      Button textViewOtherPaiment = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherPaiment == null) {
        break missingId;
      }

      // textViewPrice12Month, textViewPrice6Months and textViewPriceMonthly are required but not
      // stored. The two per-month lookups that follow are stored.
      id = R.id.textViewPrice12Month;
      TextView textViewPrice12Month = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice12Month == null) {
        break missingId;
      }

      id = R.id.textViewPrice6Months;
      TextView textViewPrice6Months = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice6Months == null) {
        break missingId;
      }

      id = R.id.textViewPriceMonthly;
      TextView textViewPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceMonthly == null) {
        break missingId;
      }

      id = R.id.textViewPriceMonthly6Months;
      TextView textViewPriceMonthly6Months = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceMonthly6Months == null) {
        break missingId;
      }

      id = R.id.textViewPriceMonthlyYearly;
      TextView textViewPriceMonthlyYearly = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceMonthlyYearly == null) {
        break missingId;
      }

      id = R.id.textViewPromoCodeAmount;
      TextView textViewPromoCodeAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCodeAmount == null) {
        break missingId;
      }

      id = R.id.textViewReductionPrice12Month;
      TextView textViewReductionPrice12Month = ViewBindings.findChildViewById(rootView, id);
      if (textViewReductionPrice12Month == null) {
        break missingId;
      }

      id = R.id.textViewReductionPrice2;
      TextView textViewReductionPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewReductionPrice2 == null) {
        break missingId;
      }

      // Required but not stored, as is textViewRenewTerm next.
      id = R.id.textViewReductionPriceMonthly;
      TextView textViewReductionPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textViewReductionPriceMonthly == null) {
        break missingId;
      }

      id = R.id.textViewRenewTerm;
      TextView textViewRenewTerm = ViewBindings.findChildViewById(rootView, id);
      if (textViewRenewTerm == null) {
        break missingId;
      }

      id = R.id.textViewSpecialOffer12Month;
      TextView textViewSpecialOffer12Month = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialOffer12Month == null) {
        break missingId;
      }

      id = R.id.textViewSpecialOffer1Month;
      TextView textViewSpecialOffer1Month = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialOffer1Month == null) {
        break missingId;
      }

      id = R.id.textViewSpecialOffer6Month;
      TextView textViewSpecialOffer6Month = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialOffer6Month == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      TextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      // This id spells months with a lowercase m. Its view goes to the field
      // textViewTotalPrice6MonthsWithReduction.
      id = R.id.textViewTotalPrice6monthsWithReduction;
      TextView textViewTotalPrice6monthsWithReduction = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice6monthsWithReduction == null) {
        break missingId;
      }

      id = R.id.textViewTotalPriceYearly;
      TextView textViewTotalPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPriceYearly == null) {
        break missingId;
      }

      // The three TextSwitcher lookups come last, so a layout missing one of these and also an
      // earlier view reports the earlier one.
      id = R.id.textviewTimeHours;
      TextSwitcher textviewTimeHours = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeHours == null) {
        break missingId;
      }

      id = R.id.textviewTimeMinutes;
      TextSwitcher textviewTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeMinutes == null) {
        break missingId;
      }

      id = R.id.textviewTimeSeconds;
      TextSwitcher textviewTimeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimeSeconds == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all 54 lookups succeed, so a missing child is
      // reported before a wrong root type would throw ClassCastException. Arguments are matched by
      // position, so this list must follow the constructor's parameter order exactly.
      return new PricePlansBinding((NestedScrollView) rootView, quatroGradePrice12Months,
          quatroGradePrice6Month, quatroGradePriceMonthly, buttonConfidentiality, buttonPay,
          buttonTos, containerPrice12Months, containerPrice6Month, containerPriceMonthly,
          containerTimer, disclaimer, quatroGrade, radioButtonPrice12Months,
          radioButtonPrice6Months, radioButtonPriceMonthly, textViewButton,
          textViewFreeTrial6Months, textViewFreeTrialMonthly, textViewFreeTrialYearly,
          textViewOtherPaiment, textViewPriceMonthly6Months, textViewPriceMonthlyYearly,
          textViewPromoCodeAmount, textViewReductionPrice12Month, textViewReductionPrice2,
          textViewSpecialOffer12Month, textViewSpecialOffer1Month, textViewSpecialOffer6Month,
          textViewTotalPrice, textViewTotalPrice6monthsWithReduction, textViewTotalPriceYearly,
          textviewTimeHours, textviewTimeMinutes, textviewTimeSeconds);
    }
    // getResourceName gives the full package:type/entry form, so the message names the view, for
    // example one ending in id/disclaimer, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
