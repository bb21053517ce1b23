/*
 * Fills the event detail info card and wires its calendar and map actions. `bind` runs its
 * sections in order: date, start time, leaving deadline, price, gender and age limits, visibility
 * and newcomer notes, then location. Several sections write to shared views, so order matters: the
 * create-mode price block runs after the paid-event block, and the newcomer note replaces the
 * visibility description. `addToCalendar` and `openMap` build implicit intents and start them only
 * when some activity resolves them. In create mode the calendar and map buttons get no click
 * actions, but tapping the location container still opens the map.
 */
package app.event.detail

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.text.Html
import android.text.util.Linkify
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.ui.base.ViewBindingModel
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.EventUtils
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.libs.utils.lazyString
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.PreviewEventEpoxyController
import app.ui.binding.FilterFormBinding as ViewholderEventInfoBinding
import app.di.AppComponent
import app.util.ViewUtils
import pricing.formatPrice
import strings.capitalizeFirst
import app.gradient.setClickAction
import app.gradient.setDebouncedClick
import app.gradient.setHtmlText

data class EventInfoViewHolderModel(val event: Event,
                                    val fromCreate: Boolean,
                                    val refresh: Int,
                                    val parent: FragmentActivity,
                                    val delegate: PreviewEventEpoxyController.PreviewEventDelegate) : ViewBindingModel<ViewholderEventInfoBinding>(R.layout.viewholder_event_info) {

    interface LinkListener {
        fun openLink(url: String)
    }

    /**
     * Format string taking the location name and a formatted distance; the result is rendered as
     * HTML when the location is shown.
     */
    private val locationTitle by lazyString(R.string.event_preview_detail_location_name, parent, this)


    override fun bind(binding: ViewholderEventInfoBinding) {
        val context = binding.root.context

        //date
        val isPastEvent = EventUtils.isPastOrCanceled(event)
        // A canceled event shows the deleted text. Another past-or-canceled event that is still
        // ongoing shows the ongoing label, tinted green when the user is involved. Anything else
        // shows the full start date with its first letter capitalized.
        if (isPastEvent) {
            if (event.status.equals("canceled")) {
                binding.textViewDate.text = context.getString(R.string.event_preview_event_deleted_text)
            } else {
                if (event.isOngoing()) {
                    binding.textViewDate.text = context.getString(R.string.event_ongoing)
                    if (EventUtils.isUserInvolved(event))
                        binding.textViewDate.setTextColor(context.resources.getColor(R.color.interest_green_end))
                } else {
                    binding.textViewDate.text = DateUtils2.fullDateFormat.format(event.dateStart).capitalizeFirst()
                }
            }
        } else {
            //future event
            binding.textViewDate.text = DateUtils2.fullDateFormat.format(event.dateStart).capitalizeFirst()
        }

        //time
        val atTime = String.format(binding.root.context.getString(R.string.at_time), DateUtils2.timeOnlyFormat.format(event.dateStart))
        // `atTime` is the `at_time` string filled with the start time only.
        val text = atTime.o1()
        binding.textViewTime.text = text

        val dateLeavingLimit = event.dateLeavingLimit
        // The deadline row appears only when the event has a leaving limit. Once
        // `isDateLimitReached()` is true it shows the HTML "reached" text; before that it shows
        // the limit as a capitalized weekday date and time.
        if (dateLeavingLimit != null) {
            ViewUtils.show(binding.containerDateLimit)
            val canNoLongerBeChanged = if (event.dateLeavingLimit != null) event.isDateLimitReached() else false
            if (canNoLongerBeChanged) {
                binding.textViewDateLimit.setHtmlText(context.getString(R.string.event_date_Limit_reached))
            } else {
                val datLimString = context.getString(R.string.event_date_Limit)
                binding.textViewDateLimit.text = String.format(datLimString, DateUtils2.weekdayDateTimeFormat.format(dateLeavingLimit).capitalizeFirst())
            }
        }
        //price
        val isPaidEvent = event.isPaid

        // A paid event shows its price in `priceCurrency`; a null price is formatted as 0.
        if (isPaidEvent) {
            ViewUtils.show(binding.containerPrice)
            binding.textViewPrice.text = String.format(context.getString(R.string.billing_participation_with_price), formatPrice(event.priceCurrency, event.price ?: 0))
        } else {
            ViewUtils.hide(binding.containerPrice)
        }

        // In create mode a price can replace the result above. `priceFromCreate` wins whenever it
        // is set; otherwise a positive `price` is used. For example, an unpaid event with price
        // 500 and no `priceFromCreate` shows 500. With price 0 and no `priceFromCreate`, the
        // earlier state stays.
        if (fromCreate) {
            if (event.priceFromCreate != null) {
                //custom price set in event create
                ViewUtils.show(binding.containerPrice)
                binding.textViewPrice.text = String.format(context.getString(R.string.billing_participation_with_price), formatPrice(event.priceCurrency, event.priceFromCreate!!))
            } else if (event.price != null && event.price!! > 0) {
                ViewUtils.show(binding.containerPrice)
                binding.textViewPrice.text = String.format(context.getString(R.string.billing_participation_with_price), formatPrice(event.priceCurrency, event.price!!))
            }
        }

        //gender
        if (event.limitations != null && !event.limitations?.genders.isNullOrEmpty()) {
            // Only the first gender in the limitation decides the icon and the label, even when
            // several are listed.
            binding.containerGender.isVisible = true

            //a gender limitation
            val genderDrawable = EventUtils.genderIcon(parent, event.limitations?.firstGender)
            binding.imageViewGender.setImageDrawable(genderDrawable)

            val genderText = EventUtils.genderLimitationLabel(parent, event.limitations
                    ?.firstGender)

            binding.textViewGender.text = genderText
        } else {
            binding.containerGender.isVisible = false
        }

        //age
        if (event.limitations != null && event.limitations?.age != null) {

            //a specific age for this event
            val textViewAge = binding.textViewAge
            val container = binding.containerAge
            // The age text is hidden first and shown again once an age map is present. The minimum
            // and maximum are read by the keys "min" and "max", and a missing key is passed to the
            // formatter as null.
            ViewUtils.hide(textViewAge)

            if (event.limitations != null) {
                container.isVisible = true

                if (event.limitations != null && event.limitations
                                ?.age != null) {
                    ViewUtils.show(textViewAge)
                    val text = container.context.getString(R.string.event_create_age_limitation_display)
                    textViewAge.text = String.format(text,
                            event.limitations?.age?.get("min"),
                            event.limitations?.age?.get("max"))
                }
            }
        } else {
            binding.containerAge.isVisible = false
        }

        //visibility
        val isVisibleToFriends = event.access == "friends"
        val isVisibleNone = event.access == "private"
        val textViewTitle = binding.textViewVisinilityTitle
        val textViewDesc = binding.textViewVisinility
        val containerVisibilty = binding.containerVisibility
        val containerNewComer = binding.containerNewComer
        // An access of "friends" or "private" shows the visibility block with a title and a
        // description. The description depends on whether the viewer owns the event. Any other
        // access value hides the block.
        if (isVisibleToFriends) {

            //#friends
            ViewUtils.show(containerVisibilty)
            // Stays null when the event has no creator, because `let` is skipped.
            textViewTitle.text = event.creator?.let { (ViewUtils.appComponent as AppComponent).notifier.friendsVisibilityTitle(it) }
            if (event.isOwnEvent())
                textViewDesc.text = (ViewUtils.appComponent as AppComponent).notifier.ownFriendsVisibilityDescription()
            else {
                val formattedText = binding.root.context.getString(R.string.event_visibility_friends_desc_with_name)
                // A missing creator name is formatted as an empty string.
                textViewDesc.text = String.format(formattedText, event.creator?.name ?: "")
            }
        } else if (isVisibleNone) {

            //#private
            ViewUtils.show(containerVisibilty)
            textViewTitle.text = binding.root.context.getString(R.string.event_visibility_invisible_title)
            if (event.isOwnEvent())
                textViewDesc.text = binding.root.context.getString(R.string.event_visibility_invisible_desc)
            else textViewDesc.text = binding.root.context.getString(R.string.event_visibility_invisible_desc_other)
        } else {
            ViewUtils.hide(containerVisibilty)
        }
        // The newcomer note writes into the same description view as the visibility block. It
        // therefore replaces that description whenever the event is newcomer-only.
        if (event.isNewcomerOnly() == true) {

            //#newcomer
            ViewUtils.show(containerNewComer)
            if (event.isOwnEvent())
                textViewDesc.text = binding.root.context.getString(R.string.event_visibility_newcomer_only_desc)
            else textViewDesc.text = binding.root.context.getString(R.string.event_visibility_newcomer_only_desc_other)
        }

        //location
        val containerWhere = binding.containerWhere
        // The visible-location and hidden-location containers are toggled opposite to each other
        // by `isAllowedToSeeLocation()`.
        ViewUtils.showIf(containerWhere, event.isAllowedToSeeLocation())
        val containerHidden = binding.containerHiddenLocation
        ViewUtils.showIf(containerHidden, !event.isAllowedToSeeLocation())
        if (event.type == "default") {
            if (!event.isAllowedToSeeLocation()) {
                val textViewHidden = binding.textViewHidden
                // Without permission, only the locality is shown, followed by the distance in
                // parentheses.
                val hiddenLocation = event.location?.localityNotFormatted + " (" + LocationUtils.formatDistanceMeters(event.calculatedDistance) + ")"
                textViewHidden.text = hiddenLocation
            } else {
                val texViewWhereBias = binding.textViewWhereBias
                // The distance to the venue is computed only when there is a current user and
                // their location has a latitude. The address is filled in either way, and
                // `event.location!!` requires a location here.
                val locationUser = ViewBindingModel.getEnvironment(parent).userStore().currentUser
                if (locationUser != null) {
                    val locationFrom = locationUser.location
                    // distance is only shown when the current user has a known position
                    locationFrom?.latitude?.toDouble()?.let {
                        val distance = LocationUtils.formatDistanceCoords(
                                locationFrom.latitude.toDouble(),
                                locationFrom.longitude.toDouble(),
                                event.location!!.latitude.toDouble(),
                                event.location!!.longitude.toDouble())
                        val stringToShow = String.format(locationTitle, event.location!!.locationName, distance)
                        texViewWhereBias.text = Html.fromHtml(stringToShow)
                    }
                }
                val textViewAddress = binding.textViewAddress
                textViewAddress.text = event.location!!.address
                // Turns the address text into a tappable map link.
                Linkify.addLinks(textViewAddress, Linkify.MAP_ADDRESSES)
            }

        } else {
            // For non-"default" types this overrides the toggle at 257: the location container is
            // hidden only for "online", and the online container is shown only then.
            val isVisibleOnline = event.type == "online"
            containerWhere.isVisible = !isVisibleOnline
            binding.containerOnline.isVisible = isVisibleOnline
        }
        // Set in both modes, so a create preview can also open the map.
        containerWhere.setDebouncedClick { openMap() }

        if (!fromCreate) {
            //add to calendar
            binding.buttonAddCalendar.setClickAction { addToCalendar() }

            binding.buttonOpenMap.setClickAction { openMap() }
        }
    }

    /**
     * Opens the calendar app with the event start prefilled
     */
    private fun addToCalendar() {
        // `ACTION_INSERT` on the calendar events URI, with the start time in epoch milliseconds;
        // `dateStart!!` requires a start date. The `resolveActivity` check skips the launch when
        // no calendar app can handle the intent.
        val calendarIntent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.dateStart!!.time)
        if (calendarIntent.resolveActivity(parent.packageManager) != null) {
            parent.startActivity(calendarIntent)
        }
    }

    /**
     * Opens the location in a map app
     */
    private fun openMap() {
        val uri: Uri
        // A meeting point takes priority over the event location. Both branches build a geo URI at
        // zoom 12 that also queries the same coordinates, so a pin is dropped there.
        if (event.meetingPoint != null) {
            uri = Uri.parse("geo:" + event.meetingPoint?.latitude + "," + event.meetingPoint?.longitude
                    + "?z=12" + "&q=" + event.meetingPoint?.latitude + "," + event.meetingPoint?.longitude)
        } else {
            uri = Uri.parse("geo:" + event.location?.latitude + "," + event.location?.longitude
                    + "?z=12" + "&q=" + event.location?.latitude + "," + event.location?.longitude)
        }

        var mapIntent = Intent(Intent.ACTION_VIEW, uri)
        // Pinning the package limits the intent to the Google Maps app; when it is not installed,
        // `resolveActivity` returns null and nothing opens.
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(parent.packageManager) != null) {
            parent.startActivity(mapIntent)
        }
    }



}
