/*
 * Hands an interest name straight to InterestResources and returns the drawable or colour resource
 * id it gives; nothing is cached or checked here.
 */
package interests

/**
 * The interest resources the map's markers use (over InterestResources): an event marker shows the
 * interest's sticker, a user marker its bordered icon, ringed in the interest's colour.
 */
object Interests {

    @JvmStatic
    fun eventIcon(interest: String?): Int = InterestResources.iconRes(interest)

    @JvmStatic
    fun userIcon(interest: String?): Int = InterestResources.chipIconRes(interest)

    @JvmStatic
    fun color(interest: String?): Int = InterestResources.colorRes(interest)
}
