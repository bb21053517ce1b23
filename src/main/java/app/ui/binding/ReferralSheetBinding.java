package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sytazo.app.R;

import app.util.ViewUtils;

/**
 * Binding for the referral sheet; its root must be a CoordinatorLayout. Several of the views it
 * checks are not kept as fields.
 */
public final class ReferralSheetBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ConstraintLayout animationContainer;

  public final LottieAnimationView animationViewConfetti;

  public final LottieAnimationView animationViewSuccess;

  public final AppBarLayout appBarLayout;

  public final EditText editTextSearch;

  public final ImageView imageViewClose;

  public final ImageView imageViewCloseSearch;

  public final LinearLayout linearLayoutContact;

  public final LinearLayout linearLayoutCopy;

  public final CardView linearLayoutReferral;

  public final LinearLayout linearLayoutShareStory;

  public final LinearProgressIndicator progressBar;

  public final EpoxyRecyclerView recyclerView;

  public final TextView textView3;

  public final TextView textView43;

  public final TextView textViewHeader;

  public final TextView textViewTitle;

  public ReferralSheetBinding(CoordinatorLayout rootView,
      ConstraintLayout animationContainer, LottieAnimationView animationViewConfetti,
      LottieAnimationView animationViewSuccess, AppBarLayout appBarLayout,
      EditText editTextSearch, ImageView imageViewClose, ImageView imageViewCloseSearch,
      LinearLayout linearLayoutContact, LinearLayout linearLayoutCopy,
      CardView linearLayoutReferral, LinearLayout linearLayoutShareStory,
      LinearProgressIndicator progressBar, EpoxyRecyclerView recyclerView,
      TextView textView3, TextView textView43, TextView textViewHeader,
      TextView textViewTitle) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.animationViewConfetti = animationViewConfetti;
    this.animationViewSuccess = animationViewSuccess;
    this.appBarLayout = appBarLayout;
    this.editTextSearch = editTextSearch;
    this.imageViewClose = imageViewClose;
    this.imageViewCloseSearch = imageViewCloseSearch;
    this.linearLayoutContact = linearLayoutContact;
    this.linearLayoutCopy = linearLayoutCopy;
    this.linearLayoutReferral = linearLayoutReferral;
    this.linearLayoutShareStory = linearLayoutShareStory;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView3 = textView3;
    this.textView43 = textView43;
    this.textViewHeader = textViewHeader;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Twenty-six lookups run in a fixed order, and the first null one decides the reported ID. Only
   * seventeen of the found views are passed on, while every one of the twenty-six must exist in
   * the layout.
   */
  public static ReferralSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.animationContainer;
      ConstraintLayout animationContainer = ViewUtils.findChildViewById(R.ViewIds.animationContainer, rootView);
      if (animationContainer != null) {
        // This view is required but not stored. Renaming or removing it in the layout makes bind
        // fail.
        id = R.ViewIds.animationQuatroGradeViewPrice12Months;
        QuatroGradeView animationQuatroGradeViewPrice12Months = ViewUtils.findChildViewById(R.ViewIds.animationQuatroGradeViewPrice12Months, rootView);
        if (animationQuatroGradeViewPrice12Months != null) {
          // Snake_case resource IDs are stored under camelCase field names. A search for the field
          // name will not match the layout ID.
          id = R.ViewIds.animation_view_confetti;
          LottieAnimationView animationViewConfetti = ViewUtils.findChildViewById(R.ViewIds.animation_view_confetti, rootView);
          if (animationViewConfetti != null) {
            id = R.ViewIds.animation_view_success;
            LottieAnimationView animationViewSuccess = ViewUtils.findChildViewById(R.ViewIds.animation_view_success, rootView);
            if (animationViewSuccess != null) {
              id = R.ViewIds.appBarLayout;
              AppBarLayout appBarLayout = ViewUtils.findChildViewById(R.ViewIds.appBarLayout, rootView);
              if (appBarLayout != null) {
                // bottomSheetHeader and ctLayout are validated and then discarded.
                id = R.ViewIds.bottomSheetHeader;
                ImageView bottomSheetHeader = ViewUtils.findChildViewById(R.ViewIds.bottomSheetHeader, rootView);
                if (bottomSheetHeader != null) {
                  id = R.ViewIds.ctLayout;
                  CollapsingToolbarLayout ctLayout = ViewUtils.findChildViewById(R.ViewIds.ctLayout, rootView);
                  if (ctLayout != null) {
                    id = R.ViewIds.editTextSearch;
                    EditText editTextSearch = ViewUtils.findChildViewById(R.ViewIds.editTextSearch, rootView);
                    if (editTextSearch != null) {
                      // imageView, imageView38, imageView50 and imageViews are presence checks
                      // only; none of them reaches the binding.
                      id = R.ViewIds.imageView;
                      ImageView imageView = ViewUtils.findChildViewById(R.ViewIds.imageView, rootView);
                      if (imageView != null) {
                        id = R.ViewIds.imageView38;
                        ImageView imageView38 = ViewUtils.findChildViewById(R.ViewIds.imageView38, rootView);
                        if (imageView38 != null) {
                          id = R.ViewIds.imageView50;
                          ImageView imageView50 = ViewUtils.findChildViewById(R.ViewIds.imageView50, rootView);
                          if (imageView50 != null) {
                            id = R.ViewIds.imageViewClose;
                            ImageView imageViewClose = ViewUtils.findChildViewById(R.ViewIds.imageViewClose, rootView);
                            if (imageViewClose != null) {
                              id = R.ViewIds.imageViewCloseSearch;
                              ImageView imageViewCloseSearch = ViewUtils.findChildViewById(R.ViewIds.imageViewCloseSearch, rootView);
                              if (imageViewCloseSearch != null) {
                                id = R.ViewIds.imageViews;
                                ImageView imageViews = ViewUtils.findChildViewById(R.ViewIds.imageViews, rootView);
                                if (imageViews != null) {
                                  id = R.ViewIds.linearLayoutContact;
                                  LinearLayout linearLayoutContact = ViewUtils.findChildViewById(R.ViewIds.linearLayoutContact, rootView);
                                  if (linearLayoutContact != null) {
                                    id = R.ViewIds.linearLayoutCopy;
                                    LinearLayout linearLayoutCopy = ViewUtils.findChildViewById(R.ViewIds.linearLayoutCopy, rootView);
                                    if (linearLayoutCopy != null) {
                                      // The ID and field are named linearLayoutReferral, but the
                                      // view is a CardView. The declared type has to match the
                                      // type in the layout.
                                      id = R.ViewIds.linearLayoutReferral;
                                      CardView linearLayoutReferral = ViewUtils.findChildViewById(R.ViewIds.linearLayoutReferral, rootView);
                                      if (linearLayoutReferral != null) {
                                        id = R.ViewIds.linearLayoutShareStory;
                                        LinearLayout linearLayoutShareStory = ViewUtils.findChildViewById(R.ViewIds.linearLayoutShareStory, rootView);
                                        if (linearLayoutShareStory != null) {
                                          id = R.ViewIds.progressBar;
                                          LinearProgressIndicator progressBar = ViewUtils.findChildViewById(R.ViewIds.progressBar, rootView);
                                          if (progressBar != null) {
                                            id = R.ViewIds.recyclerView;
                                            EpoxyRecyclerView recyclerView = ViewUtils.findChildViewById(R.ViewIds.recyclerView, rootView);
                                            if (recyclerView != null) {
                                              id = R.ViewIds.textView3;
                                              TextView textView3 = ViewUtils.findChildViewById(R.ViewIds.textView3, rootView);
                                              if (textView3 != null) {
                                                // textView34 must exist but is not kept, unlike its
                                                // neighbours textView3 and textView43.
                                                id = R.ViewIds.textView34;
                                                TextView textView34 = ViewUtils.findChildViewById(R.ViewIds.textView34, rootView);
                                                if (textView34 != null) {
                                                  id = R.ViewIds.textView43;
                                                  TextView textView43 = ViewUtils.findChildViewById(R.ViewIds.textView43, rootView);
                                                  if (textView43 != null) {
                                                    id = R.ViewIds.textViewHeader;
                                                    TextView textViewHeader = ViewUtils.findChildViewById(R.ViewIds.textViewHeader, rootView);
                                                    if (textViewHeader != null) {
                                                      id = R.ViewIds.textViewTitle;
                                                      TextView textViewTitle = ViewUtils.findChildViewById(R.ViewIds.textViewTitle, rootView);
                                                      if (textViewTitle != null) {
                                                        // toolbar and topContainer are the last two checks.
                                                        // Both are required and neither is stored.
                                                        id = R.ViewIds.toolbar;
                                                        MaterialToolbar toolbar = ViewUtils.findChildViewById(R.ViewIds.toolbar, rootView);
                                                        if (toolbar != null) {
                                                          id = R.ViewIds.topContainer;
                                                          LinearLayout topContainer = ViewUtils.findChildViewById(R.ViewIds.topContainer, rootView);
                                                          if (topContainer != null) {
                                                            // The root is cast only here, after all the child
                                                            // lookups have passed.
                                                            return new ReferralSheetBinding((CoordinatorLayout) rootView,
                                                                animationContainer, animationViewConfetti,
                                                                animationViewSuccess, appBarLayout, editTextSearch,
                                                                imageViewClose, imageViewCloseSearch, linearLayoutContact,
                                                                linearLayoutCopy, linearLayoutReferral,
                                                                linearLayoutShareStory, progressBar, recyclerView,
                                                                textView3, textView43, textViewHeader, textViewTitle);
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
      // Reached only when a lookup returned null.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
