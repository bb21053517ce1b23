/*
 * Table of interests keyed by the server's string. Each interest is bound to its name, sticker,
 * chip border and search hint, and to one of five palettes that supply its colour, gradient,
 * background and ripple. Every lookup goes through of, so each getter returns a valid resource id
 * and never throws for a bad key. Most public methods are aliases of a few getters under the names
 * their callers use. clicks, formatName, formatLabel and errorConsumer are separate helpers that
 * share the object.
 */
package interests

import android.content.Context
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.sytazo.app.R
import io.reactivex.rxjava3.core.Observable
import strings.StringUtils

/**
 * The interests a user or an event can have, by the key the server stores ("music", "sport", ...),
 * with the resources that show each one: its name, sticker, bordered chip icon, background,
 * colour and gradient, and the search hint for its pictures. An unknown or missing key is shown
 * as the default interest, chatting.
 *
 * Each interest takes one of the app's five interest colours (blue, pink, orange, purple, green),
 * with the gradient and background of that colour.
 */
object InterestResources {

    /**
     * Must stay a key of list. of relies on it, and without it every unknown lookup would throw
     * NoSuchElementException from getValue.
     */
    const val DEFAULT = "chatting"

    /**
     * Groups the four resources of one colour, so interests of the same colour cannot disagree
     * about them.
     */
    private enum class Palette(val color: Int, val gradient: Int, val background: Int, val ripple: Int) {
        BLUE(R.color.interest_blue, R.array.gradient_interest_blue, R.drawable.interest_background_blue, R.drawable.interest_ripple_blue),
        PINK(R.color.interest_pink, R.array.gradient_interest_pink, R.drawable.interest_background_pink, R.drawable.interest_ripple_pink),
        ORANGE(R.color.interest_orange, R.array.gradient_interest_orange, R.drawable.interest_background_orange, R.drawable.interest_ripple_orange),
        PURPLE(R.color.interest_purple, R.array.gradient_interest_purple, R.drawable.interest_background_purple, R.drawable.interest_ripple_purple),
        GREEN(R.color.interest_green, R.array.gradient_interest_green, R.drawable.interest_background_green, R.drawable.interest_ripple_green)
    }

    /**
     * One interest's key and resource ids; the palette supplies the ids that depend on colour.
     */
    private class Interest(
        val key: String,
        val name: Int,
        val sticker: Int,
        val border: Int,
        val search: Int,
        val palette: Palette
    )

    /**
     * The order here is the picker order. Keys must be unique, because associateBy keeps only the
     * last entry for a duplicate key. Example: "sport" maps to GREEN, so colorRes returns
     * interest_green.
     */
    private val list = listOf(
        Interest("music", R.string.interest_music, R.drawable.interest_sticker_music, R.drawable.interest_music_border, R.string.interest_search_music, Palette.PURPLE),
        Interest("theater", R.string.interest_theater, R.drawable.interest_sticker_theater, R.drawable.interest_theater_border, R.string.interest_search_theater, Palette.PURPLE),
        Interest("painting", R.string.interest_painting, R.drawable.interest_sticker_painting, R.drawable.interest_painting_border, R.string.interest_search_painting, Palette.PURPLE),
        Interest("cinema", R.string.interest_cinema, R.drawable.interest_sticker_cinema, R.drawable.interest_cinema_border, R.string.interest_search_cinema, Palette.PURPLE),
        Interest("culture", R.string.interest_culture, R.drawable.interest_sticker_culture, R.drawable.interest_culture_border, R.string.interest_search_culture, Palette.PURPLE),
        Interest("art", R.string.interest_art, R.drawable.interest_sticker_art_craft, R.drawable.interest_arts_craft_border, R.string.interest_search_art, Palette.PINK),
        Interest("fashion", R.string.interest_fashion, R.drawable.interest_sticker_fashion, R.drawable.interest_fashion_border, R.string.interest_search_fashion, Palette.PINK),
        Interest("dance", R.string.interest_dance, R.drawable.interest_sticker_dance, R.drawable.interest_dance_border, R.string.interest_search_danse, Palette.PINK),
        Interest("photo", R.string.interest_photo, R.drawable.interest_sticker_photo, R.drawable.interest_photo_border, R.string.interest_search_photo, Palette.PINK),
        Interest("game", R.string.interest_game, R.drawable.interest_sticker_game, R.drawable.interest_game_border, R.string.interest_search_game, Palette.BLUE),
        Interest("aquatic", R.string.interest_aquatic, R.drawable.interest_sticker_aquatica, R.drawable.interest_aquatica_border, R.string.interest_search_aquatic, Palette.BLUE),
        Interest("winter_sport", R.string.interest_winter_sport, R.drawable.interest_sticker_snow, R.drawable.interest_snow_border, R.string.interest_search_winter, Palette.BLUE),
        Interest("moto", R.string.interest_moto, R.drawable.interest_sticker_moto, R.drawable.interest_moto_border, R.string.interest_search_moto, Palette.BLUE),
        Interest("sport", R.string.interest_sport, R.drawable.interest_sticker_sport, R.drawable.interest_sport_border, R.string.interest_search_sport, Palette.GREEN),
        Interest("nature", R.string.interest_nature, R.drawable.interest_sticker_outdoor, R.drawable.interest_outdoor_border, R.string.interest_search_nature, Palette.GREEN),
        Interest("gardening", R.string.interest_gardening, R.drawable.interest_sticker_gardening, R.drawable.interest_garderning_border, R.string.interest_search_gardening, Palette.GREEN),
        Interest("well_being", R.string.interest_well_being, R.drawable.interest_sticker_yoga, R.drawable.interest_well_being_border, R.string.interest_search_well_being, Palette.GREEN),
        Interest("help", R.string.interest_help, R.drawable.interest_sticker_voluntering, R.drawable.interest_voluntering_border, R.string.interest_search_help, Palette.GREEN),
        Interest("drink", R.string.interest_drink, R.drawable.interest_sticker_drink, R.drawable.interest_drink_border, R.string.interest_search_drink, Palette.ORANGE),
        Interest("cooking", R.string.interest_cooking, R.drawable.interest_sticker_cooking, R.drawable.interest_cooking_border, R.string.interest_search_cooking, Palette.ORANGE),
        Interest(DEFAULT, R.string.interest_chatting, R.drawable.interest_sticker_chatting, R.drawable.interest_blabla_border, R.string.interest_search_chatting, Palette.ORANGE)
    )

    /**
     * Built once when the object is initialised, so each lookup is a single map access.
     */
    private val byKey = list.associateBy { it.key }

    /**
     * Matching is exact and case-sensitive: "Music" and null both fall back to chatting, which is
     * orange.
     */
    private fun of(interest: String?): Interest = byKey[interest] ?: byKey.getValue(DEFAULT)

    /** Every interest key, in the order the pickers show them. */
    @JvmStatic
    fun allInterests(): List<String> = list.map { it.key }

    /** Every interest key, sorted by its name in the user's language. */
    @JvmStatic
    fun allInterests(context: Context): List<String> =
        list.sortedBy { context.getString(it.name) }.map { it.key }

    /**
     * The same keys in list order as allInterests, under another name that some callers use.
     */
    @JvmStatic
    fun all(): List<String> = allInterests()

    /**
     * Alias of allInterests without a context, so the list is still unsorted.
     */
    @JvmStatic
    fun getInterests(): List<String> = allInterests()

    /**
     * Alias of the list sorted by localised name.
     */
    @JvmStatic
    fun getInterests(context: Context): List<String> = allInterests(context)

    /**
     * Another alias of the sorted list. The sort uses String.compareTo on the translated names, so
     * it follows character codes: capitals come before lower case, and accented initials come
     * after z.
     */
    @JvmStatic
    fun interests(context: Context): List<String> = allInterests(context)

    /** The interest's name (a string resource). */
    @JvmStatic
    fun nameRes(interest: String?): Int = of(interest).name

    /**
     * Alias of nameRes. It returns a string resource id, not the text, so callers still resolve it
     * with getString.
     */
    @JvmStatic
    fun labelRes(interest: String?): Int = nameRes(interest)

    /**
     * The same string id as nameRes; an unknown key yields the chatting name.
     */
    @JvmStatic
    fun getLabelRes(interest: String?): Int = nameRes(interest)

    /**
     * Returns the name's resource id, as nameRes does, not a String.
     */
    @JvmStatic
    fun getName(interest: String?): Int = nameRes(interest)

    /** The hint and first query of the picture search for the interest. */
    @JvmStatic
    fun searchRes(interest: String?): Int = of(interest).search

    /** The interest's sticker (a drawable resource). */
    @JvmStatic
    fun iconRes(interest: String?): Int = of(interest).sticker

    /**
     * Alias of iconRes. It returns the sticker, not the bordered chip icon.
     */
    @JvmStatic
    fun getIconRes(interest: String?): Int = iconRes(interest)

    /**
     * The same sticker id as iconRes.
     */
    @JvmStatic
    fun imageFor(interest: String?): Int = iconRes(interest)

    /**
     * The same sticker id; an unknown key gets the chatting sticker.
     */
    @JvmStatic
    fun imageOf(interest: String?): Int = iconRes(interest)

    /**
     * Backs String?.interestIcon in this package, so the extension and this function cannot
     * differ.
     */
    @JvmStatic
    fun interestIcon(interest: String?): Int = iconRes(interest)

    /** The bordered icon of the interest's filter chip. */
    @JvmStatic
    fun chipIconRes(interest: String?): Int = of(interest).border

    /** The background drawable in the interest's colour. */
    @JvmStatic
    fun backgroundRes(interest: String?): Int = of(interest).palette.background

    /**
     * Alias of backgroundRes: the palette's background, shared by every interest of that colour.
     */
    @JvmStatic
    fun backgroundFor(interest: String?): Int = backgroundRes(interest)

    /**
     * The same background id. Music and cinema, both purple, get the same drawable.
     */
    @JvmStatic
    fun getBackground(interest: String?): Int = backgroundRes(interest)

    /**
     * Returns the background drawable, the same as backgroundRes.
     */
    @JvmStatic
    fun drawableRes(interest: String?): Int = backgroundRes(interest)

    /** The pressed-state background in the interest's colour. */
    @JvmStatic
    fun getInterestRipple(interest: String?): Int = of(interest).palette.ripple

    /** The interest's colour (a colour resource). */
    @JvmStatic
    fun colorRes(interest: String?): Int = of(interest).palette.color

    /**
     * Alias of colorRes; for example, "drink" gives R.color.interest_orange.
     */
    @JvmStatic
    fun getInterestColor(interest: String?): Int = colorRes(interest)

    /**
     * The same colour id; a null interest gives the chatting colour, orange.
     */
    @JvmStatic
    fun interestColor(interest: String?): Int = colorRes(interest)

    /**
     * The same colour resource id, not a resolved colour int, so it needs a context to become a
     * colour.
     */
    @JvmStatic
    fun interestToColorResId(interest: String?): Int = colorRes(interest)

    /** The colours of the interest's gradient (an integer-array resource). */
    @JvmStatic
    fun gradientRes(interest: String?): Int = of(interest).palette.gradient

    /**
     * Alias of gradientRes: the id of an array resource that lists the palette's colours.
     */
    @JvmStatic
    fun gradientArrayRes(interest: String?): Int = gradientRes(interest)

    /**
     * The same gradient array id.
     */
    @JvmStatic
    fun colorsFor(interest: String?): Int = gradientRes(interest)

    /**
     * The same gradient array id; an unknown key gets the orange gradient.
     */
    @JvmStatic
    fun colorsRes(interest: String?): Int = gradientRes(interest)

    /** The view's clicks, as an Observable. */
    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()

    /**
     * The same as clicks. RxBinding's observable sets the view's click listener while it is
     * subscribed, so it replaces any other listener, and only one subscriber per view can receive
     * clicks.
     */
    @JvmStatic
    fun clicksOf(view: View): Observable<Unit> = view.clicks()

    /**
     * Passes the name to StringUtils.formatName unchanged.
     */
    @JvmStatic
    fun formatName(name: String?): String = StringUtils.formatName(name)

    @JvmStatic
    fun formatLabel(label: String?): String = StringUtils.capitalize(label)

    /** Logs the error of a fire-and-forget call (the guided tour's flag update). */
    @JvmField
    val errorConsumer: io.reactivex.rxjava3.functions.Consumer<Throwable> =
        io.reactivex.rxjava3.functions.Consumer { e -> logging.Logger.logError(e) }
}
