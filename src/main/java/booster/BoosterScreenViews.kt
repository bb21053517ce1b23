/*
 * Read-only extension properties that give the booster sheet its own names for the generated
 * binding fields. They cover one gradient view per duration in a plain and a premium set, one
 * radio button per price, and the premium disclaimer text. Each getter returns the binding's field
 * itself, so changes reach the live view.
 */
package booster

import android.widget.RadioButton
import android.widget.TextView
import app.ui.binding.BoosterScreenBinding
import com.gigamole.quatrograde.QuatroGradeView

/* The booster screen's product views under the names the booster sheet uses. */

val BoosterScreenBinding.quatroGrade30Min: QuatroGradeView get() = animationQuatroGradeView30Min
val BoosterScreenBinding.quatroGrade1Hour: QuatroGradeView get() = animationQuatroGradeView1Hour
val BoosterScreenBinding.quatroGrade2Hour: QuatroGradeView get() = animationQuatroGradeView2Hour
/**
 * The premium gradient views mirror the three durations above one to one.
 */
val BoosterScreenBinding.quatroGrade30MinPremium: QuatroGradeView get() = animationQuatroGradeView30MinPremium
val BoosterScreenBinding.quatroGrade1HourPremium: QuatroGradeView get() = animationQuatroGradeView1HourPremium
val BoosterScreenBinding.quatroGrade2HourPremium: QuatroGradeView get() = animationQuatroGradeView2HourPremium

/**
 * Radio buttons exist only for the plain prices; there is no premium set.
 */
val BoosterScreenBinding.radioButton30Min: RadioButton get() = radioButtonPrice30Min
val BoosterScreenBinding.radioButton1Hour: RadioButton get() = radioButtonPrice1Hour
val BoosterScreenBinding.radioButton2Hour: RadioButton get() = radioButtonPrice2Hour

/** The premium block's text under the products (the premium advantage / disclaimer line). */
val BoosterScreenBinding.premiumAdvantageTextView: TextView get() = textViewdisclaimerPremium
