/*
 * Builds the create, edit and duplicate event form on CreateEventViewModel. onViewCreated first
 * attaches one small handler object per view (bindInputs), then observes the view model's LiveData
 * and draws each value back into the views (bindOutputs). Data therefore goes from view, to
 * handler or inputs, to view model, to LiveData, to an observer here. Observers compare before
 * writing into text fields and switches. The pickers and sheets the handlers open are public
 * methods here and report only through the view model's inputs. Place autocomplete returns through
 * onActivityResult, matched by PLACE_AUTOCOMPLETE_REQUEST.
 */
package app.event.participants

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.account.SupportDialogs
import app.gradient.setHapticDebouncedClick
import app.ui.base.BaseFragment
import app.ui.binding.AgeRangeBinding
import app.ui.binding.CreateEventBinding
import app.ui.binding.FeeBreakdownBinding
import app.unsplash.UnsplashBottomSheet
import com.google.android.libraries.places.api.model.Place as GooglePlace
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.slider.Slider
import com.google.android.material.snackbar.Snackbar
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.Location
import com.sytazo.app.models.Permissions
import com.sytazo.app.models.billing.Fees
import com.sytazo.app.models.place.Place
import com.sytazo.app.ui.event.CreateEventViewModel
import kotlin.jvm.internal.Ref
import pricing.PriceFormatter
import java.util.Calendar

/**
 * The create / edit / duplicate event form, hosted by CreateEventActivity (which shares the same
 * CreateEventViewModel). Each field is wired to the view model's inputs and each view model field
 * is shown back here through the small handlers beside this file; the form is checked by
 * CreateEventSubmitHandler when the view model asks for it (validateForm).
 */
@RequiresViewModel(CreateEventViewModel::class)
class CreateEventFragment : BaseFragment<CreateEventViewModel, CreateEventBinding>() {

    /**
     * Set when the form check opened the interest picker instead of validating; the next banner or
     * sheet close checks the form again once.
     */
    var isEndDateSet = false

    /**
     * Set once the interest picker has been offered by the form check, so it is offered once only.
     */
    var isTimeSet = false

    /**
     * Working calendar of the pickers; the date limit picker moves it in place.
     */
    var selectedDateTime: Calendar? = Calendar.getInstance()

    /**
     * Lazy because getString needs the fragment attached. Each text is read at its first use,
     * after that point, and then kept.
     */
    val titleErrorText = lazy { getString(R.string.event_create_title_error) }
    val locationErrorText = lazy { getString(R.string.event_create_location_error) }
    val linkErrorText = lazy { getString(R.string.event_create_link_error) }
    val descriptionErrorText = lazy { getString(R.string.event_create_description_error) }

    /**
     * One integer slot, filled with the maximum participant count.
     */
    val participantsLabel = lazy { getString(R.string.event_create_participant_count) }

    /**
     * The current user's permissions as the session keeps them; the defaults when none are loaded.
     */
    val permissions: Permissions
        get() = viewModel?.environment?.currentUser()?.permissions ?: Permissions()

    /**
     * False when there is no view model, no current user, or isPremium is null.
     */
    val isUserPremium: Boolean
        get() = viewModel?.currentUser?.isPremium == true

    /**
     * Inflates the layout with the flags the base fragment passes in and wraps it with
     * CreateEventBinding.bind.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CreateEventBinding =
        { inflater, container, attach ->
            CreateEventBinding.bind(inflater.inflate(R.layout.fragment_create_event, container, attach))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are attached before the observers start. Values the observers write into
        // switches therefore also go through the input listeners, and the comparisons in
        // bindOutputs limit that to real changes.
        bindInputs()
        bindOutputs()
    }

    /**
     * The user's clicks and typing, each handed to its handler.
     */
    private fun bindInputs() {
        // Each handler receives the fragment and calls its public methods and binding.
        // setHapticDebouncedClick is used on most rows so that a quick double tap opens a sheet
        // only once.
        binding.containerInterest.setHapticDebouncedClick(InterestSheetClickHandler(this))
        binding.imageViewChangeBanner.setHapticDebouncedClick { openUnsplashSheet() }
        binding.containerTime.setHapticDebouncedClick(EventDateClick(this))
        binding.buttonAddEndDate.setHapticDebouncedClick(CreateEventDateClickAction(this))
        binding.containerDateLimit.setHapticDebouncedClick(DateLimitPickerClickAction(this))
        binding.imageViewRemoveDateLimit.setHapticDebouncedClick(ClearDateLimitClick(this))
        // Three rows share CreateEventClickListener, told apart by the number. The description
        // container and the description field both get 1, so either one does the same thing.
        binding.containerGenderLimitation.setOnClickListener(CreateEventClickListener(0, this))
        binding.containerDescription.setOnClickListener(CreateEventClickListener(1, this))
        binding.editTextDescription.setOnClickListener(CreateEventClickListener(1, this))
        binding.switchAgeLimitation.setOnClickListener(CreateEventClickListener(2, this))
        binding.containerPlace.setHapticDebouncedClick(PlaceSearchLauncher(this))
        binding.containerWhere.setHapticDebouncedClick(ActionClick(this))
        binding.editTextWhere.setHapticDebouncedClick(ActionClick(this))
        binding.containerVisibility.setHapticDebouncedClick(EventVisibilityDialogClick(this))
        binding.textViewParticipantCount.setHapticDebouncedClick(ParticipantSliderAction(this))
        binding.containerParticipationFee.setHapticDebouncedClick(FeesClick(this))
        binding.editTextFee.setHapticDebouncedClick(FeesClick(this))
        binding.imageViewWalletInfo.setHapticDebouncedClick(ProtectionHelpClick(this))
        binding.textViewMelteLinInfo.setHapticDebouncedClick(HelpLinkClick(this))
        binding.textViewContactPro.setHapticDebouncedClick(JoinRoomClickLambda(this))
        binding.buttonCreate.setHapticDebouncedClick(CreateEventCheckFormLambda(this))

        // A view holds only one OnCheckedChangeListener, so the two newcomer listeners are wrapped
        // in one lambda. They run in this order: the 0 listener, then the 1 listener.
        val newcomerLayout = CreateEventCheckedListener(0, this)
        val newcomerValue = CreateEventCheckedListener(1, this)
        binding.switchNewComer.setOnCheckedChangeListener { button, isChecked ->
            newcomerLayout.onCheckedChanged(button, isChecked)
            newcomerValue.onCheckedChanged(button, isChecked)
        }
        binding.switchValidation.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.onParticipantValidationSet(isChecked)
        }
        binding.switchMelteLin.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.ontipJarSet(isChecked)
        }
        // The place rows are hidden or shown at once, without waiting for the view model's
        // onlineSet to come back through bindOutputs.
        binding.switchOnline.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.inputs?.onIsOnlineEvent(isChecked)
            showOnlineFields(isChecked)
        }
    }

    /**
     * The form's values as the view model holds them.
     */
    private fun bindOutputs() {
        // Without a view model nothing is observed, and the form stays as inflated.
        val vm = viewModel ?: return
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed and
        // are not stacked up when the fragment builds a new view.
        val owner = viewLifecycleOwner
        // The it?.let wrappers skip null values. Handlers passed directly to Observer, such as
        // BannerImageLambda, also receive nulls.
        vm.eventInterestSet.observe(owner, Observer { it?.let(EventBannerUpdateLambda(this)) })
        vm.eventBannerUrl.observe(owner, Observer(BannerImageLambda(this)))
        vm.unsplashPhoto.observe(owner, Observer(UnsplashPhotoHandler(this)))
        vm.closedUnsplashBottomSheet.observe(owner, Observer { it?.let(CreateEventFormRecheckHandler(this)) })
        vm.genderLimitation.observe(owner, Observer { it?.let(CategoryBinder(this)) })
        vm.melteLinSet.observe(owner, Observer(CheckedBinder(this)))
        vm.eventDateSet.observe(owner, Observer { it?.let(EventDateLimitAction(this)) })
        vm.eventEndDateSet.observe(owner, Observer { showEndDate(it) })
        vm.eventDateLimitSet.observe(owner, Observer(EventDateSetAction(this)))
        vm.endDateError.observe(owner, Observer(EndDateErrorHandler(this)))
        vm.dateLimitError.observe(owner, Observer(DateLimitErrorHandler(this)))
        // The form is checked only when the view model emits validateForm.
        // CreateEventSubmitHandler then reads the fields and decides.
        vm.validateForm.observe(owner, Observer { it?.let(CreateEventSubmitHandler(this)) })
        vm.placeSet.observe(owner, Observer { it?.let(PlaceSelectedHandler(this)) })
        vm.loadedPlaces.observe(owner, Observer { it?.let(PlacesResultHandler(this)) })
        vm.locationSet.observe(owner, Observer(LocationAddressHandler(this)))
        vm.meetingPointSet.observe(owner, Observer(LocationSelectedClick(this)))
        vm.price.observe(owner, Observer { it?.let(PriceLimitChanged(this)) })
        vm.participantCountSet.observe(owner, Observer { it?.let(ParticipantCountFormatter(this)) })
        vm.descriptionSet.observe(owner, Observer { it?.let(DescriptionSetterRef2(this)) })
        // setText runs only when the text differs, so the user's own typing coming back from the
        // view model does not reset the cursor.
        vm.titleSet.observe(owner, Observer { title ->
            if (title != null && binding.editTextTitle.text.toString() != title) {
                binding.editTextTitle.setText(title)
            }
        })
        vm.linkSet.observe(owner, Observer { link ->
            if (link != null && binding.editTextLink.text.toString() != link) {
                binding.editTextLink.setText(link)
            }
        })
        vm.onlineSet.observe(owner, Observer { online ->
            val isOnline = online == true
            // Writing the switch only when it differs avoids handing the same value back to
            // onIsOnlineEvent. A null online value counts as not online.
            if (binding.switchOnline.isChecked != isOnline) binding.switchOnline.isChecked = isOnline
            // Runs on every emission, even when the switch already matches, so the first emission
            // after the view is created sets the place rows.
            showOnlineFields(isOnline)
        })
        vm.newComerSet.observe(owner, Observer { newcomer ->
            if (newcomer != null && binding.switchNewComer.isChecked != newcomer) {
                binding.switchNewComer.isChecked = newcomer
            }
        })
        vm.participantValidationSet.observe(owner, Observer { validation ->
            if (validation != null && binding.switchValidation.isChecked != validation) {
                binding.switchValidation.isChecked = validation
            }
        })
        // A null range means no age limit, and both unchecks the switch and clears the text. For
        // example, the range 25 to 40 checks the switch and fills both numbers into the display
        // string.
        vm.ageLimitation.observe(owner, Observer { range ->
            binding.switchAgeLimitation.isChecked = range != null
            binding.textViewAge.text = if (range == null) "" else
                getString(R.string.event_create_age_limitation_display, range.first, range.second)
        })
        vm.accessSet.observe(owner, Observer { access -> showAccess(access) })
        // Only true acts. An emission of false or null leaves the fee field as it is.
        vm.hideEditPaidEventfield.observe(owner, Observer { locked ->
            if (locked == true) updateFeeFieldState(true, vm.price.value)
        })
    }

    private fun showOnlineFields(online: Boolean) {
        // An online event has no address, meeting point or place, so those rows and their dividers
        // go together.
        val whereVisibility = if (online) View.GONE else View.VISIBLE
        binding.containerWhere.visibility = whereVisibility
        binding.whereDelimiter.visibility = whereVisibility
        binding.containerMeetinPoint.visibility = whereVisibility
        binding.meetingDelimiter.visibility = whereVisibility
        binding.containerPlace.visibility = whereVisibility
    }

    /**
     * A null or unknown access value shows the public description.
     */
    private fun showAccess(access: String?) {
        binding.textVisibilityDesc.text = getString(
            when (access) {
                "friends" -> R.string.event_create_access_friends
                "private" -> R.string.event_create_access_private
                else -> R.string.event_create_access_public
            }
        )
    }

    private fun showEndDate(end: Calendar?) {
        if (end == null) {
            binding.buttonAddEndDate.text = getString(R.string.event_create_add_end_date)
        } else {
            // A set end date replaces the button's label with the date in the shared weekday, date
            // and time format. Clearing it brings the "add end date" label back.
            binding.buttonAddEndDate.text = DateUtils2.weekdayDateTimeFormat.format(end.time)
        }
    }

    private fun openUnsplashSheet() {
        val sheet = UnsplashBottomSheet()
        val interest = viewModel?.eventInterestSet?.value
        if (interest != null) {
            // The chosen interest is passed under "unsplash.bundle". With no interest, the sheet
            // opens without arguments.
            sheet.arguments = Bundle().apply { putString("unsplash.bundle", interest) }
        }
        sheet.show(childFragmentManager, "UnsplashBottomSheet")
    }

    /**
     * Shows the picked place: its name on the place row, its address on the location row.
     */
    fun showPlace(place: Place) {
        binding.textViewplaceName.text = place.displayName
        // The location's error is cleared, so picking a place removes an earlier "location
        // missing" error.
        binding.textViewLocation.text = place.location.address
        binding.textViewLocation.error = null
    }

    /**
     * A free event may close participation before it starts: the "date limit" row is offered
     * while no limit is set, the set limit is shown otherwise. Paid events have no limit row.
     */
    fun updateDateLimit(limit: Calendar?) {
        // For a paid event the method returns before touching anything, so both rows keep their
        // current visibility. For example, a price of 1500 returns here. A missing view model or
        // price counts as 0.
        if ((viewModel?.price?.value ?: 0) > 0) return
        if (limit == null) {
            binding.containerDateLimit.visibility = View.VISIBLE
            binding.containerDateLimitSet.visibility = View.GONE
        } else {
            binding.containerDateLimit.visibility = View.GONE
            binding.containerDateLimitSet.visibility = View.VISIBLE
            binding.textViewDateLimitSet.text = DateUtils2.weekdayDateTimeFormat.format(limit.time)
        }
    }

    /**
     * locked: the price can't change any more (an edited event that participants have paid for);
     * price: the amount to show, null or 0 for free.
     */
    fun updateFeeFieldState(locked: Boolean, price: Int?) {
        // For example, locked true with price 2000 disables the field, fades the row, makes a tap
        // explain the lock, and shows 2000 formatted as EUR. A null price leaves the text as it
        // is, while 0 empties it.
        binding.editTextFee.isEnabled = !locked
        binding.containerParticipationFee.alpha = if (locked) 0.5f else 1f
        if (locked) {
            binding.containerParticipationFee.setOnClickListener(CreateEventPaidInfoClick(this))
        }
        if (price != null && price > 0) {
            binding.editTextFee.setText(PriceFormatter.format("EUR", price))
        } else if (price != null) {
            binding.editTextFee.setText("")
        }
    }

    /**
     * Opens the date and then the time picker. start: the event's start (else its end); the
     * pickers open on the given date, or on now.
     */
    fun showDatePicker(start: Boolean, current: Calendar?) {
        // A clone, so the pickers never change the Calendar passed in. With no current date they
        // open on now.
        val calendar = (current?.clone() as Calendar?) ?: Calendar.getInstance()
        val dateDialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            TimePickerDialog(requireContext(), { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                // Seconds and milliseconds are zeroed, so the stored start or end is a whole
                // minute.
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                if (start) viewModel?.inputs?.onDateSet(calendar) else viewModel?.inputs?.onEndDateSet(calendar)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // One second before now, so today can still be picked while earlier days are greyed out.
        // The time itself is not limited.
        dateDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        dateDialog.show()
    }

    /**
     * The age range sheet (18 to 99); OK stores the range, cancel unchecks the age switch when no
     * range was stored before.
     */
    fun showAgeRangeDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val dialogLayout = AgeRangeBinding.bind(layoutInflater.inflate(R.layout.dialog_age_range, null, false))
        dialog.setContentView(dialogLayout.root)
        val current = viewModel?.ageLimitation?.value
        dialogLayout.ageSlider.valueFrom = 18f
        dialogLayout.ageSlider.valueTo = 99f
        dialogLayout.ageSlider.stepSize = 1f
        // The thumbs start on the stored range. With none stored, they start on the full 18 to 99.
        dialogLayout.ageSlider.values = listOf(
            (current?.first ?: 18).toFloat(),
            (current?.second ?: 99).toFloat()
        )
        val ageFormat = getString(R.string.event_create_age_value)
        val listener = AgeRangeChangeListener(dialogLayout, ageFormat)
        // Called once by hand so the value labels show the starting range before the first drag.
        listener.onValueChange(dialogLayout.ageSlider, 0f, false)
        dialogLayout.ageSlider.addOnChangeListener(listener)
        dialogLayout.okButton.setOnClickListener {
            val values = dialogLayout.ageSlider.values
            // With a step size of 1 the values are whole numbers, so toInt only drops the ".0".
            // For example, 25.0 and 40.0 become the pair (25, 40).
            viewModel?.inputs?.onAgeRangeSet(Pair(values[0].toInt(), values[1].toInt()))
            dialog.dismiss()
        }
        dialogLayout.cancelButton.setOnClickListener {
            // Cancel unchecks the switch only when no range was stored before. Cancelling a change
            // to an existing range leaves the switch and the range as they were.
            if (viewModel?.ageLimitation?.value == null) binding.switchAgeLimitation.isChecked = false
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The participation fee sheet: the typed price, the platform fees the backend computes for it
     * (GET activities/fees) and the total; the price must be 0 or at least the allowed minimum,
     * and not more than the allowed maximum.
     */
    fun showFeeBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val feeBinding = FeeBreakdownBinding.bind(layoutInflater.inflate(R.layout.bottomsheet_participation_fee, null, false))
        dialog.setContentView(feeBinding.root)
        val config = viewModel?.environment?.remoteConfig()
        // These defaults apply only when there is no view model or remote config. Both limits are
        // in the same units as the price, since they are checked against it and formatted with it.
        val minPrice = config?.getMinParticipationFee() ?: 100
        val maxPrice = config?.getMaxParticipationFee() ?: 100000
        // Ref boxes let the text watcher, the fees observer and the confirm click share the typed
        // price and the last loaded fees. The watcher writes them and the other two read them.
        val enteredPrice = Ref.IntRef()
        enteredPrice.element = viewModel?.price?.value ?: 0
        val fees = Ref.ObjectRef<Fees?>()
        // The range message is built once from the two limits and stays hidden until it is needed.
        feeBinding.textViewError.text = getString(
            R.string.event_create_fee_range_error,
            PriceFormatter.format("EUR", minPrice),
            PriceFormatter.format("EUR", maxPrice)
        )
        feeBinding.textViewError.visibility = View.GONE
        feeBinding.loaderFees.visibility = View.GONE
        val editText = feeBinding.outlinedTextField.editText
        editText?.addTextChangedListener(FeeAmountTextWatcher(enteredPrice, feeBinding, minPrice, this))
        // The watcher is added before the stored price is filled in, so the filled-in amount goes
        // through it like typed text. A price of 0 leaves the field empty.
        if (enteredPrice.element > 0) {
            editText?.setText(PriceFormatter.formatPrice("EUR", enteredPrice.element.toDouble()))
        }
        // Each loaded Fees value replaces the shared one and hides the spinner. A null value keeps
        // the amounts shown before.
        viewModel?.loadedFees?.observe(viewLifecycleOwner, Observer { loaded ->
            fees.element = loaded
            feeBinding.loaderFees.visibility = View.GONE
            if (loaded != null) {
                feeBinding.textViewPlateformFees.text = PriceFormatter.format("EUR", loaded.feesAmount)
                feeBinding.textViewTotalPrice.text = PriceFormatter.format("EUR", loaded.priceWithFees)
            }
        })
        feeBinding.buttonConfirm.setHapticDebouncedClick { view ->
            if (enteredPrice.element > maxPrice) {
                feeBinding.textViewError.visibility = View.VISIBLE
            } else {
                FeeOptionClick(enteredPrice, minPrice, feeBinding, this, fees, dialog).invoke(view)
            }
        }
        feeBinding.textViewCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Places the value label of the slider sheet over the slider's thumb.
     */
    fun alignSwitcherToSlider(slider: Slider, label: View) {
        val range = slider.valueTo - slider.valueFrom
        // A zero or reversed range would divide by zero below, so the label is left where it is.
        if (range <= 0f) return
        val fraction = (slider.value - slider.valueFrom) / range
        val track = slider.width - slider.paddingLeft - slider.paddingRight
        // For example, valueFrom 0, valueTo 100 and value 25 on a slider 1000 wide with 50 padding
        // on each side gives a track of 900 and a fraction of 0.25. The label's centre lands at
        // slider.x plus 50 plus 225, and half the label's width is subtracted to centre it.
        label.x = slider.x + slider.paddingLeft + fraction * track - label.width / 2f
    }

    fun showInterestPicker() {
        // Reuses the interest row's click handler and passes the root as the clicked view, so a
        // check that opens the picker behaves like a tap on the row.
        InterestSheetClickHandler(this).invoke(binding.root)
    }

    fun showMessageDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * The access and participant options beyond the free ones need premium.
     */
    fun requirePremium() {
        // Opens the shared premium dialog with the "access" key.
        SupportDialogs.DialogHelpers.showPremiumError(requireActivity(), null, "access")
    }

    /**
     * A null message falls back to the participant-count text. The snackbar is only built here,
     * and the caller shows it.
     */
    fun makeSnackbar(message: String?): Snackbar =
        Snackbar.make(binding.root, message ?: getString(R.string.event_create_participant_count_lower), Snackbar.LENGTH_LONG)

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Without an app that can open the URL, nothing happens.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Sets the event's description from the description sheet, as it is typed.
     */
    inner class DescriptionListener : (String) -> Unit {
        override fun invoke(description: String) {
            // Writes the text into the field and into the view model's inputs, so the field and
            // the view model keep the same description.
            binding.editTextDescription.setText(description)
            viewModel?.inputs?.onDescriptionSet(description)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful autocomplete result with data is used. A cancel, or a result for
        // another request code, is ignored.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val place = Autocomplete.getPlaceFromIntent(data)
            // A place without coordinates is ignored, so neither the field nor the view model
            // changes.
            if (place.latLng != null) {
                val location = Location(place)
                binding.editTextWhere.setText(location.address)
                // The location error is cleared, as in showPlace, once a usable address is set.
                binding.textViewLocation.error = null
                viewModel?.inputs?.onLocationSet(location)
            }
        }
    }

    companion object {
        /**
         * Sent as the request code and checked again in onActivityResult.
         */
        const val PLACE_AUTOCOMPLETE_REQUEST = 1

        /**
         * Opens Google Places autocomplete; the picked address comes back in onActivityResult.
         */
        fun launchPlaceAutocomplete(fragment: CreateEventFragment) {
            // Autocomplete returns only these fields, so the Location built in onActivityResult
            // can only use the id, name, address and coordinates.
            val fields = listOf(
                GooglePlace.Field.ID,
                GooglePlace.Field.NAME,
                GooglePlace.Field.ADDRESS,
                GooglePlace.Field.LAT_LNG
            )
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .build(fragment.requireContext())
            // Started from the fragment itself, so the result comes back to this fragment's
            // onActivityResult.
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST)
        }
    }
}

/**
 * A locked fee row explains why the price of an edited event can't change.
 */
private class CreateEventPaidInfoClick(private val fragment: CreateEventFragment) : View.OnClickListener {
    /**
     * When the click gives no view, the form's root is passed on instead.
     */
    override fun onClick(v: View?) = PaidInfoClickHandler(fragment).invoke(v ?: fragment.binding.root)
}
