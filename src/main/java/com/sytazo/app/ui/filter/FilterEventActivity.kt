/*
 * Builds a filter screen at runtime and moves filter state between its chips, its switches and the
 * view model. Each chip row (date, presence, fee, interest) is inflated in code and tagged with
 * the key string the view model works with. Saved state arrives through filterEventData and is
 * copied onto the views by updateFilters; applyFilters reads the checked views back into
 * view-model properties. The current user's permissions decide the lock and diamond images, the
 * sponsored controls and whether city search opens place autocomplete or a teleport sheet. A
 * chosen city comes back through onActivityResult under request code 1, the code openCitySearch
 * starts with.
 */
package com.sytazo.app.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import autodispose2.autoDispose
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.chip.Chip
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import app.account.SupportDialogs
import app.filter.DatePickerOpener
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import logging.Logger
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import interests.InterestResources
import com.sytazo.app.libs.utils.LocationUtils
import app.util.ViewUtils
import com.sytazo.app.models.Location
import referral.TeleportBottomSheet
import app.ui.base.BaseActivity
import app.ui.binding.FilterSheetBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

@RequiresViewModel(FilterEventViewModel::class)
class FilterEventActivity : BaseActivity<FilterEventViewModel, FilterSheetBinding>() {

    /**
     * Both factories return the same explicit intent; newIntent only delegates to createIntent.
     */
    companion object Launcher {
        fun createIntent(context: MainActivity): Intent {
            return Intent(context, FilterEventActivity::class.java)
        }

        /** the filter screen, opened from the map */
        fun newIntent(context: MainActivity): Intent = createIntent(context)
    }

    /**
     * Inflates activity_event_filter with no parent and binds it, so the root view gets no layout
     * params from a container at this point.
     */
    override fun inflateBinding(): ViewBinding = FilterSheetBinding.bind(layoutInflater.inflate(R.layout.activity_event_filter, null, false))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the code openCitySearch uses, and only a successful result changes
        // anything; a RESULT_OK arriving with a null intent would throw at data!!.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val place = Autocomplete.getPlaceFromIntent(data!!)
            // The place is converted twice: this copy only supplies the button label, and the view
            // model gets its own Location.
            val city = Location(place)
            binding.searchCityButton.text = city.locationName
            viewModel.searchCityUpdated(Location(place))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each tag is a key later written to viewModel.date. Any key missing from the when falls
        // through to the "all" label.
        val dateFilter = listOf("all", "today", "tomorrow", "week-end", "week", "next_week", "custom")
        for (filter in dateFilter) {
            val dateChip = this.layoutInflater.inflate(R.layout.chip_filter, null, false) as Chip
            dateChip.text = when (filter) {
                "custom" -> getString(R.string.filter_date_custom)
                "tomorrow" -> getString(R.string.filter_date_tomorrow)
                "week-end" -> getString(R.string.filter_date_weekend)
                "week" -> getString(R.string.filter_date_week)
                "today" -> getString(R.string.filter_date_today)
                "next_week" -> getString(R.string.filter_date_next_week)
                else -> getString(R.string.filter_date_all)
            }
            dateChip.tag = filter
            // Only the custom chip gets its own click handler, which opens the date picker; the
            // other chips are only checked and unchecked by their group.
            if (filter == "custom") {
                dateChip.setHapticDebouncedClick(DatePickerOpener(this))
            }
            binding.dateChipGroup.addView(dateChip)
        }

        // With this list the else branch cannot be reached; it would reuse the date "all" label.
        val presenceFilter = listOf("default", "online")
        for (filter in presenceFilter) {
            val presenceChip = this.layoutInflater.inflate(R.layout.chip_filter, null, false) as Chip
            presenceChip.text = when (filter) {
                "default" -> getString(R.string.filter_presence_person)
                "online" -> getString(R.string.filter_presence_online)
                else -> getString(R.string.filter_date_all)
            }
            presenceChip.tag = filter
            binding.presenceChipGroup.addView(presenceChip)
        }

        // The "all" fee chip gets its label from the else branch, which is the date filter's "all"
        // string.
        val participationFeeFilter = listOf("free", "paid", "all")
        for (filter in participationFeeFilter) {
            val feeChip = this.layoutInflater.inflate(R.layout.chip_filter, null, false) as Chip
            feeChip.text = when (filter) {
                "free" -> getString(R.string.filter_participation_free)
                "paid" -> getString(R.string.filter_participation_paid)
                else -> getString(R.string.filter_date_all)
            }
            feeChip.tag = filter
            binding.participationFeeChipGroup.addView(feeChip)
        }

        // Interest chips use the suggestion layout and carry an icon chosen by interest key; a key
        // the when does not list gets the fallback border icon.
        for (interest in InterestResources.getInterests(this)) {
            val interestChip = this.layoutInflater.inflate(R.layout.chip_suggestion, null, false) as Chip
            interestChip.text = getString(InterestResources.getLabelRes(interest))
            val interestIconRes = when (interest) {
                "theater" -> R.drawable.interest_theater_border
                "music" -> R.drawable.interest_music_border
                "painting" -> R.drawable.interest_painting_border
                "cinema" -> R.drawable.interest_cinema_border
                "fashion" -> R.drawable.interest_fashion_border
                "game" -> R.drawable.interest_game_border
                "dance" -> R.drawable.interest_dance_border
                "art" -> R.drawable.interest_arts_craft_border
                "sport" -> R.drawable.interest_sport_border
                "nature" -> R.drawable.interest_outdoor_border
                "gardening" -> R.drawable.interest_garderning_border
                "help" -> R.drawable.interest_voluntering_border
                "well_being" -> R.drawable.interest_well_being_border
                "drink" -> R.drawable.interest_drink_border
                "cooking" -> R.drawable.interest_cooking_border
                "aquatic" -> R.drawable.interest_aquatica_border
                "winter_sport" -> R.drawable.interest_snow_border
                "culture" -> R.drawable.interest_culture_border
                "photo" -> R.drawable.interest_photo_border
                "moto" -> R.drawable.interest_moto_border
                else -> R.drawable.interest_blabla_border
            }
            interestChip.chipIcon = ViewUtils.getDrawable(this, interestIconRes)
            interestChip.tag = interest
            binding.interestChipGroup.addView(interestChip)
        }

        val userPermissions = this.viewModel?.environment?.currentUser()?.permissions
        // If the user has no permissions object, this is false, so the lock only shows when
        // teleport access is known to be missing.
        val shouldShowLockImage = userPermissions?.hasTeleportAccess == false
        ViewUtils.setVisible(binding.lockImage, shouldShowLockImage)

        // Every emission, including null, re-applies all chip states through updateFilters.
        this.viewModel.filterEventData.observe(this) { filterEventData ->
            updateFilters(filterEventData)
        }

        this.viewModel.finishData.observe(this) {
            finish()
        }

        // select or unselect al interests when click on allButton
        binding.interestAllButton.setClickAction {
            // The button's own label serves as its state. If it reads "select all", every interest
            // chip is checked and the label flips to "unselect all".
            val tag = binding.interestAllButton.text == getString(R.string.filter_select_all)
            val interestChipGroup = binding.interestChipGroup
            if (tag) {
                for (interestChip in interestChipGroup.children) {
                    (interestChip as Chip).isChecked = true
                }
                binding.interestAllButton.text = getString(R.string.filter_unselect_all)
            } else {
                for (interestChip in interestChipGroup.children) {
                    (interestChip as Chip).isChecked = false
                }
                (interestChipGroup.children.first() as Chip).isChecked = true
                binding.interestAllButton.text = getString(R.string.filter_select_all)
            }
        }

        binding.floatingButton.setHapticDebouncedClick {
            // applyFilters only assigns view-model properties; any reaction to the new filters
            // comes from the view model.
            applyFilters()
        }

        binding.backImage.setClickAction {
            finish()
        }

        // Reset checks every presence, fee and interest chip but only the date chip tagged "all",
        // turns off both switches, and then applies the result right away.
        binding.resetButton.setClickAction {
            for (presence_chip in binding.presenceChipGroup.children) {
                (presence_chip as Chip).isChecked = true
            }
            for (fee_chip in binding.participationFeeChipGroup.children) {
                (fee_chip as Chip).isChecked = true
            }
            for (interest_chip in binding.interestChipGroup.children) {
                (interest_chip as Chip).isChecked = true
            }
            for (date_chip in binding.dateChipGroup.children) {
                val chip = date_chip as Chip
                chip.isChecked = chip.tag == "all"
            }
            binding.firstSwitch.isChecked = false
            binding.sponsoredSwitch.isChecked = false
            applyFilters()
        }

        binding.sponsoredSwitch.setClickAction {
            val userPermissions = this.viewModel.environment.currentUser().permissions
            // The same check is on the switch and on its container: the premium dialog appears
            // only when the permission is explicitly false, and nothing happens when permissions
            // are null.
            if (userPermissions?.hasActivitiesSponsoredFilter == false) {
                SupportDialogs.DialogHelpers.showPremiumError(this, null, "pro_filter")
            }
        }

        binding.sponsoredContainer.setClickAction {
            val userPermissions = this.viewModel.environment.currentUser().permissions
            if (userPermissions?.hasActivitiesSponsoredFilter == false) {
                SupportDialogs.DialogHelpers.showPremiumError(this, null, "pro_filter")
            }
        }

        binding.searchCityButton.setHapticDebouncedClick {
            val userPermissions = this.viewModel?.environment?.currentUser()?.permissions
            // Only explicit teleport access opens autocomplete. False or unknown access shows
            // TeleportBottomSheet with an empty arguments bundle.
            if (userPermissions?.hasTeleportAccess == true) {
                openCitySearch()
            } else {
                val data = Bundle()
                val dialog = TeleportBottomSheet()
                dialog.arguments = data
                dialog.show(supportFragmentManager, "AddFriendsFragment")
            }
        }

        // Without permissions this block is skipped, and the switch, diamond and container keep
        // their layout defaults. The code here only shows the diamond and container and never
        // hides them.
        val currentPermissions = this.viewModel.environment.currentUser().permissions
        if (currentPermissions != null) {
            val hasSponsoredFilter = currentPermissions.hasActivitiesSponsoredFilter
            binding.sponsoredSwitch.isEnabled = hasSponsoredFilter
            if (hasSponsoredFilter) {
                ViewUtils.show(binding.diamondImage)
            }
            val isPro = this.viewModel.currentUser?.isPro == true
            if (isPro) {
                ViewUtils.show(binding.sponsoredContainer)
            }
        }

        // The subscription ends with the activity's lifecycle through autoDispose. Each city
        // emission logs the city and registers an observer that copies cityNameData onto the
        // search button.
        this.viewModel.store.cityState.cityUpdates
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(this)
                .subscribe { city ->
                    Logger.log("city = $city")
                    this.viewModel.cityNameData.observe(this, FunctionObserver { cityName: String ->
                        binding.searchCityButton.text = cityName
                    })
                }
    }

    /**
     * Turns each checked chip ID back into its tag string. Presence and date values become lists,
     * while interests become a set, so duplicate tags collapse.
     */
    fun applyFilters() {
        // check presence chip
        val checkedPresenceChipIds = binding.presenceChipGroup.checkedChipIds
        val selectedPresenceTypes = checkedPresenceChipIds.toList().map { chipId ->
            (binding.presenceChipGroup.findViewById<View>(chipId) as Chip).tag as String
        }.toList()
        // check fee chip
        val checkedPaidChipIds = binding.participationFeeChipGroup.checkedChipIds
        val selectedPaidTypes = checkedPaidChipIds.toList().map { chipId ->
            (binding.participationFeeChipGroup.findViewById<View>(chipId) as Chip).tag as String
        }.toList()
        // check interest chip
        val checkedInterestChipIds = binding.interestChipGroup.checkedChipIds
        val selectedInterestTypes = checkedInterestChipIds.toList().map { chipId ->
            (binding.interestChipGroup.findViewById<View>(chipId) as Chip).tag as String
        }.toSet()
        // check date chip
        val checkedDateChipIds = binding.dateChipGroup.checkedChipIds
        val selectedDateTypes = checkedDateChipIds.toList().map { chipId ->
            (binding.dateChipGroup.findViewById<View>(chipId) as Chip).tag as String
        }.toList()
        // check certified host switch
        val isCertifiedHostEnabled = binding.firstSwitch.isChecked
        // check sponsored switch
        val isSponsoredEnabled = binding.sponsoredSwitch.isChecked

        this.viewModel.presenceType = selectedPresenceTypes
        this.viewModel.sponsoredActivity = isSponsoredEnabled
        // Only the first checked fee and date are used; no checked fee or date falls back to "all".
        this.viewModel.feeType = selectedPaidTypes.firstOrNull() ?: "all"
        this.viewModel.interests = selectedInterestTypes
        this.viewModel.certifiedHost = isCertifiedHostEnabled
        this.viewModel.date = selectedDateTypes.firstOrNull() ?: "all"
    }

    fun openCitySearch() {
        // Returns without doing anything unless the current user has a location with coordinates,
        // because the autocomplete location bias is built from that location.
        if (this.viewModel?.currentUser == null || this.viewModel?.currentUser?.location == null
                || this.viewModel?.currentUser?.location?.hasLocationCoordinate() == false) {
            return
        }

        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, LocationUtils.placeFields)
                .setTypeFilter(TypeFilter.CITIES)
                .setHint(getString(R.string.search_city))
                .setLocationBias(RectangularBounds.newInstance(LocationUtils.boundsAround(this.viewModel?.currentUser, 100.0)))
                .build(this)

        startActivityForResult(intent, 1)
    }

    /**
     * A null state checks every presence, fee and interest chip but leaves the date chips and both
     * switches as they are. A non-null state checks a chip only when its tag matches the saved
     * value.
     */
    private fun updateFilters(filterEventData: FilterEventData?) {
        for (presenceChipId in binding.presenceChipGroup.children) {
            if (filterEventData != null) {
                (presenceChipId as Chip).isChecked = filterEventData.presenceType().contains((presenceChipId.tag) as String)
            } else {
                (presenceChipId as Chip).isChecked = true
            }
        }
        for (feeChipId in binding.participationFeeChipGroup.children) {
            if (filterEventData != null) {
                (feeChipId as Chip).isChecked = filterEventData.feeType().contains((feeChipId.tag) as String)
            } else {
                (feeChipId as Chip).isChecked = true
            }
        }
        for (interestChipId in binding.interestChipGroup.children) {
            if (filterEventData != null) {
                (interestChipId as Chip).isChecked = (filterEventData.interests())?.contains(interestChipId.tag) == true
            } else {
                (interestChipId as Chip).isChecked = true
            }
        }
        for (dateChipId in binding.dateChipGroup.children) {
            if (filterEventData != null) {
                (dateChipId as Chip).isChecked = filterEventData.date() == dateChipId.tag
            }
        }
        if (filterEventData != null) {
            binding.firstSwitch.isChecked = filterEventData.certifiedHost()
            binding.sponsoredSwitch.isChecked = filterEventData.sponsoredActivity()
        }
    }
}
