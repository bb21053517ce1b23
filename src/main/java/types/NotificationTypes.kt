/*
 * A single immutable allow-list of notification type strings, exposed to Java as a static field
 * through @JvmField.
 */
package types

/**
 * The notification types the notification centre can show (each has a text and a screen to open
 * in NotificationViewHolder); others from the server are left out of the list.
 */
object NotificationTypes {

    /**
     * Set.contains is exact and case-sensitive, so each entry must be spelled just as the server
     * sends it, "tip_recieved" included. A type sent under any other spelling is not in the set.
     * setOf keeps the listed order when iterated, and membership checks are hash lookups.
     */
    @JvmField
    val supportedTypes: Set<String> = setOf(
        "activity_canceled",
        "activity_comments_new",
        "activity_edited_date_start",
        "activity_host_promoted",
        "activity_interested_new",
        "activity_notify_by_interest",
        "activity_participant_joined",
        "activity_participant_left",
        "activity_participant_removed",
        "activity_participation_request_accepted",
        "activity_participation_requested",
        "activity_place_available",
        "activity_ratings_start",
        "activity_reminder_2hours_before",
        "activity_reminder_for_this_week",
        "activity_reminder_for_tomorrow",
        "activity_reminder_places_available_12hours_before",
        "activity_reminder_places_available_24hours_before",
        "activity_reminder_places_available_48hours_before",
        "activity_share_story",
        "custom",
        "follow_request_accepted",
        "follow_request_new",
        "friend_created_activity",
        "friend_joined_platform",
        "promoted_as_host_certified",
        "promoted_as_participant_certified",
        "report_created_confirmation",
        "rooms_new_conversation",
        "tip_recieved",
        "unrestricted_participation_access",
        "user_referral_confirmation",
    )
}
