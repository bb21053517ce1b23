/*
 * Holds typed references to the views of the main screen's layout, so callers reach each one
 * through a field instead of looking it up by ID. The static bind method walks an already inflated
 * tree and fetches every required ID in a fixed sequence. It stops at the first ID that is absent
 * and turns it into a NullPointerException naming the resource. When all are present it casts the
 * root to CoordinatorLayout and hands the views to the constructor. The constructor stores them,
 * then points a second set of alias fields at the same objects, plus two looked up with
 * findViewById that may stay null.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gigamole.quatrograde.QuatroGradeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are public and final, so once built the binding is a fixed set of references to view
 * objects. If a view is later removed from the tree or replaced, its field still points at the old
 * object and nothing here refreshes it.
 */
public final class MainBinding implements ViewBinding {
  /**
   * The top of the bound tree and the value getRoot returns. When built by bind it is always a
   * CoordinatorLayout, and every other field was found among its descendants.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Also exposed as loadingIndicator. Both fields hold this one object, so visibility or any other
   * state set through one name is seen through the other.
   */
  @NonNull
  public final AVLoadingIndicatorView avdLoader;

  /**
   * This single container backs four alias fields: mapOverlayControls, buttonsOverlay,
   * cardContainer and mapControls. Changing its alpha, translation or layout params through any of
   * those names changes it for all of them. Code that fades overlays and code that shifts map
   * controls therefore act on the same view and can override each other.
   */
  @NonNull
  public final ConstraintLayout bottomButtonContainer;

  /**
   * Reached under the alias bottomSheetEvent as well; both names hold this same layout.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * The community sheet and its header have no alias fields. The alias sets cover the event sheet
   * and the place list, so code for this sheet must use these names.
   */
  @NonNull
  public final ConstraintLayout bottomSheetCommunity;

  @NonNull
  public final ImageView bottomSheetHeader;

  @NonNull
  public final ImageView bottomSheetHeaderCommunity;

  /**
   * Has no alias. Its header, bottomSheetPlaceHeader, is looked up by bind only to check that it
   * exists, and no field keeps it.
   */
  @NonNull
  public final ConstraintLayout bottomSheetPlace;

  /**
   * buttonBackToTop and buttonCommunityBackToTop are declared ImageView, not a button class. Only
   * View and ImageView methods are available through these fields.
   */
  @NonNull
  public final ImageView buttonBackToTop;

  @NonNull
  public final ConstraintLayout buttonBottomFilter;

  @NonNull
  public final ImageView buttonCommunityBackToTop;

  @NonNull
  public final CardView buttonCommunityMap;

  /**
   * Bound from the resource ID button_Drawer_Profile; the field name drops the underscores. The
   * alias drawerButton holds the same layout.
   */
  @NonNull
  public final ConstraintLayout buttonDrawerProfile;

  @NonNull
  public final MaterialButton buttonEmptyFilterResult;

  /**
   * buttonFilter, buttonFilterList and buttonFilterSmall have no aliases. Their counts sit in the
   * matching textViewFilterCount fields further down, which are not linked to them in any way
   * here.
   */
  @NonNull
  public final ImageButton buttonFilter;

  @NonNull
  public final ImageButton buttonFilterList;

  @NonNull
  public final ImageButton buttonFilterSmall;

  @NonNull
  public final MaterialButton buttonLocationError;

  @NonNull
  public final CardView buttonMap;

  @NonNull
  public final LinearLayout buttonRadius;

  @NonNull
  public final LinearLayout buttonRadiusSmall;

  /**
   * Aliased as locationOverlay, which is typed as plain View. Code using the alias sees only View
   * methods, while ImageButton methods need this field.
   */
  @NonNull
  public final ImageButton buttonReCenter;

  @NonNull
  public final MaterialButton buttonSearch;

  @NonNull
  public final ImageButton buttonSearchLarge;

  @NonNull
  public final ImageButton buttonSearchSmall;

  /**
   * Aliased twice, as bgOffsetContainer and buttonMapType. Both are this same ConstraintLayout,
   * and buttonMapType is not a separate button.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerDrawerEvent;

  @NonNull
  public final ConstraintLayout containerDrawerMessage;

  @NonNull
  public final ConstraintLayout containerDrawerNotification;

  /**
   * The four grade cards map one to one onto the badge aliases: containerEventGrade to badgeEvent,
   * containerMessageGrade to badgeMessage, containerNotificationGrade to badgeNotification and
   * containerProfileGrade to badgeProfile.
   */
  @NonNull
  public final MaterialCardView containerEventGrade;

  @NonNull
  public final ConstraintLayout containerFilter;

  @NonNull
  public final ConstraintLayout containerFilterSmall;

  @NonNull
  public final MaterialCardView containerMessageGrade;

  @NonNull
  public final MaterialCardView containerNotificationGrade;

  @NonNull
  public final MaterialCardView containerProfileGrade;

  @NonNull
  public final ConstraintLayout containerSearch;

  @NonNull
  public final ConstraintLayout containerSearchSmall;

  @NonNull
  public final CardView fabCreate;

  @NonNull
  public final CardView fabCreateSmall;

  /**
   * Aliased as imageViewMessage, and imageView39 below is aliased as imageViewEvent. Renaming
   * either resource ID means updating the bind lookup, while the alias names stay as they are.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewCloseBottomSheet;

  @NonNull
  public final ImageView imageViewCloseCommunity;

  @NonNull
  public final ImageView imageViewNotification;

  @NonNull
  public final CircleImageView imageViewProfile;

  /**
   * The selector images are aliased under different words: Activities becomes
   * imageViewCircleEvents, Places becomes imageViewCirclePlace and Community becomes
   * imageViewCirclePeople. Search for both names when changing one.
   */
  @NonNull
  public final ImageView imageViewSelectorActivities;

  @NonNull
  public final ImageView imageViewSelectorCommunity;

  @NonNull
  public final ImageView imageViewSelectorPlaces;

  @NonNull
  public final ImageView imageViewVerified;

  /**
   * These four grade views are stored. The two separate animation grade views that bind checks,
   * Big and Small, are never kept in any field.
   */
  @NonNull
  public final QuatroGradeView quatroGradeEvent;

  @NonNull
  public final QuatroGradeView quatroGradeMessage;

  @NonNull
  public final QuatroGradeView quatroGradeNotification;

  @NonNull
  public final QuatroGradeView quatroGradeProfile;

  /**
   * Aliased as recyclerViewList.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final EpoxyRecyclerView recyclerViewCommunity;

  /**
   * placesList and recyclerViewEventCards both point at this event map list, not at
   * recyclerViewPlaces. recyclerViewPlaces is aliased only as recyclerViewPlace, singular.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerViewEventMap;

  @NonNull
  public final EpoxyRecyclerView recyclerViewPlaces;

  /**
   * Aliased as layoutLoading, next to loadingIndicator, which is avdLoader.
   */
  @NonNull
  public final ConstraintLayout searchLoader;

  /**
   * Aliased as topOverlay, typed as View, although the object is a LinearLayout.
   */
  @NonNull
  public final LinearLayout segmentedCircleContainer;

  /**
   * Aliased as textViewEventBottomSheetTitle. It is separate from textViewBottomSheetTitle, which
   * has no alias.
   */
  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textViewBottomSheetTitle;

  /**
   * Aliased as radiusText, and textViewDistanceSmall is aliased as drawerRadiusText. Text set
   * through an alias lands in the same label.
   */
  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewDistanceSmall;

  /**
   * Bound from textView_Event_UnreadCount and aliased as textViewEventBadge.
   */
  @NonNull
  public final TextView textViewEventUnreadCount;

  @NonNull
  public final TextView textViewFilterCount;

  @NonNull
  public final TextView textViewFilterCountList;

  @NonNull
  public final TextView textViewFilterCountSmall;

  /**
   * Aliased as textViewProfileBadge, so the profile badge's text is this view's text. Likewise
   * textViewNotificationUnreadCount is aliased as textViewNotificationBadge, and
   * textViewUnreadCount as textViewMessageBadge.
   */
  @NonNull
  public final TextView textViewFriendsRequestCount;

  @NonNull
  public final TextView textViewNotificationUnreadCount;

  /**
   * Aliased as tabTitle.
   */
  @NonNull
  public final TextView textViewSegmented;

  @NonNull
  public final TextView textViewUnreadCount;

  @NonNull
  public final TextView textViewUserAroundMe;

  /**
   * An inflated ViewStub removes itself from its parent, yet these fields keep pointing at the
   * stub object. The place card and premium offer stubs also have aliases, stubPlaceCard and
   * stubPremiumOffer. Inflating through one name leaves the other referring to a stub that is no
   * longer in the tree, and inflating it again fails because it has no parent.
   */
  @NonNull
  public final ViewStub viewStubCommunityblock;

  @NonNull
  public final ViewStub viewStubPlaceCard;

  @NonNull
  public final ViewStub viewStubPremiumOffer;

  /**
   * Stores each argument in the field of the same name, then fills the alias fields. Java requires
   * each final field to be assigned exactly once before the constructor ends, which is why the
   * aliases declared after it are set here at its end. The constructor is public. Besides storing
   * arguments, it runs two findViewById lookups on rootView, so direct callers get the same
   * optional fields bind would produce.
   */
  public MainBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AVLoadingIndicatorView avdLoader,
      @NonNull final ConstraintLayout bottomButtonContainer,
      @NonNull final ConstraintLayout bottomSheet,
      @NonNull final ConstraintLayout bottomSheetCommunity,
      @NonNull final ImageView bottomSheetHeader,
      @NonNull final ImageView bottomSheetHeaderCommunity,
      @NonNull final ConstraintLayout bottomSheetPlace,
      @NonNull final ImageView buttonBackToTop,
      @NonNull final ConstraintLayout buttonBottomFilter,
      @NonNull final ImageView buttonCommunityBackToTop,
      @NonNull final CardView buttonCommunityMap,
      @NonNull final ConstraintLayout buttonDrawerProfile,
      @NonNull final MaterialButton buttonEmptyFilterResult,
      @NonNull final ImageButton buttonFilter, @NonNull final ImageButton buttonFilterList,
      @NonNull final ImageButton buttonFilterSmall,
      @NonNull final MaterialButton buttonLocationError, @NonNull final CardView buttonMap,
      @NonNull final LinearLayout buttonRadius, @NonNull final LinearLayout buttonRadiusSmall,
      @NonNull final ImageButton buttonReCenter, @NonNull final MaterialButton buttonSearch,
      @NonNull final ImageButton buttonSearchLarge, @NonNull final ImageButton buttonSearchSmall,
      @NonNull final ConstraintLayout constraintLayout,
      @NonNull final ConstraintLayout containerDrawerEvent,
      @NonNull final ConstraintLayout containerDrawerMessage,
      @NonNull final ConstraintLayout containerDrawerNotification,
      @NonNull final MaterialCardView containerEventGrade,
      @NonNull final ConstraintLayout containerFilter,
      @NonNull final ConstraintLayout containerFilterSmall,
      @NonNull final MaterialCardView containerMessageGrade,
      @NonNull final MaterialCardView containerNotificationGrade,
      @NonNull final MaterialCardView containerProfileGrade,
      @NonNull final ConstraintLayout containerSearch,
      @NonNull final ConstraintLayout containerSearchSmall, @NonNull final CardView fabCreate,
      @NonNull final CardView fabCreateSmall, @NonNull final ImageView imageView,
      @NonNull final ImageView imageView39, @NonNull final ImageView imageViewClose,
      @NonNull final ImageView imageViewCloseBottomSheet,
      @NonNull final ImageView imageViewCloseCommunity,
      @NonNull final ImageView imageViewNotification,
      @NonNull final CircleImageView imageViewProfile,
      @NonNull final ImageView imageViewSelectorActivities,
      @NonNull final ImageView imageViewSelectorCommunity,
      @NonNull final ImageView imageViewSelectorPlaces, @NonNull final ImageView imageViewVerified,
      @NonNull final QuatroGradeView quatroGradeEvent,
      @NonNull final QuatroGradeView quatroGradeMessage,
      @NonNull final QuatroGradeView quatroGradeNotification,
      @NonNull final QuatroGradeView quatroGradeProfile,
      @NonNull final EpoxyRecyclerView recyclerView,
      @NonNull final EpoxyRecyclerView recyclerViewCommunity,
      @NonNull final EpoxyRecyclerView recyclerViewEventMap,
      @NonNull final EpoxyRecyclerView recyclerViewPlaces,
      @NonNull final ConstraintLayout searchLoader,
      @NonNull final LinearLayout segmentedCircleContainer, @NonNull final TextView textView24,
      @NonNull final TextView textViewBottomSheetTitle, @NonNull final TextView textViewDistance,
      @NonNull final TextView textViewDistanceSmall,
      @NonNull final TextView textViewEventUnreadCount,
      @NonNull final TextView textViewFilterCount,
      @NonNull final TextView textViewFilterCountList,
      @NonNull final TextView textViewFilterCountSmall,
      @NonNull final TextView textViewFriendsRequestCount,
      @NonNull final TextView textViewNotificationUnreadCount,
      @NonNull final TextView textViewSegmented, @NonNull final TextView textViewUnreadCount,
      @NonNull final TextView textViewUserAroundMe,
      @NonNull final ViewStub viewStubCommunityblock, @NonNull final ViewStub viewStubPlaceCard,
      @NonNull final ViewStub viewStubPremiumOffer) {
    // The plain fields are set first. The later alias assignments read some of them back through
    // this, which works only because these assignments run before them.
    this.rootView = rootView;
    this.avdLoader = avdLoader;
    this.bottomButtonContainer = bottomButtonContainer;
    this.bottomSheet = bottomSheet;
    this.bottomSheetCommunity = bottomSheetCommunity;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetHeaderCommunity = bottomSheetHeaderCommunity;
    this.bottomSheetPlace = bottomSheetPlace;
    this.buttonBackToTop = buttonBackToTop;
    this.buttonBottomFilter = buttonBottomFilter;
    this.buttonCommunityBackToTop = buttonCommunityBackToTop;
    this.buttonCommunityMap = buttonCommunityMap;
    this.buttonDrawerProfile = buttonDrawerProfile;
    this.buttonEmptyFilterResult = buttonEmptyFilterResult;
    this.buttonFilter = buttonFilter;
    this.buttonFilterList = buttonFilterList;
    this.buttonFilterSmall = buttonFilterSmall;
    this.buttonLocationError = buttonLocationError;
    this.buttonMap = buttonMap;
    this.buttonRadius = buttonRadius;
    this.buttonRadiusSmall = buttonRadiusSmall;
    this.buttonReCenter = buttonReCenter;
    this.buttonSearch = buttonSearch;
    this.buttonSearchLarge = buttonSearchLarge;
    this.buttonSearchSmall = buttonSearchSmall;
    this.constraintLayout = constraintLayout;
    this.containerDrawerEvent = containerDrawerEvent;
    this.containerDrawerMessage = containerDrawerMessage;
    this.containerDrawerNotification = containerDrawerNotification;
    this.containerEventGrade = containerEventGrade;
    this.containerFilter = containerFilter;
    this.containerFilterSmall = containerFilterSmall;
    this.containerMessageGrade = containerMessageGrade;
    this.containerNotificationGrade = containerNotificationGrade;
    this.containerProfileGrade = containerProfileGrade;
    this.containerSearch = containerSearch;
    this.containerSearchSmall = containerSearchSmall;
    this.fabCreate = fabCreate;
    this.fabCreateSmall = fabCreateSmall;
    this.imageView = imageView;
    this.imageView39 = imageView39;
    this.imageViewClose = imageViewClose;
    this.imageViewCloseBottomSheet = imageViewCloseBottomSheet;
    this.imageViewCloseCommunity = imageViewCloseCommunity;
    this.imageViewNotification = imageViewNotification;
    this.imageViewProfile = imageViewProfile;
    this.imageViewSelectorActivities = imageViewSelectorActivities;
    this.imageViewSelectorCommunity = imageViewSelectorCommunity;
    this.imageViewSelectorPlaces = imageViewSelectorPlaces;
    this.imageViewVerified = imageViewVerified;
    this.quatroGradeEvent = quatroGradeEvent;
    this.quatroGradeMessage = quatroGradeMessage;
    this.quatroGradeNotification = quatroGradeNotification;
    this.quatroGradeProfile = quatroGradeProfile;
    this.recyclerView = recyclerView;
    this.recyclerViewCommunity = recyclerViewCommunity;
    this.recyclerViewEventMap = recyclerViewEventMap;
    this.recyclerViewPlaces = recyclerViewPlaces;
    this.searchLoader = searchLoader;
    this.segmentedCircleContainer = segmentedCircleContainer;
    this.textView24 = textView24;
    this.textViewBottomSheetTitle = textViewBottomSheetTitle;
    this.textViewDistance = textViewDistance;
    this.textViewDistanceSmall = textViewDistanceSmall;
    this.textViewEventUnreadCount = textViewEventUnreadCount;
    this.textViewFilterCount = textViewFilterCount;
    this.textViewFilterCountList = textViewFilterCountList;
    this.textViewFilterCountSmall = textViewFilterCountSmall;
    this.textViewFriendsRequestCount = textViewFriendsRequestCount;
    this.textViewNotificationUnreadCount = textViewNotificationUnreadCount;
    this.textViewSegmented = textViewSegmented;
    this.textViewUnreadCount = textViewUnreadCount;
    this.textViewUserAroundMe = textViewUserAroundMe;
    this.viewStubCommunityblock = viewStubCommunityblock;
    this.viewStubPlaceCard = viewStubPlaceCard;
    this.viewStubPremiumOffer = viewStubPremiumOffer;
    // From here every assignment is an alias: the same object as an earlier parameter, never a
    // copy. For example, loadingIndicator == avdLoader holds by reference.
    this.loadingIndicator = avdLoader;
    this.layoutLoading = searchLoader;
    this.textViewProfileBadge = textViewFriendsRequestCount;
    this.textViewNotificationBadge = textViewNotificationUnreadCount;
    this.textViewMessageBadge = textViewUnreadCount;
    this.textViewEventBadge = textViewEventUnreadCount;
    this.textViewEventBottomSheetTitle = textView24;
    this.imageViewCircleEvents = imageViewSelectorActivities;
    this.imageViewCirclePlace = imageViewSelectorPlaces;
    this.imageViewCirclePeople = imageViewSelectorCommunity;
    this.imageViewMessage = imageView;
    this.imageViewEvent = imageView39;
    this.badgeProfile = containerProfileGrade;
    this.badgeNotification = containerNotificationGrade;
    this.badgeMessage = containerMessageGrade;
    this.badgeEvent = containerEventGrade;
    this.stubPlaceCard = viewStubPlaceCard;
    this.stubPremiumOffer = viewStubPremiumOffer;
    this.recyclerViewPlace = recyclerViewPlaces;
    this.bottomSheetEvent = bottomSheet;
    this.mapOverlayControls = bottomButtonContainer;
    // Unlike the parameters, this view comes from findViewById on the root, which searches the
    // root and its descendants and returns null when no view carries the ID. This field therefore
    // has no @NonNull and callers must check it before use.
    this.viewEventMapBackground = rootView.findViewById(R.id.viewEventMapBackground);
    this.placesList = recyclerViewEventMap;
    // The same optional lookup, but into an ImageView. findViewById is generic, so if a view with
    // this ID exists but is not an ImageView, the implicit cast on this assignment throws
    // ClassCastException during construction.
    this.imageArrow = rootView.findViewById(R.id.imageArrow);
    // From here the aliases read fields that were just set rather than the parameters; each
    // resolves to the same object either way.
    this.recyclerViewList = this.recyclerView;
    this.recyclerViewEventCards = this.recyclerViewEventMap;
    this.radiusText = this.textViewDistance;
    this.drawerRadiusText = this.textViewDistanceSmall;
    this.drawerButton = this.buttonDrawerProfile;
    this.tabTitle = this.textViewSegmented;
    this.topOverlay = this.segmentedCircleContainer;
    this.searchOverlay = this.containerSearch;
    this.filterOverlay = this.containerFilter;
    this.buttonsOverlay = this.bottomButtonContainer;
    this.locationOverlay = this.buttonReCenter;
    this.bottomSheetArrow = this.bottomSheetHeader;
    this.cardContainer = this.bottomButtonContainer;
    this.bgOffsetContainer = this.constraintLayout;
    this.mapControls = this.bottomButtonContainer;
    // buttonMapType receives the same ConstraintLayout as bgOffsetContainer just above. Margin
    // changes made through either name move one view.
    this.buttonMapType = this.constraintLayout;
    // slidePanel is the small filter container, typed as View.
    this.slidePanel = this.containerFilterSmall;
  }

  /*
   * The views above under the names MainActivity uses: the loader, the drawer's badges and icons,
   * the segmented selector's circles, the stubs, the place list, the event sheet and the map's
   * overlay controls; and the carousel's background, which is optional.
   */
  public final AVLoadingIndicatorView loadingIndicator;
  public final ConstraintLayout layoutLoading;
  public final TextView textViewProfileBadge;
  public final TextView textViewNotificationBadge;
  public final TextView textViewMessageBadge;
  public final TextView textViewEventBadge;
  public final TextView textViewEventBottomSheetTitle;
  public final ImageView imageViewCircleEvents;
  public final ImageView imageViewCirclePlace;
  public final ImageView imageViewCirclePeople;
  public final ImageView imageViewMessage;
  public final ImageView imageViewEvent;
  public final MaterialCardView badgeProfile;
  public final MaterialCardView badgeNotification;
  public final MaterialCardView badgeMessage;
  public final MaterialCardView badgeEvent;
  public final ViewStub stubPlaceCard;
  public final ViewStub stubPremiumOffer;
  public final EpoxyRecyclerView recyclerViewPlace;
  public final ConstraintLayout bottomSheetEvent;
  public final ConstraintLayout mapOverlayControls;
  public final View viewEventMapBackground;
  /** the event card carousel, as the carousel's listeners name it */
  public final EpoxyRecyclerView placesList;
  /** the arrow of the place list sheet */
  public final ImageView imageArrow;

  /*
   * The same views under the names the map screen's listeners use: the event list and card carousel, the radius
   * labels, the drawer button, the mode title, the overlays that fade while a marker's sheet slides up, the event
   * sheet's arrow, the map controls (and the layout whose margins lift them above the sheet) and the small filter
   * panel that slides away in events mode.
   */
  public final EpoxyRecyclerView recyclerViewList;
  public final EpoxyRecyclerView recyclerViewEventCards;
  public final TextView radiusText;
  public final TextView drawerRadiusText;
  public final ConstraintLayout drawerButton;
  public final TextView tabTitle;
  /**
   * Several overlays in this group are typed as View, although they hold a LinearLayout,
   * ConstraintLayouts or an ImageButton. Callers needing the concrete type must use the original
   * field or cast.
   */
  public final View topOverlay;
  public final View searchOverlay;
  public final View filterOverlay;
  public final View buttonsOverlay;
  public final View locationOverlay;
  public final ImageView bottomSheetArrow;
  public final ConstraintLayout cardContainer;
  public final ConstraintLayout bgOffsetContainer;
  public final ConstraintLayout mapControls;
  public final ConstraintLayout buttonMapType;
  public final View slidePanel;

  /**
   * Returns the CoordinatorLayout stored at construction. For a binding made by bind, every other
   * field was found among this view's children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from an inflated tree. Each required ID is tried in turn, and the shared
   * local id always holds the ID of the latest attempt. When a lookup returns null, the break
   * leaves id on the missing one and the code after the block reports it. On success the method
   * returns from inside the block and never reaches the throw. Some lookups are only presence
   * checks whose results are discarded, so removing such a view from the layout still makes bind
   * fail.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the ID
    // that failed.
    int id;
    // A labeled block used as a forward jump. break missingId skips every later lookup and the
    // constructor call, and lands on the error report.
    missingId: {
      // The two animation grade views are required but not kept. If either is missing, bind aborts
      // even though no field would ever hold them.
      id = R.id.animationQuatroGradeViewBig;
      QuatroGradeView animationQuatroGradeViewBig = ViewBindings.findChildViewById(rootView, id);
      if (animationQuatroGradeViewBig == null) {
        break missingId;
      }

      id = R.id.animationQuatroGradeViewSmall;
      QuatroGradeView animationQuatroGradeViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (animationQuatroGradeViewSmall == null) {
        break missingId;
      }

      id = R.id.avdLoader;
      AVLoadingIndicatorView avdLoader = ViewBindings.findChildViewById(rootView, id);
      if (avdLoader == null) {
        break missingId;
      }

      id = R.id.bottomButtonContainer;
      ConstraintLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetCommunity;
      ConstraintLayout bottomSheetCommunity = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommunity == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeaderCommunity;
      ImageView bottomSheetHeaderCommunity = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderCommunity == null) {
        break missingId;
      }

      id = R.id.bottomSheetPlace;
      ConstraintLayout bottomSheetPlace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlace == null) {
        break missingId;
      }

      // Checked for presence only, like the animation views: bottomSheetPlace is stored, its
      // header is not.
      id = R.id.bottomSheetPlaceHeader;
      ImageView bottomSheetPlaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlaceHeader == null) {
        break missingId;
      }

      id = R.id.buttonBackToTop;
      ImageView buttonBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackToTop == null) {
        break missingId;
      }

      id = R.id.buttonBottomFilter;
      ConstraintLayout buttonBottomFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonBottomFilter == null) {
        break missingId;
      }

      id = R.id.buttonCommunityBackToTop;
      ImageView buttonCommunityBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommunityBackToTop == null) {
        break missingId;
      }

      id = R.id.buttonCommunityMap;
      CardView buttonCommunityMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommunityMap == null) {
        break missingId;
      }

      // The resource ID keeps its underscores while the local and field names drop them. Renaming
      // the ID in the layout changes the generated R.id name and needs a matching change here.
      id = R.id.button_Drawer_Profile;
      ConstraintLayout buttonDrawerProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonDrawerProfile == null) {
        break missingId;
      }

      id = R.id.buttonEmptyFilterResult;
      MaterialButton buttonEmptyFilterResult = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyFilterResult == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      ImageButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonFilterList;
      ImageButton buttonFilterList = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterList == null) {
        break missingId;
      }

      id = R.id.buttonFilterSmall;
      ImageButton buttonFilterSmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterSmall == null) {
        break missingId;
      }

      id = R.id.buttonLocationError;
      MaterialButton buttonLocationError = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocationError == null) {
        break missingId;
      }

      id = R.id.buttonMap;
      CardView buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.buttonRadius;
      LinearLayout buttonRadius = ViewBindings.findChildViewById(rootView, id);
      if (buttonRadius == null) {
        break missingId;
      }

      id = R.id.buttonRadiusSmall;
      LinearLayout buttonRadiusSmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonRadiusSmall == null) {
        break missingId;
      }

      id = R.id.buttonReCenter;
      ImageButton buttonReCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonReCenter == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.buttonSearchLarge;
      ImageButton buttonSearchLarge = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchLarge == null) {
        break missingId;
      }

      id = R.id.buttonSearchSmall;
      ImageButton buttonSearchSmall = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchSmall == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // constraintLayout10 and constraintLayout101 are also presence checks only; neither is
      // passed on.
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout101;
      ConstraintLayout constraintLayout101 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout101 == null) {
        break missingId;
      }

      id = R.id.container_drawer_event;
      ConstraintLayout containerDrawerEvent = ViewBindings.findChildViewById(rootView, id);
      if (containerDrawerEvent == null) {
        break missingId;
      }

      id = R.id.container_drawer_message;
      ConstraintLayout containerDrawerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerDrawerMessage == null) {
        break missingId;
      }

      id = R.id.container_drawer_notification;
      ConstraintLayout containerDrawerNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerDrawerNotification == null) {
        break missingId;
      }

      id = R.id.containerEventGrade;
      MaterialCardView containerEventGrade = ViewBindings.findChildViewById(rootView, id);
      if (containerEventGrade == null) {
        break missingId;
      }

      id = R.id.containerFilter;
      ConstraintLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.containerFilterSmall;
      ConstraintLayout containerFilterSmall = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterSmall == null) {
        break missingId;
      }

      id = R.id.containerMessageGrade;
      MaterialCardView containerMessageGrade = ViewBindings.findChildViewById(rootView, id);
      if (containerMessageGrade == null) {
        break missingId;
      }

      id = R.id.containerNotificationGrade;
      MaterialCardView containerNotificationGrade = ViewBindings.findChildViewById(rootView, id);
      if (containerNotificationGrade == null) {
        break missingId;
      }

      id = R.id.containerProfileGrade;
      MaterialCardView containerProfileGrade = ViewBindings.findChildViewById(rootView, id);
      if (containerProfileGrade == null) {
        break missingId;
      }

      id = R.id.containerSearch;
      ConstraintLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.containerSearchSmall;
      ConstraintLayout containerSearchSmall = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchSmall == null) {
        break missingId;
      }

      id = R.id.fabCreate;
      CardView fabCreate = ViewBindings.findChildViewById(rootView, id);
      if (fabCreate == null) {
        break missingId;
      }

      id = R.id.fabCreateSmall;
      CardView fabCreateSmall = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateSmall == null) {
        break missingId;
      }

      // guideline2 is a ConstraintLayout Guideline, a positioning helper. It is required to exist
      // but not stored.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewCloseBottomSheet;
      ImageView imageViewCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseBottomSheet == null) {
        break missingId;
      }

      id = R.id.imageViewCloseCommunity;
      ImageView imageViewCloseCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseCommunity == null) {
        break missingId;
      }

      id = R.id.imageViewNotification;
      ImageView imageViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotification == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.imageViewSelectorActivities;
      ImageView imageViewSelectorActivities = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectorActivities == null) {
        break missingId;
      }

      id = R.id.imageViewSelectorCommunity;
      ImageView imageViewSelectorCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectorCommunity == null) {
        break missingId;
      }

      id = R.id.imageViewSelectorPlaces;
      ImageView imageViewSelectorPlaces = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectorPlaces == null) {
        break missingId;
      }

      id = R.id.imageViewVerified;
      ImageView imageViewVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVerified == null) {
        break missingId;
      }

      // The map fragment's container must exist, but the binding keeps no reference to it. Code
      // that needs the container has to find it again.
      id = R.id.mapFragmentContainer;
      FragmentContainerView mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      // Reached only after every earlier lookup succeeded. The cast is not checked against the
      // layout: if the inflated root is not a CoordinatorLayout, it throws ClassCastException
      // rather than the missing-view error, and the lookups after it never run.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      // Lookups continue after the cast. A missing view from here on still reaches the same
      // NullPointerException path, because each step still sets id first.
      id = R.id.quatroGradeEvent;
      QuatroGradeView quatroGradeEvent = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeEvent == null) {
        break missingId;
      }

      id = R.id.quatroGradeMessage;
      QuatroGradeView quatroGradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeMessage == null) {
        break missingId;
      }

      id = R.id.quatroGradeNotification;
      QuatroGradeView quatroGradeNotification = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeNotification == null) {
        break missingId;
      }

      id = R.id.quatroGradeProfile;
      QuatroGradeView quatroGradeProfile = ViewBindings.findChildViewById(rootView, id);
      if (quatroGradeProfile == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCommunity;
      EpoxyRecyclerView recyclerViewCommunity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCommunity == null) {
        break missingId;
      }

      id = R.id.recyclerViewEventMap;
      EpoxyRecyclerView recyclerViewEventMap = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEventMap == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlaces;
      EpoxyRecyclerView recyclerViewPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlaces == null) {
        break missingId;
      }

      id = R.id.searchLoader;
      ConstraintLayout searchLoader = ViewBindings.findChildViewById(rootView, id);
      if (searchLoader == null) {
        break missingId;
      }

      id = R.id.segmentedCircleContainer;
      LinearLayout segmentedCircleContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedCircleContainer == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textViewBottomSheetTitle;
      TextView textViewBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewDistanceSmall;
      TextView textViewDistanceSmall = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanceSmall == null) {
        break missingId;
      }

      // The event and community subtitle views, textViewEventSub here and textViewcommunitySub
      // below, are required but discarded.
      id = R.id.textViewEventSub;
      TextView textViewEventSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventSub == null) {
        break missingId;
      }

      // Another ID with underscores, textView_Event_UnreadCount, bound to a field without them.
      // The same holds for textView_Notification_UnreadCount and textView_UnreadCount.
      id = R.id.textView_Event_UnreadCount;
      TextView textViewEventUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventUnreadCount == null) {
        break missingId;
      }

      id = R.id.textViewFilterCount;
      TextView textViewFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterCount == null) {
        break missingId;
      }

      id = R.id.textViewFilterCountList;
      TextView textViewFilterCountList = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterCountList == null) {
        break missingId;
      }

      id = R.id.textViewFilterCountSmall;
      TextView textViewFilterCountSmall = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterCountSmall == null) {
        break missingId;
      }

      id = R.id.textViewFriendsRequestCount;
      TextView textViewFriendsRequestCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFriendsRequestCount == null) {
        break missingId;
      }

      id = R.id.textView_Notification_UnreadCount;
      TextView textViewNotificationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationUnreadCount == null) {
        break missingId;
      }

      id = R.id.textViewSegmented;
      TextView textViewSegmented = ViewBindings.findChildViewById(rootView, id);
      if (textViewSegmented == null) {
        break missingId;
      }

      id = R.id.textView_UnreadCount;
      TextView textViewUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnreadCount == null) {
        break missingId;
      }

      id = R.id.textViewUserAroundMe;
      TextView textViewUserAroundMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserAroundMe == null) {
        break missingId;
      }

      id = R.id.textViewcommunitySub;
      TextView textViewcommunitySub = ViewBindings.findChildViewById(rootView, id);
      if (textViewcommunitySub == null) {
        break missingId;
      }

      // view19, view20, view20s and view21 are fetched as plain View and thrown away. Each must
      // still exist for bind to succeed.
      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view20s;
      View view20s = ViewBindings.findChildViewById(rootView, id);
      if (view20s == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      // Stub lookups assume the stubs have not been inflated yet. An inflated ViewStub removes
      // itself from its parent and can no longer be found here as a stub.
      id = R.id.viewStubCommunityblock;
      ViewStub viewStubCommunityblock = ViewBindings.findChildViewById(rootView, id);
      if (viewStubCommunityblock == null) {
        break missingId;
      }

      id = R.id.viewStubPlaceCard;
      ViewStub viewStubPlaceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewStubPlaceCard == null) {
        break missingId;
      }

      id = R.id.viewStubPremiumOffer;
      ViewStub viewStubPremiumOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewStubPremiumOffer == null) {
        break missingId;
      }

      // Arguments follow the constructor's declared order. Many neighbours share a type, for
      // example runs of TextViews, ImageViews and ConstraintLayouts, so swapping two would still
      // compile and silently bind the wrong view. The constructor then runs its two optional
      // lookups, so the returned binding may still hold nulls in viewEventMapBackground and
      // imageArrow.
      return new MainBinding(rootView_, avdLoader, bottomButtonContainer, bottomSheet,
          bottomSheetCommunity, bottomSheetHeader, bottomSheetHeaderCommunity,
          bottomSheetPlace, buttonBackToTop, buttonBottomFilter,
          buttonCommunityBackToTop, buttonCommunityMap, buttonDrawerProfile,
          buttonEmptyFilterResult, buttonFilter, buttonFilterList, buttonFilterSmall,
          buttonLocationError, buttonMap, buttonRadius, buttonRadiusSmall,
          buttonReCenter, buttonSearch, buttonSearchLarge, buttonSearchSmall,
          constraintLayout, containerDrawerEvent, containerDrawerMessage,
          containerDrawerNotification, containerEventGrade, containerFilter,
          containerFilterSmall, containerMessageGrade, containerNotificationGrade,
          containerProfileGrade, containerSearch, containerSearchSmall,
          fabCreate, fabCreateSmall, imageView, imageView39, imageViewClose,
          imageViewCloseBottomSheet, imageViewCloseCommunity, imageViewNotification,
          imageViewProfile, imageViewSelectorActivities, imageViewSelectorCommunity,
          imageViewSelectorPlaces, imageViewVerified, quatroGradeEvent,
          quatroGradeMessage, quatroGradeNotification, quatroGradeProfile, recyclerView,
          recyclerViewCommunity, recyclerViewEventMap, recyclerViewPlaces, searchLoader,
          segmentedCircleContainer, textView24, textViewBottomSheetTitle,
          textViewDistance, textViewDistanceSmall, textViewEventUnreadCount,
          textViewFilterCount, textViewFilterCountList, textViewFilterCountSmall,
          textViewFriendsRequestCount, textViewNotificationUnreadCount, textViewSegmented,
          textViewUnreadCount, textViewUserAroundMe, viewStubCommunityblock,
          viewStubPlaceCard, viewStubPremiumOffer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing buttonMap yields a message ending in :id/buttonMap
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a partial binding. Either every required view was
    // found, or the caller gets this exception with the fixed prefix followed by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
