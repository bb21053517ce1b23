/*
 * Maps each notification group key to its string resource, and hands out the keys and their
 * localized titles. displayName and getTitle return the same text. Keys are matched exactly as
 * written here.
 */
package unnamed

import android.content.Context
import com.sytazo.app.R

/**
 * The notification groups of GET/PUT me/settings/notifications (the keys of its "emails" and
 * "push" maps), in the order the settings screen lists them, with their display names.
 */
object NotificationGroupType {

    /**
     * linkedMapOf keeps insertion order, so allTypes lists the groups exactly as written here.
     * Reordering these entries changes the order allTypes returns.
     */
    private val titles: LinkedHashMap<String, Int> = linkedMapOf(
        "activity_availability" to R.string.nc_group_activity_availability,
        "activity_reminders" to R.string.nc_group_activity_reminders,
        "activity_registrations" to R.string.nc_group_activity_registrations,
        "activity_comments" to R.string.nc_group_activity_comments,
        "activity_ratings" to R.string.nc_group_activity_ratings,
        "activity_updates" to R.string.nc_group_activity_updates,
        "follow_requests" to R.string.nc_group_follow_requests,
        "conversations" to R.string.nc_group_conversations,
        "messages" to R.string.nc_group_messages,
        "account_activity" to R.string.nc_group_account_activity,
        "activity_suggestions" to R.string.nc_group_activity_suggestions,
        "friends_activity" to R.string.nc_group_friends_activity,
        "news_team" to R.string.nc_group_news_team,
    )

    /** Every group key. */
    @JvmStatic
    fun allTypes(): List<String> = titles.keys.toList()

    /** The title of a group's sheet; an unknown key is shown as it is. */
    @JvmStatic
    fun getTitle(context: Context, type: String): String {
        // A missing key falls back to itself: getTitle(context, "unknown_group") returns
        // "unknown_group", while "messages" returns the text of R.string.nc_group_messages.
        return titles[type]?.let { context.getString(it) } ?: type
    }

    /** The name of a group in the settings list. */
    @JvmStatic
    fun displayName(context: Context, type: String): String = getTitle(context, type)
}
