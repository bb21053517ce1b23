/*
 * Builds a new map of seven user fields under fixed property names on every call; null fields stay
 * in the map as null values.
 */
package mapping

import com.sytazo.app.models.User

/** The user's profile as the event logger's user properties. */
object UserMapper {

    @JvmStatic
    fun userProperties(user: User): HashMap<String, Any?> {
        val props = HashMap<String, Any?>()
        props["user_id"] = user.id
        props["gender"] = user.gender
        props["birthday"] = user.birthday
        props["radius"] = user.radius
        props["interest"] = user.interest
        props["premium"] = user.isPremium
        props["pro"] = user.isPro
        return props
    }
}
