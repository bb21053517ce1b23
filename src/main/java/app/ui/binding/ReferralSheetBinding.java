/*
 * Binds a layout rooted in a CoordinatorLayout that holds an app bar, a search field, an Epoxy
 * list, a progress indicator, two Lottie animations and several LinearLayout and CardView rows.
 * bind runs twenty-seven lookups in a fixed order and throws with the resource name of the first
 * one that returns null. Only when all succeed does it build an instance from seventeen of them.
 * The other ten, among them the toolbar, the collapsing toolbar layout and topContainer, must
 * exist but get no field, so callers reach them only through getRoot.
 */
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

public final class ReferralSheetBinding implements ViewBinding {
  /**
   * The CoordinatorLayout given to bind; getRoot returns it.
   */
  public final CoordinatorLayout rootView;

  public final ConstraintLayout animationContainer;

  /**
   * Looked up under R.id.animation_view_confetti; the field name drops the underscores, as
   * animationViewSuccess does for animation_view_success.
   */
  public final LottieAnimationView animationViewConfetti;

  public final LottieAnimationView animationViewSuccess;

  public final AppBarLayout appBarLayout;

  public final EditText editTextSearch;

  public final ImageView imageViewClose;

  public final ImageView imageViewCloseSearch;

  public final LinearLayout linearLayoutContact;

  public final LinearLayout linearLayoutCopy;

  /**
   * Typed CardView, while the three other linearLayout fields are LinearLayout, so code using it
   * gets CardView methods.
   */
  public final CardView linearLayoutReferral;

  public final LinearLayout linearLayoutShareStory;

  /**
   * A Material linear progress indicator, stored as found; its progress and visibility are not set
   * here.
   */
  public final LinearProgressIndicator progressBar;

  /**
   * An Epoxy list view. bind only fetches it and sets no adapter or controller.
   */
  public final EpoxyRecyclerView recyclerView;

  public final TextView textView3;

  public final TextView textView43;

  public final TextView textViewHeader;

  public final TextView textViewTitle;

  /**
   * Assigns the views as given with no null checks; only bind verifies that each one exists.
   */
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
   * Each of the twenty-seven levels sets id before its lookup, so when a lookup returns null, id
   * holds exactly the missing view's id. The ids are visited in the sorted order of their names.
   */
  public static ReferralSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animationContainer;
      ConstraintLayout animationContainer = ViewUtils.findChildViewById(R.id.animationContainer, rootView);
      if (animationContainer != null) {
        id = R.id.animationQuatroGradeViewPrice12Months;
        // Must exist, yet the instance keeps no reference to it; it is the first of ten such
        // presence-only checks.
        QuatroGradeView animationQuatroGradeViewPrice12Months = ViewUtils.findChildViewById(R.id.animationQuatroGradeViewPrice12Months, rootView);
        if (animationQuatroGradeViewPrice12Months != null) {
          id = R.id.animation_view_confetti;
          LottieAnimationView animationViewConfetti = ViewUtils.findChildViewById(R.id.animation_view_confetti, rootView);
          if (animationViewConfetti != null) {
            id = R.id.animation_view_success;
            LottieAnimationView animationViewSuccess = ViewUtils.findChildViewById(R.id.animation_view_success, rootView);
            if (animationViewSuccess != null) {
              id = R.id.appBarLayout;
              AppBarLayout appBarLayout = ViewUtils.findChildViewById(R.id.appBarLayout, rootView);
              if (appBarLayout != null) {
                id = R.id.bottomSheetHeader;
                // bottomSheetHeader and the next lookup, ctLayout, are both required and neither
                // is passed to the constructor.
                ImageView bottomSheetHeader = ViewUtils.findChildViewById(R.id.bottomSheetHeader, rootView);
                if (bottomSheetHeader != null) {
                  id = R.id.ctLayout;
                  CollapsingToolbarLayout ctLayout = ViewUtils.findChildViewById(R.id.ctLayout, rootView);
                  if (ctLayout != null) {
                    id = R.id.editTextSearch;
                    EditText editTextSearch = ViewUtils.findChildViewById(R.id.editTextSearch, rootView);
                    if (editTextSearch != null) {
                      id = R.id.imageView;
                      // imageView, imageView38, imageView50 and imageViews are each required and
                      // none is stored. Removing any of them from the layout makes bind throw.
                      ImageView imageView = ViewUtils.findChildViewById(R.id.imageView, rootView);
                      if (imageView != null) {
                        id = R.id.imageView38;
                        ImageView imageView38 = ViewUtils.findChildViewById(R.id.imageView38, rootView);
                        if (imageView38 != null) {
                          id = R.id.imageView50;
                          ImageView imageView50 = ViewUtils.findChildViewById(R.id.imageView50, rootView);
                          if (imageView50 != null) {
                            id = R.id.imageViewClose;
                            ImageView imageViewClose = ViewUtils.findChildViewById(R.id.imageViewClose, rootView);
                            if (imageViewClose != null) {
                              id = R.id.imageViewCloseSearch;
                              // Stored separately from imageViewClose, so the two close views can
                              // be handled independently.
                              ImageView imageViewCloseSearch = ViewUtils.findChildViewById(R.id.imageViewCloseSearch, rootView);
                              if (imageViewCloseSearch != null) {
                                id = R.id.imageViews;
                                ImageView imageViews = ViewUtils.findChildViewById(R.id.imageViews, rootView);
                                if (imageViews != null) {
                                  id = R.id.linearLayoutContact;
                                  LinearLayout linearLayoutContact = ViewUtils.findChildViewById(R.id.linearLayoutContact, rootView);
                                  if (linearLayoutContact != null) {
                                    id = R.id.linearLayoutCopy;
                                    LinearLayout linearLayoutCopy = ViewUtils.findChildViewById(R.id.linearLayoutCopy, rootView);
                                    if (linearLayoutCopy != null) {
                                      id = R.id.linearLayoutReferral;
                                      CardView linearLayoutReferral = ViewUtils.findChildViewById(R.id.linearLayoutReferral, rootView);
                                      if (linearLayoutReferral != null) {
                                        id = R.id.linearLayoutShareStory;
                                        LinearLayout linearLayoutShareStory = ViewUtils.findChildViewById(R.id.linearLayoutShareStory, rootView);
                                        if (linearLayoutShareStory != null) {
                                          id = R.id.progressBar;
                                          LinearProgressIndicator progressBar = ViewUtils.findChildViewById(R.id.progressBar, rootView);
                                          if (progressBar != null) {
                                            id = R.id.recyclerView;
                                            EpoxyRecyclerView recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, rootView);
                                            if (recyclerView != null) {
                                              id = R.id.textView3;
                                              TextView textView3 = ViewUtils.findChildViewById(R.id.textView3, rootView);
                                              if (textView3 != null) {
                                                id = R.id.textView34;
                                                // textView34 is required but not kept, while
                                                // textView3 and textView43 on either side of it are.
                                                TextView textView34 = ViewUtils.findChildViewById(R.id.textView34, rootView);
                                                if (textView34 != null) {
                                                  id = R.id.textView43;
                                                  TextView textView43 = ViewUtils.findChildViewById(R.id.textView43, rootView);
                                                  if (textView43 != null) {
                                                    id = R.id.textViewHeader;
                                                    TextView textViewHeader = ViewUtils.findChildViewById(R.id.textViewHeader, rootView);
                                                    if (textViewHeader != null) {
                                                      id = R.id.textViewTitle;
                                                      TextView textViewTitle = ViewUtils.findChildViewById(R.id.textViewTitle, rootView);
                                                      if (textViewTitle != null) {
                                                        id = R.id.toolbar;
                                                        // toolbar and topContainer are the last two checks,
                                                        // and neither becomes a field.
                                                        MaterialToolbar toolbar = ViewUtils.findChildViewById(R.id.toolbar, rootView);
                                                        if (toolbar != null) {
                                                          id = R.id.topContainer;
                                                          LinearLayout topContainer = ViewUtils.findChildViewById(R.id.topContainer, rootView);
                                                          if (topContainer != null) {
                                                            // The root cast runs only after all twenty-seven
                                                            // views are found. A root of another type therefore
                                                            // gives ClassCastException, not the missing-view
                                                            // error.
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
      // Any null lookup leaves the labeled block here; no success path reaches this line.
      break missingId;
    }
    // Example: if the first twenty-five lookups succeed and toolbar returns null, id still holds
    // R.id.toolbar and the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
