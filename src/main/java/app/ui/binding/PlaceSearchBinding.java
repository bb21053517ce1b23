/*
 * Keeps typed references to a large CoordinatorLayout-rooted layout. It holds a search box, four
 * Epoxy lists, two bottom-sheet ConstraintLayouts, two Material buttons, a place-card FrameLayout,
 * four close/back icons and several text views. bind looks up twenty-six child IDs in a fixed
 * order. Twenty-two of the found views go to the constructor, and the other four are only checked
 * for presence. The first ID that is not found stops the chain, and its resource name goes into a
 * NullPointerException. getRoot returns the root passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds twenty-three final fields, the root plus twenty-two children, each assigned once in the
 * constructor.
 */
public final class PlaceSearchBinding implements ViewBinding {
    /**
     * An AVLoadingIndicatorView found under the ID avdLoader.
     */
    public final AVLoadingIndicatorView avdLoader;
    /**
     * Held as a LinearLayout, so the element with this ID must be a LinearLayout or one of its
     * subclasses for the cast in bind to succeed.
     */
    public final LinearLayout badgeUserChoice;
    /**
     * bottomSheet and bottomSheetPlaceDetail are two separate ConstraintLayouts from two IDs, so
     * code can change either one without touching the other.
     */
    public final ConstraintLayout bottomSheet;
    public final ConstraintLayout bottomSheetPlaceDetail;
    public final MaterialButton buttonDiscover;
    public final MaterialButton buttonSearch;
    /**
     * Kept under its layout ID as it stands.
     */
    public final ConstraintLayout constraintLayout20;
    /**
     * A FrameLayout found under containerPlaceCard.
     */
    public final FrameLayout containerPlaceCard;
    public final EditText editTextSearch;
    public final ImageView imageViewBack;
    public final ImageView imageViewClose;
    public final ImageView imageViewCloseBottomSheet;
    public final ImageView imageViewCloseSearch;
    /**
     * The four Epoxy lists come from four distinct IDs, recyclerView, recyclerViewPlaces,
     * recyclerViewSearch and recyclerViewchip, so each can be given its own models.
     */
    public final EpoxyRecyclerView recyclerView;
    public final EpoxyRecyclerView recyclerViewPlaces;
    public final EpoxyRecyclerView recyclerViewSearch;
    public final EpoxyRecyclerView recyclerViewchip;
    /**
     * The root is a CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings
     * here, and bind casts to that type.
     */
    public final CoordinatorLayout rootView;
    public final TextView textViewBottomSheetTitle;
    public final TextView textViewLocation;
    public final TextView textViewPromotedText;
    public final TextView textViewplaceName;
    /**
     * Last field, filled from the constructor's last parameter, which bind supplies from the
     * topContainer lookup.
     */
    public final ConstraintLayout topContainer;

    /**
     * Parameters follow the field names in character-code order, with uppercase before lowercase,
     * so recyclerViewSearch comes before recyclerViewchip and textViewPromotedText before
     * textViewplaceName. Parameter names do not match bind's locals: the ImageView parameters
     * imageView through imageView4 receive bind's imageView3 through imageView6, that is
     * imageViewBack, imageViewClose, imageViewCloseBottomSheet and imageViewCloseSearch.
     */
    public PlaceSearchBinding(CoordinatorLayout coordinatorLayout, AVLoadingIndicatorView aVLoadingIndicatorView, LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, MaterialButton materialButton, MaterialButton materialButton2, ConstraintLayout constraintLayout3, FrameLayout frameLayout, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, EpoxyRecyclerView epoxyRecyclerView, EpoxyRecyclerView epoxyRecyclerView2, EpoxyRecyclerView epoxyRecyclerView3, EpoxyRecyclerView epoxyRecyclerView4, TextView textView, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout4) {
        this.rootView = coordinatorLayout;
        this.avdLoader = aVLoadingIndicatorView;
        this.badgeUserChoice = linearLayout;
        this.bottomSheet = constraintLayout;
        this.bottomSheetPlaceDetail = constraintLayout2;
        this.buttonDiscover = materialButton;
        this.buttonSearch = materialButton2;
        this.constraintLayout20 = constraintLayout3;
        this.containerPlaceCard = frameLayout;
        this.editTextSearch = editText;
        this.imageViewBack = imageView;
        this.imageViewClose = imageView2;
        this.imageViewCloseBottomSheet = imageView3;
        this.imageViewCloseSearch = imageView4;
        this.recyclerView = epoxyRecyclerView;
        this.recyclerViewPlaces = epoxyRecyclerView2;
        this.recyclerViewSearch = epoxyRecyclerView3;
        this.recyclerViewchip = epoxyRecyclerView4;
        this.textViewBottomSheetTitle = textView;
        this.textViewLocation = textView2;
        this.textViewPromotedText = textView3;
        this.textViewplaceName = textView4;
        this.topContainer = constraintLayout4;
    }

    /**
     * Walks twenty-six nested lookups and reaches the constructor only when every one returns a
     * non-null view. Four of them are presence checks whose results are dropped:
     * bottomSheetPlaceDetailHeader, bottomSheetPlaceHeader, mapFragmentContainer and
     * searchcontainer.
     */
    public static PlaceSearchBinding bind(View view) {
        // i is set before each lookup so that, once a lookup returns null and the nest falls
        // through, it still holds that ID for the exception message.
        int i = R.id.avdLoader;
        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.avdLoader);
        if (aVLoadingIndicatorView != null) {
            i = R.id.badgeUserChoice;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.badgeUserChoice);
            if (linearLayout != null) {
                i = R.id.bottomSheet;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomSheet);
                if (constraintLayout != null) {
                    i = R.id.bottomSheetPlaceDetail;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomSheetPlaceDetail);
                    if (constraintLayout2 != null) {
                        // Required but not passed on: this ImageView local, and the one found
                        // under bottomSheetPlaceHeader just below, never reach the constructor,
                        // which is why the ImageViews that are kept start at imageView3.
                        i = R.id.bottomSheetPlaceDetailHeader;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetPlaceDetailHeader);
                        if (imageView != null) {
                            i = R.id.bottomSheetPlaceHeader;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetPlaceHeader);
                            if (imageView2 != null) {
                                i = R.id.buttonDiscover;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonDiscover);
                                if (materialButton != null) {
                                    i = R.id.buttonSearch;
                                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonSearch);
                                    if (materialButton2 != null) {
                                        i = R.id.constraintLayout20;
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout20);
                                        if (constraintLayout3 != null) {
                                            i = R.id.containerPlaceCard;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.containerPlaceCard);
                                            if (frameLayout != null) {
                                                i = R.id.editTextSearch;
                                                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editTextSearch);
                                                if (editText != null) {
                                                    // imageView3 is bind's third ImageView local but
                                                    // becomes the constructor's first ImageView
                                                    // argument, so it ends up in the imageViewBack
                                                    // field.
                                                    i = R.id.imageViewBack;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewBack);
                                                    if (imageView3 != null) {
                                                        i = R.id.imageViewClose;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewClose);
                                                        if (imageView4 != null) {
                                                            i = R.id.imageViewCloseBottomSheet;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewCloseBottomSheet);
                                                            if (imageView5 != null) {
                                                                i = R.id.imageViewCloseSearch;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewCloseSearch);
                                                                if (imageView6 != null) {
                                                                    // Only checked for existence: no field exposes this
                                                                    // FragmentContainerView, so code that needs the
                                                                    // container has to reach it some other way, yet a
                                                                    // layout without it still makes bind throw.
                                                                    i = R.id.mapFragmentContainer;
                                                                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.mapFragmentContainer);
                                                                    if (fragmentContainerView != null) {
                                                                        i = R.id.recyclerView;
                                                                        EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                                        if (epoxyRecyclerView != null) {
                                                                            i = R.id.recyclerViewPlaces;
                                                                            EpoxyRecyclerView epoxyRecyclerView2 = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewPlaces);
                                                                            if (epoxyRecyclerView2 != null) {
                                                                                i = R.id.recyclerViewSearch;
                                                                                EpoxyRecyclerView epoxyRecyclerView3 = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewSearch);
                                                                                if (epoxyRecyclerView3 != null) {
                                                                                    i = R.id.recyclerViewchip;
                                                                                    EpoxyRecyclerView epoxyRecyclerView4 = (EpoxyRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewchip);
                                                                                    if (epoxyRecyclerView4 != null) {
                                                                                        // Another presence-only check; the LinearLayout
                                                                                        // found under searchcontainer is dropped after the
                                                                                        // null test.
                                                                                        i = R.id.searchcontainer;
                                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.searchcontainer);
                                                                                        if (linearLayout2 != null) {
                                                                                            i = R.id.textViewBottomSheetTitle;
                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewBottomSheetTitle);
                                                                                            if (textView != null) {
                                                                                                i = R.id.textViewLocation;
                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewLocation);
                                                                                                if (textView2 != null) {
                                                                                                    i = R.id.textViewPromotedText;
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewPromotedText);
                                                                                                    if (textView3 != null) {
                                                                                                        i = R.id.textViewplaceName;
                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textViewplaceName);
                                                                                                        if (textView4 != null) {
                                                                                                            i = R.id.topContainer;
                                                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topContainer);
                                                                                                            if (constraintLayout4 != null) {
                                                                                                                // Passes the twenty-two kept views in the
                                                                                                                // constructor's parameter order, skipping imageView,
                                                                                                                // imageView2, fragmentContainerView and
                                                                                                                // linearLayout2; the root is cast rather than looked
                                                                                                                // up, so a non-CoordinatorLayout root fails here
                                                                                                                // with ClassCastException.
                                                                                                                return new PlaceSearchBinding((CoordinatorLayout) view, aVLoadingIndicatorView, linearLayout, constraintLayout, constraintLayout2, materialButton, materialButton2, constraintLayout3, frameLayout, editText, imageView3, imageView4, imageView5, imageView6, epoxyRecyclerView, epoxyRecyclerView2, epoxyRecyclerView3, epoxyRecyclerView4, textView, textView2, textView3, textView4, constraintLayout4);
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
        // Reached after the first null lookup. For example, if every ID through
        // imageViewCloseSearch resolves but mapFragmentContainer does not, the message names
        // mapFragmentContainer, and IDs after it such as recyclerView are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the CoordinatorLayout stored by the constructor, the same view bind received.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
