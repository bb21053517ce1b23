/*
 * A mutable holder of the sheet's flags, changed in place; people and highlighted only mirror
 * users and isNotPremium on each read.
 */
package community

import com.sytazo.app.models.User

/**
 * The state of the map's community sheet (the people around): the users shown, whether the user
 * may use the community and has Premium, how many profiles were opened today, and whether a map
 * tap selects people instead of opening their profile.
 */
class CommunityState(var users: List<User>?) {
    var isEligible: Boolean = false
    /**
     * Starts true, so a user counts as without Premium until set otherwise.
     */
    var isNotPremium: Boolean = true
    var showCommunity: Boolean = false
    var usedCount: Int = 0
    var isSelecting: Boolean = false

    /** the people listed in the sheet */
    val people: List<User>?
        get() = users

    /** people past the first five are shown locked to users without Premium */
    val highlighted: Boolean
        get() = isNotPremium
}
