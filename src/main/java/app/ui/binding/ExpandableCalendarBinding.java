/*
 * Binds the views of a calendar panel under a ConstraintLayout root: a month CalendarView and a
 * WeekCalendarView, month arrows, expend and close controls, a streak area, a loader and an Epoxy
 * event list. bind walks seventeen required IDs in a fixed order and breaks out of the labeled
 * block at the first one absent, so the shared tail can throw with that ID's name. Three of those
 * IDs (bottomSheetHeader, monthContainer and textView21) must exist for bind to succeed but are
 * not passed on. The binding therefore exposes only fourteen child views, each set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ExpandableCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Month-grid calendar from the kizitonwose calendar library, found at R.id.calendarView.
   */
  @NonNull
  public final CalendarView calendar;

  /**
   * Week-row calendar found at R.id.calendarViewWeek; it is a separate view from calendar, and
   * both are required.
   */
  @NonNull
  public final WeekCalendarView weekCalendar;

  /**
   * Found at R.id.containerExpend; the related imageViewExpend and textViewExpend are bound to
   * expendImage and expendText.
   */
  @NonNull
  public final LinearLayout expendContainer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView expendImage;

  @NonNull
  public final ImageView fireImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView previousImage;

  /**
   * Loading indicator from the AVLoadingIndicatorView library, found at R.id.loader.
   */
  @NonNull
  public final AVLoadingIndicatorView loader;

  /**
   * Found under R.id.recyclerView, the same ID that HeaderListBinding looks up in its own layout.
   */
  @NonNull
  public final EpoxyRecyclerView eventList;

  @NonNull
  public final LinearLayout streakContainer;

  /**
   * Found at R.id.textViewActivityCount, an ID that PresenceSummaryBinding also uses in its own
   * layout.
   */
  @NonNull
  public final TextView activityCountText;

  @NonNull
  public final TextView expendText;

  @NonNull
  public final TextView monthText;

  public ExpandableCalendarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CalendarView calendar, @NonNull final WeekCalendarView weekCalendar,
      @NonNull final LinearLayout expendContainer, @NonNull final ImageView closeImage,
      @NonNull final ImageView expendImage, @NonNull final ImageView fireImage,
      @NonNull final ImageView nextImage, @NonNull final ImageView previousImage,
      @NonNull final AVLoadingIndicatorView loader, @NonNull final EpoxyRecyclerView eventList,
      @NonNull final LinearLayout streakContainer, @NonNull final TextView activityCountText,
      @NonNull final TextView expendText, @NonNull final TextView monthText) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.weekCalendar = weekCalendar;
    this.expendContainer = expendContainer;
    this.closeImage = closeImage;
    this.expendImage = expendImage;
    this.fireImage = fireImage;
    this.nextImage = nextImage;
    this.previousImage = previousImage;
    this.loader = loader;
    this.eventList = eventList;
    this.streakContainer = streakContainer;
    this.activityCountText = activityCountText;
    this.expendText = expendText;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableCalendarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The first required ID; the header image must be present but is not handed to the
      // constructor.
      id = R.id.bottomSheetHeader;
      ImageView bottomSheetHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendarViewWeek;
      WeekCalendarView weekCalendar = (WeekCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = R.id.containerExpend;
      LinearLayout containerExpend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerExpend == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewExpend;
      ImageView imageViewExpend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpend == null) {
        break missingId;
      }

      id = R.id.imageViewFire;
      ImageView imageViewFire = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFire == null) {
        break missingId;
      }

      id = R.id.imageViewNext;
      ImageView imageViewNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = R.id.imageViewPrevious;
      ImageView imageViewPrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrevious == null) {
        break missingId;
      }

      id = R.id.loader;
      AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Checked like the others but not stored, so a layout that lacks it still fails bind.
      id = R.id.monthContainer;
      LinearLayout monthContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (monthContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView eventList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.streakContainer;
      LinearLayout streakContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (streakContainer == null) {
        break missingId;
      }

      // Required but not stored, like bottomSheetHeader and monthContainer.
      id = R.id.textView21;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewActivityCount;
      TextView activityCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityCountText == null) {
        break missingId;
      }

      id = R.id.textViewExpend;
      TextView expendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expendText == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several arguments share a
      // type (five ImageViews, three TextViews, two LinearLayouts), so a swap would compile and
      // bind the wrong views.
      return new ExpandableCalendarBinding((ConstraintLayout) rootView, calendar, weekCalendar,
          containerExpend, imageViewClose, imageViewExpend, imageViewFire, imageViewNext,
          imageViewPrevious, loader, eventList, streakContainer, activityCountText, expendText,
          monthText);
    }
    // Reached only by a break; id holds the first ID, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
