/*
 * Shows a bottom sheet agenda with a month calendar, a one-week calendar strip and an event list,
 * all fed by an AgendaViewModel obtained through the application's factory. onCreateView inflates
 * the binding and gets the view model, and onViewCreated then wires the view model outputs into
 * LiveData observers. The calendarItems output sets up both calendars, and calendarMonthItems
 * refreshes the month header and streak badge through updateMonthHeader. The calendarType field is
 * shared by the expand toggle and the arrow buttons, so they act on the month or the week
 * calendar. If openFull is set, the sheet expands after a delay that onDismiss cancels.
 */
package com.sytazo.app.ui.event

import app.event.participants.CalendarDayAdapter
import app.event.participants.CalendarDayAdapterDelegate
import app.event.participants.CalendarMonthChangeListener
import app.event.participants.CalendarWeekAnimatorEndListener
import app.event.participants.CalendarWeekAnimatorStartListener
import app.event.participants.DayOfWeekHeaderAdapter
import agenda.MonthHeaderAdapter
import app.event.participants.WeekSelectedHandler
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import avatar.AvatarLoader
import app.ui.base.BaseBottomSheet
import calendar.CalendarType
import app.gradient.DebouncedHapticClickListener
import app.gradient.setClickAction
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.models.Event
import com.sytazo.app.ui.rating.RatingActivity
import app.ui.binding.EventCardBinding4
import app.ui.binding.ExpandableCalendarBinding
import app.share.InviteBottomSheet
import app.util.ViewUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.math.roundToInt

class AgendaBottomSheet : BaseBottomSheet() {

    lateinit var binding: ExpandableCalendarBinding
    /**
     * Null until onCreateView runs, and every later use goes through safe calls except the lazy
     * controller.
     */
    var viewModel: AgendaViewModel.ViewModel? = null
    /**
     * Read from the "extra.open.full" argument. When true, onViewCreated schedules the sheet to
     * expand fully.
     */
    var openFull = true

    /**
     * Tracks which calendar the toggle and arrows act on. It is set from the calendarType output
     * and flipped by each toggle tap.
     */
    var calendarType = CalendarType.MONTH

    /**
     * Set by updateMonthHeader. The calendarItems and calendarMonthItems observers read it to keep
     * the shown month when their data arrives again, and fall back to the current month while it
     * is null.
     */
    var selectedMonth: YearMonth? = null
    /**
     * When non-null, the week calendar scrolls to this day's week after setup instead of to today.
     */
    var selectedDay: LocalDate? = null

    /**
     * Main-looper handler that posts openRunnable. onDismiss removes that runnable so it does not
     * fire after the sheet closes.
     */
    val handler = Handler(Looper.getMainLooper())
    var openRunnable: Runnable? = null

    /**
     * Lazy because it needs requireActivity() and a non-null viewModel, so its first access must
     * come after onCreateView, as it does in onViewCreated.
     */
    val controller by lazy {
        AgendaController(
            requireActivity(),
            viewModel!!.inputs
        )
    }

    /**
     * Latest per-day event map from the calendarItems output.
     */
    var eventsByDate: Map<LocalDate, List<Event>>? = null
    /**
     * Per-month event lists from calendarMonthItems. updateMonthHeader counts the entries for the
     * shown month.
     */
    var monthEvents: Map<YearMonth, List<Event>>? = null

    var selectedDate: LocalDate? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createBottomSheetDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = ExpandableCalendarBinding.bind(
            inflater.inflate(R.layout.bottomsheet_agenda, container, false)
        )

        // The cast needs the host application to be CkApplication, since its appComponent supplies
        // the view model factory.
        val factory = (activity?.application as CkApplication).appComponent.viewModelFactory()
        this.viewModel =
            ViewModelProvider(this, factory).get(AgendaViewModel.ViewModel::class.java)

        // Leaves openFull at its default of true when there are no arguments.
        arguments?.getBoolean("extra.open.full")?.let {
            openFull = it
        }

        return binding.root
    }

    /**
     * Writes the capitalised full month name and year, for example "March 2024", and records the
     * month in selectedMonth. It then asks the view model for that month's items and styles the
     * streak badge from the cached monthEvents.
     */
    fun updateMonthHeader(yearMonth: YearMonth) {
        binding.monthText.text =
            yearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
                .capitalize() + " " + yearMonth.year

        selectedMonth = yearMonth

        // The badge below uses whatever monthEvents already holds. Fresh data comes back through
        // the calendarMonthItems observer, which calls this method again.
        viewModel?.inputs?.loadMonthItemsForCalendar(yearMonth)
        val weeks = monthEvents?.get(yearMonth)
        // A month with no map entry shows "0" in the muted colour.
        if (weeks == null) {
            binding.fireImage.imageTintList = ContextCompat.getColorStateList(requireContext(), R.color.black_50)
            binding.activityCountText.text = String.format(getString(R.string.event_streak_single), "0")
            binding.activityCountText.setTextColor(resources.getColor(R.color.black_50))
        } else {
            binding.activityCountText.setTextColor(resources.getColor(R.color.darkGrey))
            // Sizes 1–2 use the single-form string in dark grey, sizes 3–4 the plural string in
            // orange, and everything else red. An empty list, size 0, matches neither range and
            // takes the red branch.
            if (weeks.size in 1..<3) {
                binding.fireImage.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.darkGrey)
                binding.activityCountText.text =
                    String.format(getString(R.string.event_streak_single), weeks.size.toString())
            } else if (weeks.size in 3..<5) {
                binding.fireImage.imageTintList =  ContextCompat.getColorStateList(requireContext(), R.color.interest_orange)
                binding.activityCountText.text =
                    String.format(getString(R.string.event_streak_multiple), weeks.size.toString())
            } else {
                binding.fireImage.imageTintList =  ContextCompat.getColorStateList(requireContext(), R.color.flag_red)
                binding.activityCountText.text =
                    String.format(getString(R.string.event_streak_multiple), weeks.size.toString())
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        openRunnable?.let { handler.removeCallbacks(it) }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is created here on first access, so viewModel must already be set.
        binding.eventList.setController(controller)

        viewModel?.outputs
            ?.uiState()
            ?.observe(this, controller::setData)

        viewModel?.outputs?.calendarLoading()?.observe(this, this::calendarLoading)

        // Applies the stored calendar type. For WEEK, the month calendar is shrunk to the week
        // strip's current height and the arrow is turned to 180 degrees, matching the end state of
        // the toggle animation.
        viewModel?.outputs?.calendarType()?.observe(this) {
            when (it) {
                CalendarType.MONTH -> {
                    binding.expendText.text = getString(R.string.monthly)
                    ViewUtils.setVisible(binding.calendar, true)
                    ViewUtils.show(binding.weekCalendar)
                }

                CalendarType.WEEK -> {
                    binding.expendText.text = getString(R.string.weekly)
                    binding.expendImage.rotation = 180f
                    binding.calendar.layoutParams = binding.calendar.layoutParams.apply {
                        height = binding.weekCalendar.height
                    }
                    ViewUtils.show(binding.calendar)
                }
            }
            this.calendarType = it
        }

        viewModel?.outputs?.eventTypeClick()?.observe(this) {
            startActivity(
                EventListActivity.createIntent(
                    requireContext(),
                    it,
                    "agenda_list"
                )
            )
        }

        viewModel?.outputs?.eventClick()?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Events awaiting review open RatingActivity with the event id extra. All other events
            // open EventActivity.
            if (it.isWaitingForReview()) {
                val intent = Intent(requireContext(), RatingActivity::class.java)
                intent.putExtra("com.sytazo.app.event.id", it.getid())
                startActivity(intent)
            } else {
                startActivity(
                    EventActivity.IntentFactory.createIntent(
                        requireContext(),
                        it.getid(),
                        "agenda_list"
                    )
                )
            }
        }

        viewModel?.outputs?.createEventClick()?.observe(viewLifecycleOwner) {
            startActivity(Intent(context, CreateEventActivity::class.java))
            requireActivity().overridePendingTransition(
                R.anim.slide_in_bottom,
                R.anim.stay_out
            )
        }

        // Passes the emitted event and the source screen to an InviteBottomSheet shown in the
        // child fragment manager.
        viewModel?.outputs?.showShare()?.observe(this) {
            val bundle = Bundle()
            bundle.putString(
                "com.sytazo.app.screen.from",
                "agenda_list"
            )
            bundle.putSerializable("com.sytazo.app.event", it)
            val inviteFragment = InviteBottomSheet()
            inviteFragment.arguments = bundle
            inviteFragment.show(childFragmentManager, "AddFriendsFragment")
        }

        // Each emission rebuilds the binders and the setup for both calendars, then restores the
        // position from selectedMonth and selectedDay, so a refresh keeps the user's place.
        viewModel?.outputs?.calendarItems()?.observe(this) { data ->
            this.eventsByDate = data
            // Despite the names, this is the locale's first day of the week, and daysOfWeek
            // rotates the enum to start there. For SUNDAY (ordinal 6), 7 − 6 = 1, giving [SUNDAY]
            // + [MONDAY..SATURDAY]. For MONDAY (ordinal 0), 7 − 0 = 7, so takeLast keeps all seven
            // and dropLast leaves none.
            val lastDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            val thirdFromLastDay = 7 - lastDayOfWeek.ordinal
            val daysOfWeek = (DayOfWeek.values().takeLast(thirdFromLastDay) + DayOfWeek.values().dropLast(thirdFromLastDay))

            // get month
            val currentMonth = YearMonth.now()
            // The month calendar spans 80 months back to 50 months ahead of now, and the week
            // calendar below covers the same span.
            val startMonth = currentMonth.minusMonths(80)
            val endMonth = currentMonth.plusMonths(50)
            binding.calendar.dayBinder = CalendarDayAdapterDelegate(this)
            binding.calendar.monthHeaderBinder = MonthHeaderAdapter(this, daysOfWeek)
            val firstDay = daysOfWeek.first()

            binding.calendar.setup(startMonth, endMonth, firstDay)


            selectedMonth?.let { binding.calendar.scrollToMonth(it) } ?: run { binding.calendar.scrollToMonth(currentMonth) }

            val calendarScrollListener = CalendarMonthChangeListener(this)
            binding.calendar.monthScrollListener = calendarScrollListener


            val fifthDayOfWeek = CalendarDayAdapter(this)
            binding.weekCalendar.dayBinder = fifthDayOfWeek.forWeeks()
            binding.weekCalendar.weekHeaderBinder = DayOfWeekHeaderAdapter(this, daysOfWeek)

            // The week strip starts at ViewUtils.firstDay of the start month and ends on the last
            // day of the end month.
            val currentWeekStart = ViewUtils.firstDay(startMonth)
            val currentWeekEnd = endMonth.atEndOfMonth()
            binding.weekCalendar.setup(currentWeekStart, currentWeekEnd, firstDay)

            selectedDay?.let { binding.weekCalendar.scrollToWeek(it) } ?: run {
                binding.weekCalendar.scrollToDate(
                    LocalDate.now()
                )
            }

            val weekCalendarScrollListener = WeekSelectedHandler(this)
            binding.weekCalendar.weekScrollListener = weekCalendarScrollListener
        }

        // Falls back to the current month when no month has been selected yet.
        viewModel?.outputs?.calendarMonthItems()?.observe(this) { data ->
            this.monthEvents = data
            selectedMonth?.let {
                updateMonthHeader(it)
            } ?: run { updateMonthHeader(ViewUtils.toYearMonth(LocalDate.now())) }
        }

        // Set up UI event listeners different from recyclerview
        binding.closeImage.setOnClickListener(DebouncedHapticClickListener(300) { dismiss() })
        // Flips calendarType, saves it in shared preferences, and then animates the month
        // calendar's height between its full height and one week row.
        binding.expendContainer.setOnClickListener(DebouncedHapticClickListener(300) {
            if (calendarType == CalendarType.MONTH) {
                binding.expendText.text = getString(R.string.weekly)
                calendarType = CalendarType.WEEK
            } else {
                binding.expendText.text = getString(R.string.monthly)
                calendarType = CalendarType.MONTH
            }

            viewModel?.environment?.sharedPreferences?.setPrefAgendaCalendarType(calendarType)

            // True when the new type is WEEK. The height then runs from the full month height down
            // to the week height, and the other way when switching back to MONTH.
            val isExpanding = calendarType == CalendarType.WEEK
            val currentWeekHeight = binding.weekCalendar.height
            // Full month height is the number of week rows in the first visible month times the
            // week strip height. For example, 6 rows × 48 px gives 288 px. With no visible month
            // it is 0.
            val currentMonthCalendarHeight = binding.calendar.findFirstVisibleMonth()?.weekDays?.size?.times(
                currentWeekHeight
            ) ?: 0

            val animator = ValueAnimator.ofInt(
                if (isExpanding) currentMonthCalendarHeight else currentWeekHeight,
                if (isExpanding) currentWeekHeight else currentMonthCalendarHeight
            ).apply {
                addUpdateListener { animation ->
                    binding.calendar.layoutParams = binding.calendar.layoutParams.apply {
                        height = animation.animatedValue as Int
                    }
                }
            }

            // Both listeners receive this fragment and the direction, and run at the start and end
            // of the height animation.
            animator.addListener(CalendarWeekAnimatorStartListener(this, isExpanding))

            animator.addListener(CalendarWeekAnimatorEndListener(this, isExpanding))

            // Set a common duration for both sets of animations
            animator.duration = 250
            animator.start()

            // The arrow turns from 0 to 180 degrees when switching to WEEK and back from 180 to 0
            // for MONTH, over the same 250 ms as the height change.
            val fromAndValue = if (calendarType == CalendarType.MONTH) { 180f } else { 0f}
            val toAndValue = if (calendarType == CalendarType.MONTH) { 0f } else {  180f}
            val rotateAnimator = ObjectAnimator.ofFloat(
                binding.expendImage, View.ROTATION, fromAndValue, toAndValue)
            rotateAnimator.duration = 250
            rotateAnimator.interpolator = AnticipateInterpolator()
            rotateAnimator.start()

        })
        // In MONTH mode this scrolls to the month after the first visible one. In WEEK mode it
        // scrolls one week past the first day of the first visible week. No other type is handled.
        binding.nextImage.setClickAction {
            if (calendarType == CalendarType.MONTH) {
                binding.calendar.findFirstVisibleMonth()?.let { month ->
                    val newMonth = ViewUtils.nextMonth(month.yearMonth)
                    binding.calendar.smoothScrollToMonth(newMonth)
                }
            } else if (calendarType == CalendarType.WEEK) {
                binding.weekCalendar.findFirstVisibleWeek()?.let { week ->
                    val currentDay = LocalDate.from(week.days.first().date)
                    binding.weekCalendar.smoothScrollToWeek(currentDay.plusWeeks(1))
                }
            }
        }
        // Mirrors the next button: one month back in MONTH mode, one week back in WEEK mode.
        binding.previousImage.setClickAction {
            if (calendarType == CalendarType.MONTH) {
                binding.calendar.findFirstVisibleMonth()?.let { month ->
                    val previousMonth = ViewUtils.previousMonth(month.yearMonth)
                    binding.calendar.smoothScrollToMonth(previousMonth)
                }
            } else if (calendarType == CalendarType.WEEK) {
                binding.weekCalendar.findFirstVisibleWeek()?.let {
                    val currentDay = LocalDate.from(it.days.first().date)
                    binding.weekCalendar.smoothScrollToWeek(currentDay.minusWeeks(1))
                }
            }
        }

        // Expands the sheet 500 ms after the view is created. The runnable is kept in openRunnable
        // so onDismiss can cancel it.
        if (openFull) {
            openRunnable = Runnable {
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }.also {
                handler.postDelayed(it, (5 * 100).toLong())
            }
        }
    }

    /**
     * Shows the loader while loading and the streak container otherwise, so only one of them is
     * visible at a time.
     */
    fun calendarLoading(isLoading: Boolean) {
        ViewUtils.setVisible(binding.loader, isLoading)
        ViewUtils.setVisible(binding.streakContainer, !isLoading)
    }

    /**
     * Styles one calendar day cell from its events. Null or empty input clears the image and hides
     * both heart views, and only null also shows the date text. When the user participates in any
     * of the events, the first event's banner fills the cell. Otherwise the heart image is shown
     * and the date turns dark grey.
     */
    fun bindEventCard(events: List<Event>?, eventCard: EventCardBinding4) {
        if (events != null) {
            if (events.isEmpty()) {
                Glide.with(requireContext()).clear(eventCard.eventImage)
                eventCard.eventImage.background = null
                ViewUtils.setVisible(eventCard.heartAnimation, false)
                ViewUtils.setVisible(eventCard.heartImage, false)
            } else {
                if (events.any { it.isParticipant() }) {
                    val imageView = eventCard.eventImage
                    // The banner comes from the first event in the list, which need not be the
                    // event the user participates in.
                    val event = events.first()
                    // Unsplash banners load the small URL from bannerProviderData. Next comes a
                    // direct bannerUrl. Failing both, the cell gets 16-dp-style padding and an
                    // interest avatar with its placeholder.
                    if (event.bannerProvider == "unsplash") {
                        imageView.setPadding(0, 0, 0, 0)
                        Glide.with(imageView.context)
                            .load(event.bannerProviderData?.urls?.small)
                            .into(imageView)
                    } else if (event.hasBannerUrl()) {
                        imageView.setPadding(0, 0, 0, 0)
                        Glide.with(imageView.context)
                            .load(event.bannerUrl)
                            .into(imageView)
                    } else {
                        val padding = imageView.context.resources
                            .getDimension(R.dimen.margin_cell_16).roundToInt()
                        imageView.setPadding(padding, padding, padding, padding)
                        AvatarLoader.setPlaceholder(imageView, event.interest)
                        Glide.with(imageView.context)
                            .asDrawable()
                            .load(AvatarLoader.setImage(imageView, event.interest))
                            .into(imageView)
                    }
                    ViewUtils.setVisible(eventCard.dateText, false)
                } else {
                    ViewUtils.setVisible(eventCard.heartAnimation, false)
                    ViewUtils.setVisible(eventCard.heartImage, true)
                    val color = requireContext().getColor(R.color.darkGrey)
                    eventCard.dateText.setTextColor(color)
                }
            }
        } else {
            ViewUtils.setVisible(eventCard.dateText, true)
            Glide.with(requireContext()).clear(eventCard.eventImage)
            eventCard.eventImage.background = null
            ViewUtils.setVisible(eventCard.heartAnimation, false)
            ViewUtils.setVisible(eventCard.heartImage, false)
        }
    }

    /**
     * Short localised day name for the given DayOfWeek, for example "Mon" in an English locale.
     */
    fun shortDayName(week: DayOfWeek): String {
        return week.getDisplayName(TextStyle.SHORT, Locale.getDefault())
    }

    companion object {
        const val CODE_NONE = 0
    }
}
