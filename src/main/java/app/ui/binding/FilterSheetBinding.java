/*
 * Binds a filter screen rooted in a CoordinatorLayout and exposes 14 of its views as final fields:
 * buttons, chip groups, switches, images and one container. bind checks 33 IDs in a fixed order,
 * sorted by ID name, and casts each found view to its declared type. The first null jumps out of
 * the labeled block, and the exception names that ID. The root is cast and the constructor called
 * only after the last lookup, the toolbar, succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.sytazo.app.R;

import androidx.viewbinding.ViewBindings;

public final class FilterSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Typed as TextView, so bind only needs the views at R.id.buttonInterestAll and
   * R.id.buttonSearchCity to be TextViews. A Button there also passes, because Button extends
   * TextView.
   */
  @NonNull
  public final TextView interestAllButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final TextView searchCityButton;

  /**
   * The four chip groups come, in this order, from R.id.chipGroupDate, R.id.chipGroupInterest,
   * R.id.chipGroupParticipationFee and R.id.chipGroupPresence.
   */
  @NonNull
  public final ChipGroup dateChipGroup;

  @NonNull
  public final ChipGroup interestChipGroup;

  @NonNull
  public final ChipGroup participationFeeChipGroup;

  @NonNull
  public final ChipGroup presenceChipGroup;

  /**
   * Taken from R.id.containerSponsored. The other container lookups in bind only decide whether
   * binding succeeds.
   */
  @NonNull
  public final ConstraintLayout sponsoredContainer;

  /**
   * Bound from R.id.floatingActionButton and cast to Button. The view there must be a Button or a
   * subclass, or bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Button floatingButton;

  /**
   * The three image fields come from R.id.imageViewBackButton, R.id.imageViewDiamond and
   * R.id.imageViewLock.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView diamondImage;

  @NonNull
  public final ImageView lockImage;

  /**
   * firstSwitch comes from R.id.switch1 and sponsoredSwitch from R.id.switchSponsored. Both must
   * be MaterialSwitch.
   */
  @NonNull
  public final MaterialSwitch firstSwitch;

  @NonNull
  public final MaterialSwitch sponsoredSwitch;

  /**
   * Parameters are positional, and several share a type: two Buttons, two TextViews, four
   * ChipGroups, three ImageViews and two MaterialSwitches. A swap between same-typed arguments
   * compiles silently, so keep the call in bind aligned with this order.
   */
  public FilterSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView interestAllButton, @NonNull Button resetButton,
      @NonNull TextView searchCityButton, @NonNull ChipGroup dateChipGroup,
      @NonNull ChipGroup interestChipGroup, @NonNull ChipGroup participationFeeChipGroup,
      @NonNull ChipGroup presenceChipGroup, @NonNull ConstraintLayout sponsoredContainer,
      @NonNull Button floatingButton, @NonNull ImageView backImage,
      @NonNull ImageView diamondImage, @NonNull ImageView lockImage,
      @NonNull MaterialSwitch firstSwitch, @NonNull MaterialSwitch sponsoredSwitch) {
    this.rootView = rootView;
    this.interestAllButton = interestAllButton;
    this.resetButton = resetButton;
    this.searchCityButton = searchCityButton;
    this.dateChipGroup = dateChipGroup;
    this.interestChipGroup = interestChipGroup;
    this.participationFeeChipGroup = participationFeeChipGroup;
    this.presenceChipGroup = presenceChipGroup;
    this.sponsoredContainer = sponsoredContainer;
    this.floatingButton = floatingButton;
    this.backImage = backImage;
    this.diamondImage = diamondImage;
    this.lockImage = lockImage;
    this.firstSwitch = firstSwitch;
    this.sponsoredSwitch = sponsoredSwitch;
  }

  /**
   * Returns the CoordinatorLayout root, the same view bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The error names the first missing ID in lookup order. For example, if both R.id.chipGroupDate
   * and R.id.toolbar are absent, the message names chipGroupDate, because its check comes earlier
   * and breaks first.
   */
  @NonNull
  public static FilterSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonInterestAll;
      TextView interestAllButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.buttonInterestAll);
      if (interestAllButton == null) {
        break missingId;
      }

      // The view at R.id.buttonReset must be a Button or a subclass.
      id = R.id.buttonReset;
      Button resetButton = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonReset);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.buttonSearchCity;
      TextView searchCityButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.buttonSearchCity);
      if (searchCityButton == null) {
        break missingId;
      }

      id = R.id.chipGroupDate;
      ChipGroup dateChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupDate);
      if (dateChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupInterest;
      ChipGroup interestChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupInterest);
      if (interestChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupParticipationFee;
      ChipGroup participationFeeChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupParticipationFee);
      if (participationFeeChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupPresence;
      ChipGroup presenceChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupPresence);
      if (presenceChipGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout4);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // Cast to the appcompat LinearLayoutCompat, not the framework LinearLayout, so the layout
      // must use that class or a subclass at R.id.container.
      id = R.id.container;
      LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerCity;
      ConstraintLayout containerCity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerCity);
      if (containerCity == null) {
        break missingId;
      }

      id = R.id.containerDate;
      ConstraintLayout containerDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerDate);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.containerHost;
      ConstraintLayout containerHost = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerHost);
      if (containerHost == null) {
        break missingId;
      }

      id = R.id.containerInterests;
      ConstraintLayout containerInterests = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerInterests);
      if (containerInterests == null) {
        break missingId;
      }

      id = R.id.containerParticipationFee;
      ConstraintLayout containerParticipationFee = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerParticipationFee);
      if (containerParticipationFee == null) {
        break missingId;
      }

      id = R.id.containerPresence;
      ConstraintLayout containerPresence = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerPresence);
      if (containerPresence == null) {
        break missingId;
      }

      id = R.id.containerSponsored;
      ConstraintLayout sponsoredContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.containerSponsored);
      if (sponsoredContainer == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      Button floatingButton = (Button) ViewBindings.findChildViewById(rootView, R.id.floatingActionButton);
      if (floatingButton == null) {
        break missingId;
      }

      // The numbered IDs, imageView23, imageView26 and textView46 through textView59, are required
      // just like the named ones. Removing any of them from the layout makes bind throw.
      id = R.id.imageView23;
      ImageView imageView23 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView23);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView26);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageViewBackButton;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewBackButton);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.imageViewDiamond;
      ImageView diamondImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewDiamond);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView lockImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewLock);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.switch1;
      MaterialSwitch firstSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switch1);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.switchSponsored;
      MaterialSwitch sponsoredSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, R.id.switchSponsored);
      if (sponsoredSwitch == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView46);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView466;
      TextView textView466 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView466);
      if (textView466 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView47);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView48);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView49);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView56);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView59);
      if (textView59 == null) {
        break missingId;
      }

      id = R.id.textViewCity;
      TextView textViewCity = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewCity);
      if (textViewCity == null) {
        break missingId;
      }

      // Cast to the appcompat Toolbar, not android.widget.Toolbar. This is the final child check
      // before the root cast.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all 33 children are found. A wrong
      // root type is therefore reported only when every child check has passed.
      return new FilterSheetBinding((CoordinatorLayout) rootView, interestAllButton, resetButton,
          searchCityButton, dateChipGroup, interestChipGroup, participationFeeChipGroup,
          presenceChipGroup, sponsoredContainer, floatingButton, backImage, diamondImage, lockImage,
          firstSwitch, sponsoredSwitch);
    }
    // id always holds an R.id constant here, so getResourceName resolves it to the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
