package compliments

import com.sytazo.app.R

/**
 * The title string of a compliment key as the server sends it (the keys of
 * RatingHostComplimentsViewHolder), or 0 for a key the app has no title for.
 */
fun String?.complimentTitleRes(): Int = when (this) {
    "artistsoul" -> R.string.compliment_artistsoul
    "break_the_ice" -> R.string.compliment_break_the_ice
    "communicative_energy" -> R.string.compliment_communicative_energy
    "full_of_pep" -> R.string.compliment_full_of_pep
    "guaranteed_atmosphere" -> R.string.compliment_guaranteed_atmosphere
    "kindness100" -> R.string.compliment_kindness100
    "knows_a_thing" -> R.string.compliment_knows_a_thing
    "packed_with_laughs" -> R.string.compliment_packed_with_laughs
    "set_on_fire" -> R.string.compliment_set_on_fire
    "top_organizer" -> R.string.compliment_top_organizer
    "on_time" -> R.string.compliment_on_time
    "open_minded" -> R.string.compliment_open_minded
    "hyper_social" -> R.string.compliment_hyper_social
    "very_nice" -> R.string.compliment_tres_sympatique
    "good_mood" -> R.string.compliment_concentr
    "inspiring" -> R.string.compliment_inspirant
    "caring" -> R.string.compliment_attentionne
    "new_friend" -> R.string.compliment_new_friend
    "contagious_mood" -> R.string.compliment_humeur
    else -> 0
}
