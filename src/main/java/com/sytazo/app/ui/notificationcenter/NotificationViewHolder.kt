/*
 * Binds one notification-center card from a TypedNotification, filling an ActivityCardBinding in a
 * fixed order within bindBinding. It first sets the read badge and the capitalised time, then
 * picks the card corner radius from the notification type string, then shows or hides the see-more
 * views. Next it builds the body text from a type-specific string resource or notifier text,
 * filled with HTML-encoded names and titles, and loads an activity image, a user avatar or a
 * placeholder. Last it wires the container click to the OnNotificationClickListener, except for
 * three types that stay unclickable; equals and hashCode compare the notification and delegate
 * together.
 */
package com.sytazo.app.ui.notificationcenter

import android.text.TextUtils
import android.view.View
import app.di.AppComponent
import app.expandable.ExpandableText
import extensions.createTextTruncator
import app.gradient.setHapticDebouncedClick
import app.gradient.setHtmlText
import app.ui.base.ViewBindingModel
import app.ui.binding.ActivityCardBinding
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.notifications.TypedNotification
import com.sytazo.app.models.notifications.extra.ExtraActivity
import com.sytazo.app.models.notifications.payload.PayloadActivity
import com.sytazo.app.models.notifications.payload.PayloadComment
import com.sytazo.app.models.notifications.payload.PayloadCurrency
import com.sytazo.app.models.notifications.payload.PayloadCustom
import com.sytazo.app.models.notifications.payload.PayloadReason
import utils.getAppComponent
import utils.setReadState
import utils.showView
import avatar.AvatarLoader

/**
 * Holds one notification and the listener that receives its click. Both values take part in
 * equals, hashCode and toString, so two models with equal notifications but different delegates
 * are treated as different.
 */
class NotificationViewHolder(
    val typedNotification: TypedNotification,
    delegate: NotificationCenterAdapter.Delegate
) : ViewBindingModel<ActivityCardBinding>(R.layout.viewholder_notification) {

    /**
     * Stored under the narrower OnNotificationClickListener type; the assignment compiles only
     * because NotificationCenterAdapter.Delegate is a subtype of it, and through this field only
     * onNotificationClick is reachable.
     */
    val delegate: OnNotificationClickListener = delegate

    /**
     * Identity short-circuits first, then any non-NotificationViewHolder is unequal, then both the
     * notification and the delegate must be equal by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationViewHolder) return false

        if (this.typedNotification != other.typedNotification) return false
        if (this.delegate != other.delegate) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, so equal models hash equally. Example: a
     * notification hash of 10 and a delegate hash of 5 give 10 * 31 + 5 = 315; large values wrap
     * around in Int arithmetic without error.
     */
    override fun hashCode(): Int {
        val result = this.typedNotification.hashCode()
        val hash = result * 31
        return hash + this.delegate.hashCode()
    }

    /**
     * The steps run in order: read state and time, base radius, see-more visibility, body text and
     * image, then click wiring. The second when can overwrite the radius set by the first, and the
     * unclickable check returns only after text and image are bound.
     */
    override fun bindBinding(binding: ActivityCardBinding) {
        val context = binding.root.context
        val gradeView = binding.viewNew
        val notification = this.typedNotification
        // Passes the notification's read flag to the shared helper together with the viewNew view,
        // on every bind.
        setReadState(gradeView, notification.isRead)

        // The shown time comes from the notification's updated timestamp, formatted against the
        // view's context, and its first character is upper-cased before it goes into createdText.
        val time = DateUtils2.getFormattedTime(notification.updated, context)
        val sanitizedTimestamp = time.capitalize()
        binding.createdText.text = sanitizedTimestamp

        val cardView = binding.cardView

        // These three strings are fallbacks: resources replaces a missing author or author name,
        // lastMessage replaces a missing activity title, and message replaces a missing comment
        // body in the single-comment text.
        val resources = context.getString(R.string.sytazo_user)
        val lastMessage = context.getString(R.string.nc_activity_null)
        val message = context.getString(R.string.nc_comment_null)
        val imageView = binding.authorImage

        // Resets the avatar image padding on all four sides to zero on every bind, before any
        // image or placeholder is loaded into it.
        imageView.setPadding(0, 0, 0, 0)
        // time2 holds the raw type string; both when blocks match it exactly and case-sensitively,
        // and a type listed in neither block leaves the radius, body text and image as they
        // already were.
        val time2 = notification.type

        var r1: Float
        var r5 = 0.0f

        // Activity notifications get a smaller corner radius than the other known types
        when (time2) {
            "activity_place_available" -> {
                // getDimension returns the resource size already converted to pixels as a Float,
                // which is what the card radius takes.
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_reminder_places_available_12hours_before" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_participation_requested" -> {
                // For this type the radius set here is always replaced in the second when, by dp6
                // or dp24 depending on the request count.
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_reminder_for_tomorrow" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_reminder_places_available_48hours_before" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_participation_request_accepted" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_host_promoted" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_reminder_2hours_before" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "friend_created_activity" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_canceled" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_reminder_for_this_week" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_notify_by_interest" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_share_story" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_reminder_places_available_24hours_before" -> {
                val dimen = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }
            "activity_edited_date_start" -> {
                val dimen: Float = context.resources.getDimension(R.dimen.dp12)
                cardView.radius = dimen
            }

            "promoted_as_participant_certified" -> {
                // Every type in this group gets the dp36 radius; unlike the group above, the value
                // passes through the local r1 before reaching the card.
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "rooms_new_conversation" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "custom" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "activity_interested_new" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "unrestricted_participation_access" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "user_referral_confirmation" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "promoted_as_host_certified" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "friend_joined_platform" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "activity_comments_new" -> {
                // For this type the dp36 radius is always replaced in the second when, by dp6 or
                // dp24 depending on the comment count.
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "activity_ratings_start" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "follow_request_accepted" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "activity_participant_joined" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "report_created_confirmation" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "activity_participant_left" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "tip_recieved" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "activity_participant_removed" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
            "follow_request_new" -> {
                r1 = context.resources.getDimension(R.dimen.dp36)
                cardView.radius = r1
            }
        }
        val includedInfo = binding.includedInfo
        // Both views are shown only for the type that binds the expand helper, and hidden
        // otherwise.
        if (time2 == "activity_participant_removed") {
            includedInfo.textViewSeeMore.showView()
            includedInfo.imageViewChevron.showView()
        } else {
            includedInfo.textViewSeeMore.visibility = View.GONE
            includedInfo.imageViewChevron.visibility = View.GONE
        }

        // Every branch below writes its text into this one view via setHtmlText, so the inserted
        // names, titles and reasons are passed through encode first.
        val textViewBody = includedInfo.textViewBody

        // No else branch: an unknown type keeps the body text and image from the layout or from
        // whatever was bound to these views before.
        when (time2) {
            "activity_place_available" -> {
                // Unchecked cast; if extra is null or of another class this throws, so this type
                // requires an ExtraActivity extra.
                val eventAttendance = notification.extra as ExtraActivity
                // The resource takes one argument, the encoded activity title. Example: a title of
                // "A & B" becomes "A &amp; B" before formatting, and a null title inserts the
                // nc_activity_null text instead.
                val string2 = context.getString(R.string.nc_activity_place_available).let { String.format(it, *arrayOf(encode(eventAttendance.activity.title) ?: lastMessage)) }
                val activity = eventAttendance.activity
                textViewBody.setHtmlText(string2)
                AvatarLoader.loadActivityImage(imageView, activity)
            }
            "promoted_as_participant_certified" -> {
                textViewBody.setHtmlText(context.getString(R.string.nc_promoted_as_participant_certified))
                AvatarLoader.showPlaceholder(imageView)
            }
            "activity_reminder_places_available_12hours_before" -> {
                val eventAttendance2 = notification.extra as ExtraActivity
                val string5 = context.getString(R.string.nc_activity_reminder_places_available_12hours_before).let { String.format(it, *arrayOf(encode(eventAttendance2.activity.title) ?: lastMessage)) }
                val activity2 = eventAttendance2.activity
                textViewBody.setHtmlText(string5)
                AvatarLoader.loadActivityImage(imageView, activity2)
            }
            "rooms_new_conversation" -> {
                val obj = context.getString(R.string.nc_rooms_new_conversation)
                val user = notification.author
                // One argument, the encoded author name; a null author or a null name both fall
                // back to the sytazo_user text.
                val string7 = String.format(obj, *arrayOf(encode(user?.name) ?: resources))
                val author = notification.author
                textViewBody.setHtmlText(string7)
                AvatarLoader.loadUserAvatar(imageView, author)
            }
            "custom" -> {
                // The custom payload text is handed to setHtmlText as is, without encode, so any
                // markup in it is rendered; a null text gives an empty body.
                textViewBody.setHtmlText((notification.payload as PayloadCustom).text ?: "")
                AvatarLoader.showPlaceholder(imageView)
            }
            "activity_interested_new" -> {
                val payloadInterestedNew = notification.payload as PayloadActivity
                val eventAttendance3 = notification.extra as ExtraActivity
                // The count is reduced by one so the number shown is the others besides the
                // author. Example: count 4 gives num 3 and the multiple string; count 1 gives 0
                // and the single string; a null count also gives 0.
                val num = payloadInterestedNew.count?.minus(1) ?: 0
                if (1 <= num) {
                    val obj2 = context.getString(R.string.nc_activity_interested_new_multiple)
                    val user2 = notification.author
                    val numberOfUsers = num.toString()
                    // Argument order is author name, number of others, activity title; the
                    // multiple resource must take them in that order.
                    val p3 = obj2.format(
                        encode(user2?.name) ?: resources,
                        numberOfUsers,
                        encode(eventAttendance3.activity.title) ?: lastMessage
                    )
                    textViewBody.setHtmlText(p3)
                } else {
                    val obj3 = context.getString(R.string.nc_activity_interested_new_single)
                    val user3 = notification.author
                    val p4 = obj3.format(
                        encode(user3?.name) ?: resources,
                        encode(eventAttendance3.activity.title) ?: lastMessage
                    )
                    textViewBody.setHtmlText(p4)
                }
                AvatarLoader.loadUserAvatar(imageView, notification.author)
            }
            "activity_participation_requested" -> {
                val eventAttendance4 = notification.extra as ExtraActivity
                // A null count counts as 0. Example: count 3 takes the multiple branch with "3"
                // and the title, a dp6 radius and the activity image; count 1 or null takes the
                // single branch with the author's name, a dp24 radius and the author's avatar.
                val num2 = (notification.payload as PayloadActivity).count ?: 0
                if (num2 > 1) {
                    val string8 = context.getString(R.string.nc_request_new_multiple)
                        .format(num2.toString(), encode(eventAttendance4.activity.title) ?: lastMessage)
                    textViewBody.setHtmlText(string8)
                    // Overrides the dp12 radius set in the first when; the radius is also routed
                    // through r5 on the way.
                    val dimen2 = context.resources.getDimension(R.dimen.dp6)
                    r5 = dimen2
                    cardView.radius = r5
                    AvatarLoader.loadActivityImage(imageView, eventAttendance4.activity)
                } else {
                    val obj4 = context.getString(R.string.nc_request_new)
                    val user4 = notification.author
                    val p5 = obj4.format(
                        encode(user4?.name) ?: resources,
                        encode(eventAttendance4.activity.title) ?: lastMessage
                    )
                    textViewBody.setHtmlText(p5)
                    // The single-request card gets the larger dp24 radius, matching its user
                    // avatar instead of an activity image.
                    val dimen3 = context.resources.getDimension(R.dimen.dp24)
                    r5 = dimen3
                    cardView.radius = r5
                    AvatarLoader.loadUserAvatar(imageView, notification.author)
                }
            }
            "unrestricted_participation_access" -> {
                textViewBody.setHtmlText(context.getString(R.string.nc_unrestricted_participation_access))
                AvatarLoader.showPlaceholder(imageView)
            }
            "activity_reminder_for_tomorrow" -> {
                val tomorrowReminder = notification.extra as ExtraActivity
                // Here the threshold is 1, not 2: count 1 already takes the multiple string with
                // "1", while only 0 or a null count show the single string with the activity
                // title. The activity image is loaded in both cases.
                val tomorrowCount = (notification.payload as PayloadActivity).count ?: 0
                if (tomorrowCount >= 1) {
                    val tomorrowText = context.getString(R.string.nc_activity_reminder_for_tomorrow_multiple)
                        .format(tomorrowCount.toString())
                    textViewBody.setHtmlText(tomorrowText)
                } else {
                    val tomorrowText = context.getString(R.string.nc_activity_reminder_for_tomorrow)
                        .format(encode(tomorrowReminder.activity.title) ?: lastMessage)
                    textViewBody.setHtmlText(tomorrowText)
                }
                AvatarLoader.loadActivityImage(imageView, tomorrowReminder.activity)
            }
            "user_referral_confirmation" -> {
                // The referral string takes one argument, the encoded author name, with the
                // sytazo_user fallback.
                val referralText = context.getString(R.string.nc_referral_success)
                val referredUser = notification.author
                val referralBody = referralText.format(encode(referredUser?.name) ?: resources)
                textViewBody.setHtmlText(referralBody)
                AvatarLoader.loadUserAvatar(imageView, notification.author)
            }
            "report_created_confirmation" -> {
                textViewBody.setHtmlText(context.getString(R.string.nc_report_created_confirmation))
                AvatarLoader.showPlaceholder(imageView)
            }
            "activity_reminder_places_available_48hours_before" -> {
                // Same shape as the other places-available reminders: one encoded title argument,
                // then the activity image.
                val eventAttendance5 = notification.extra as ExtraActivity
                val string9 = context.getString(
                    R.string.nc_activity_reminder_places_available_48hours_before
                ).let { String.format(it, *arrayOf(encode(eventAttendance5.activity.title) ?: lastMessage)) }
                val activity4 = eventAttendance5.activity
                textViewBody.setHtmlText(string9)
                AvatarLoader.loadActivityImage(imageView, activity4)
            }
            "activity_participation_request_accepted" -> {
                val eventAttendance6 = notification.extra as ExtraActivity
                val string10 =
                    context.getString(R.string.nc_participation_request_accepted)
                        .let { String.format(it, *arrayOf(encode(eventAttendance6.activity.title) ?: lastMessage)) }
                val activity5 = eventAttendance6.activity
                textViewBody.setHtmlText(string10)
                AvatarLoader.loadActivityImage(imageView, activity5)
            }
            "promoted_as_host_certified" -> {
                textViewBody.setHtmlText(context.getString(R.string.nc_promoted_as_host_certified))
                AvatarLoader.showPlaceholder(imageView)
            }
            "friend_joined_platform" -> {
                val obj5 = context.getString(R.string.nc_friend_joined_plateform)
                val user5 = notification.author
                // The resource takes one argument, the encoded author name, and the author's
                // avatar is loaded afterwards.
                val string11 = obj5.format((encode(user5?.name) ?: resources))
                val author2 = notification.author
                textViewBody.setHtmlText(string11)
                AvatarLoader.loadUserAvatar(imageView, author2)
            }
            "activity_host_promoted" -> {
                val eventAttendance7 = notification.extra as ExtraActivity
                val string12 = context.getString(R.string.nc_activity_host_promoted)
                    .let { String.format(it, *arrayOf(encode(eventAttendance7.activity.title) ?: lastMessage)) }
                val activity6 = eventAttendance7.activity
                textViewBody.setHtmlText(string12)
                AvatarLoader.loadActivityImage(imageView, activity6)
            }
            "activity_reminder_2hours_before" -> {
                val eventAttendance8 = notification.extra as ExtraActivity
                val string13 = context.getString(R.string.nc_activity_reminder_2h)
                    .let { String.format(it, *arrayOf(encode(eventAttendance8.activity.title) ?: lastMessage)) }
                val activity7 = eventAttendance8.activity
                textViewBody.setHtmlText(string13)
                AvatarLoader.loadActivityImage(imageView, activity7)
            }
            "activity_comments_new" -> {
                val eventAttendance9 = notification.extra as ExtraActivity
                // Cast to PayloadComment, so this type requires a comment payload; a null count
                // counts as 0. Example: count 5 shows "5" with the title, a dp6 radius and the
                // activity image; count 1 or null shows the author, title and comment text, a dp24
                // radius and the author's avatar.
                val value = notification.payload as PayloadComment
                val num3 = value.count ?: 0
                if (num3 > 1) {
                    val string14 = context.getString(R.string.nc_comments_new_multiple)
                        .format(num3.toString(), encode(eventAttendance9.activity.title) ?: lastMessage)
                    textViewBody.setHtmlText(string14)
                    val dimen4 = context.resources.getDimension(R.dimen.dp6)
                    r5 = dimen4
                    cardView.radius = r5
                    AvatarLoader.loadActivityImage(imageView, eventAttendance9.activity)
                } else {
                    // The comment body is passed through a truncator only when it is not null. A
                    // null body, or a missing comment, leaves string2 null, which then falls back
                    // to the nc_comment_null text.
                    val text = value.comment?.body
                    val string2 = if (text != null) {
                        val textTruncator = createTextTruncator()
                        val p7 = textTruncator.invoke(text) as String?
                        p7
                    } else null
                    val obj6 = context.getString(R.string.nc_comments_new)
                    val user6 = notification.author
                    // Argument order is author name, activity title, comment text, each encoded;
                    // the truncated comment is encoded after truncation.
                    val p6 = obj6.format(
                        encode(user6?.name) ?: resources,
                        encode(eventAttendance9.activity.title) ?: lastMessage,
                        encode(string2) ?: message
                    )
                    textViewBody.setHtmlText(p6)
                    // Overrides the dp36 radius set in the first when for the single-comment case.
                    val dimen5 = context.resources.getDimension(R.dimen.dp24)
                    r5 = dimen5
                    cardView.radius = r5
                    AvatarLoader.loadUserAvatar(imageView, notification.author)
                }
            }
            "activity_ratings_start" -> {
                val eventAttendance10 = notification.extra as ExtraActivity
                // A missing creatorId becomes the literal text "null" and is compared with the
                // current session user's id. If there is no current user, the id is null and never
                // equal to a String, so the participant text is shown.
                val creatorId = eventAttendance10.activity.creatorId ?: "null"
                val user7 = getEnvironment(context).getSession().getCurrentUser()
                if (creatorId == user7?.id) {
                    // The host and participant strings each take one argument, the encoded
                    // activity title; both cases then show the placeholder image.
                    textViewBody.setHtmlText(context.getString(R.string.nc_ratings_start_host).format(encode(eventAttendance10.activity.title) ?: lastMessage))
                } else {
                    textViewBody.setHtmlText(context.getString(R.string.nc_ratings_star_participant).format(encode(eventAttendance10.activity.title) ?: lastMessage))
                }
                AvatarLoader.showPlaceholder(imageView)
            }
            "friend_created_activity" -> {
                val eventAttendance11 = notification.extra as ExtraActivity
                val obj7 = context.getString(R.string.nc_friend_created_activity)
                val user8 = notification.author
                // Argument order is author name then activity title. The image shown is the
                // activity's, not the author's avatar.
                val string15 = obj7.format(
                    encode(user8?.name) ?: resources,
                    encode(eventAttendance11.activity.title) ?: lastMessage
                )
                val activity9 = eventAttendance11.activity
                textViewBody.setHtmlText(string15)
                AvatarLoader.loadActivityImage(imageView, activity9)
            }
            "follow_request_accepted" -> {
                // The text comes from the app component's notifier rather than a string resource
                // and takes one argument, the encoded author name.
                val string16 =
                    (getAppComponent() as AppComponent).getNotifier().getFollowAcceptedText()
                val user9 = notification.author
                val p10 = string16.format(encode(user9?.name) ?: resources)
                val author3 = notification.author
                textViewBody.setHtmlText(p10)
                AvatarLoader.loadUserAvatar(imageView, author3)
            }
            "activity_canceled" -> {
                val eventAttendance12 = notification.extra as ExtraActivity
                val string17 = context.getString(R.string.nc_activity_canceled)
                val user10 = notification.author
                // Argument order is author name then activity title; the card then shows the
                // activity image.
                val string18 = string17.format(
                    encode(user10?.name) ?: resources,
                    encode(eventAttendance12.activity.title) ?: lastMessage
                )
                val activity10 = eventAttendance12.activity
                textViewBody.setHtmlText(string18)
                AvatarLoader.loadActivityImage(imageView, activity10)
            }
            "activity_participant_joined" -> {
                val eventAttendance13 = notification.extra as ExtraActivity
                val payloadParticipantJoined = notification.payload as PayloadActivity
                // Same counting as the interested case: count 3 gives num 2 and the multiple
                // string with "2", count 1 or null gives the single string. The author's avatar is
                // loaded either way.
                val num4 = payloadParticipantJoined.count?.minus(1) ?: 0
                if (1 <= num4) {
                    val obj8 = context.getString(R.string.nc_activity_participant_joined_multiple)
                    val user11 = notification.author
                    val numOfUsers = num4.toString()
                    val p12 = obj8.format(
                        encode(user11?.name) ?: resources,
                        numOfUsers,
                        encode(eventAttendance13.activity.title) ?: lastMessage
                    )
                    textViewBody.setHtmlText(p12)
                } else {
                    val obj9 = context.getString(R.string.nc_activity_participant_joined)
                    val user12 = notification.author
                    val p13 = obj9.format(
                        encode(user12?.name) ?: resources,
                        encode(eventAttendance13.activity.title) ?: lastMessage
                    )
                    textViewBody.setHtmlText(p13)
                }
                AvatarLoader.loadUserAvatar(imageView, notification.author)
            }
            "activity_reminder_for_this_week" -> {
                val eventAttendance14 = notification.extra as ExtraActivity
                val payloadReminder = notification.payload as PayloadActivity
                // Threshold is 2 here: count 2 or more shows the multiple string with the count,
                // while 0, 1 or null show the single string with the encoded title.
                val num5 = payloadReminder.count ?: 0
                if (num5 > 1) {
                    val weekText = context.getString(
                        R.string.nc_activity_reminder_for_this_week_multiple
                    ).format(num5.toString())
                    textViewBody.setHtmlText(weekText)
                } else {
                    val string19 = context.getString(
                        R.string.nc_activity_reminder_for_this_week
                    )
                        .format(encode(eventAttendance14.activity.title) ?: lastMessage)
                    textViewBody.setHtmlText(string19)
                }
                AvatarLoader.loadActivityImage(imageView, eventAttendance14.activity)
            }
            "activity_participant_left" -> {
                val eventAttendance15 = notification.extra as ExtraActivity
                val payloadParticipantLeft = notification.payload as PayloadActivity
                // The count is reduced by one as for joins. Example: count 2 gives num 1 and the
                // multiple string; count 1 or null gives the single string.
                val num6 = payloadParticipantLeft.count?.minus(1) ?: 0
                if (1 <= num6) {
                    val obj10 = context.getString(R.string.nc_activity_participant_left_multiple)
                    val user13 = notification.author
                    val numUsers = num6.toString()
                    // Argument order here is author name, activity title, then number of others,
                    // unlike the joined and interested strings, so the left-multiple resource must
                    // take its arguments in this order.
                    val p14 = obj10.format(
                        encode(user13?.name) ?: resources,
                        encode(eventAttendance15.activity.title) ?: lastMessage,
                        numUsers
                    )
                    textViewBody.setHtmlText(p14)
                } else {
                    val obj11 =
                        context.getString(R.string.nc_activity_participant_left_single)
                    val user14 = notification.author
                    val p15 = obj11.format(
                        encode(user14?.name) ?: resources,
                        encode(eventAttendance15.activity.title) ?: lastMessage
                    )
                    textViewBody.setHtmlText(p15)
                }
                AvatarLoader.loadUserAvatar(imageView, notification.author)
            }
            "tip_recieved" -> {
                // Cast to PayloadCurrency, so this type requires a currency payload; its
                // formattedAmount is inserted as the second argument after the encoded author
                // name.
                val payloadTip = notification.payload as PayloadCurrency
                val obj12 = context.getString(R.string.nc_dm_tip_recieved)
                val user15 = notification.author
                val string20 = obj12.format(
                    encode(user15?.name) ?: resources,
                    payloadTip.formattedAmount
                )
                val author4 = notification.author
                textViewBody.setHtmlText(string20)
                AvatarLoader.loadUserAvatar(imageView, author4)
            }
            "activity_notify_by_interest" -> {
                val eventAttendance16 = notification.extra as ExtraActivity
                // One argument, the encoded activity title, then the activity image.
                val string21 = context.getString(R.string.nc_activity_notify_by_interest).let { String.format(it, *arrayOf(encode(eventAttendance16.activity.title) ?: lastMessage)) }
                val activity11 = eventAttendance16.activity
                textViewBody.setHtmlText(string21)
                AvatarLoader.loadActivityImage(imageView, activity11)
            }
            "activity_participant_removed" -> {
                val eventAttendance17 = notification.extra as ExtraActivity
                // A reason counts only when it is non-null and not blank. Example: a reason of
                // only spaces takes the shorter nc_participant_removed string with title and
                // author alone.
                val reason = (notification.payload as PayloadReason).reason
                val string22 = if (reason != null && !reason.isBlank()) {
                    val string23 = context.getString(R.string.nc_participant_removed_with_reason)
                    val user16 = notification.author
                    // Argument order is activity title, author name, reason. The reason is known
                    // non-null here, so its encode never falls back.
                    val p16 = string23.format(
                        encode(eventAttendance17.activity.title) ?: lastMessage,
                        encode(user16?.name) ?: resources,
                        encode((notification.payload as PayloadReason).reason)
                    )
                    p16
                } else {
                    val string24 = context.getString(R.string.nc_participant_removed)
                    val user17 = notification.author
                    val p17 = string24.format(
                        encode(eventAttendance17.activity.title) ?: lastMessage,
                        encode(user17?.name) ?: resources
                    )
                    p17
                }
                textViewBody.setHtmlText(string22)
                // Only this type binds the expand/collapse helper. For every other type the
                // see-more views are hidden above.
                val create = ExpandableText(textViewBody, includedInfo.textViewSeeMore, includedInfo.imageViewChevron)
                create.bind()
                AvatarLoader.showPlaceholder(imageView)
            }
            "follow_request_new" -> {
                val string25 =
                    (getAppComponent() as AppComponent).getNotifier().getFollowRequestText()
                val user18 = notification.author
                val p18 = string25.format(encode(user18?.name) ?: resources)
                val author5 = notification.author
                textViewBody.setHtmlText(p18)
                AvatarLoader.loadUserAvatar(imageView, author5)
            }
            "activity_share_story" -> {
                // The extra is cast only to reach the activity for its image; the text takes no
                // arguments.
                val metroLine = notification.extra as ExtraActivity
                textViewBody.setHtmlText(context.getString(R.string.nc_activity_share_story))
                AvatarLoader.loadActivityImage(imageView, metroLine.activity)
            }
            "activity_reminder_places_available_24hours_before" -> {
                val extraReminder = notification.extra as ExtraActivity
                // One argument, the encoded activity title, matching the 12-hour and 48-hour
                // reminders.
                val string27 = context.getString(
                    R.string.nc_activity_reminder_places_available_24hours_before
                )
                    .let { String.format(it, *arrayOf(encode(extraReminder.activity.title) ?: lastMessage)) }
                val activity12 = extraReminder.activity
                textViewBody.setHtmlText(string27)
                AvatarLoader.loadActivityImage(imageView, activity12)
            }
            "activity_edited_date_start" -> {
                val eventAttendance19 = notification.extra as ExtraActivity
                // Argument order is author name then activity title; the author is read inside the
                // let so the format call sees both values.
                val string28 = context.getString(R.string.nc_activity_edited_date_start).let {
                    val user19 = notification.author
                    it.format(
                        encode(user19?.name) ?: resources,
                        encode(eventAttendance19.activity.title) ?: lastMessage
                    )
                }
                val activity13 = eventAttendance19.activity
                textViewBody.setHtmlText(string28)
                AvatarLoader.loadActivityImage(imageView, activity13)
            }
        }
        // These notification types are not clickable
        val type = notification.type
        // These three types return early without a click handler, after their text and image are
        // bound. The check reads the type again, so it matches the same strings the when blocks
        // use.
        if (type == "unrestricted_participation_access"
            || type == "report_created_confirmation"
            || type == "activity_participant_removed"
            ) {
            // Both lines are needed: on Android, setting a null listener does not clear the
            // clickable flag, so isClickable is reset explicitly.
            binding.container.setOnClickListener(null)
            binding.container.isClickable = false
            return
        }
        // Every other type, including unknown ones, reaches this line. The handler passes this
        // model's notification to the delegate.
        binding.container.setHapticDebouncedClick { this.delegate.onNotificationClick(this.typedNotification) }
    }

    /**
     * Lists the same two fields that equals and hashCode use.
     */
    override fun toString(): String {
        return "NotificationViewHolder(typedNotification=" + this.typedNotification + ", delegate=" + this.delegate + ")"
    }

    /**
     * Escapes HTML special characters so names, titles and reasons appear literally through
     * setHtmlText. Null stays null so the ?: fallbacks apply, while an empty string stays empty
     * and does not trigger them.
     */
    private fun encode(text: String?): String? = text?.let { TextUtils.htmlEncode(it) }

    /**
     * The single callback this model calls when a clickable card is tapped, with the notification
     * it was bound from.
     */
    interface OnNotificationClickListener {
        fun onNotificationClick(notification: TypedNotification)
    }
}
