/*
 * Binds a row that offers a fixed set of compliment keys as checkable chips, titled with the event
 * creator's name. It turns each key into its localized label and sorts the labels
 * case-insensitively. It then maps each sorted label back to its key, so the chips appear in the
 * alphabetical order of the current language. Each chip carries its key as its tag and gets a
 * ComplimentCheckedListener that holds this view holder, the chip and the binding.
 */
package com.sytazo.app.ui.rating

import android.content.Context
import android.view.LayoutInflater
import app.ui.base.ViewBindingModel
import app.ui.binding.ComplimentBinding
import com.google.android.material.chip.Chip
import com.sytazo.app.R
import com.sytazo.app.models.Event
import app.rating.ComplimentCheckedListener
import util.AppLocator
import androidx.viewbinding.ViewBinding

data class RatingHostComplimentsViewHolder(val delegate: ComplimentListener, val event: Event) : ViewBindingModel<ComplimentBinding>(R.layout.viewholder_rating_compliments) {

    /**
     * Nothing in this class writes to this list. Each chip's ComplimentCheckedListener gets this
     * holder, so it can reach the list.
     */
    val selectedCompliments = ArrayList<String>()
    override fun bindBinding(binding: ComplimentBinding) {
        val b =  binding as ComplimentBinding
        val s = b.root.context.getString(R.string.compliment_rating_title)
        // The creator's name is the format argument for the title resource. The title is rebuilt
        // on every bind.
        b.titleText.text = String.format(s, event.creator?.name)
        val c: Context = b.root.context

        val complimentsLabel: MutableList<String> = mutableListOf()
        // These keys set which chips are shown. A key added here also needs a branch in the when
        // below, or it falls to the else branch.
        val values = mutableListOf("artistsoul", "break_the_ice", "communicative_energy", "full_of_pep", "guaranteed_atmosphere", "kindness100", "knows_a_thing", "packed_with_laughs", "set_on_fire", "top_organizer")
        values.forEach {
            complimentsLabel.add(c.getString(AppLocator.complimentLabelRes(it)))
        }
        // The labels are sorted, not the keys, so the order follows the current language. For
        // example, a label beginning "K" is placed before one beginning "T", whatever the keys
        // are.
        complimentsLabel.sortWith(String.CASE_INSENSITIVE_ORDER)
        //reordering

        val complimentsReordered: MutableList<String> = mutableListOf()
        // Each label is compared with each resource string in turn, and the first match adds its
        // key. This gives a key list in the same order as the sorted labels.
        complimentsLabel.forEach {
            when (it) {
                c.getString(R.string.compliment_artistsoul) -> {
                    complimentsReordered.add("artistsoul")
                }
                c.getString(R.string.compliment_break_the_ice) -> {
                    complimentsReordered.add("break_the_ice")
                }
                c.getString(R.string.compliment_communicative_energy) -> {
                    complimentsReordered.add("communicative_energy")
                }
                c.getString(R.string.compliment_full_of_pep) -> {
                    complimentsReordered.add("full_of_pep")
                }
                c.getString(R.string.compliment_guaranteed_atmosphere) -> {
                    complimentsReordered.add("guaranteed_atmosphere")
                }
                c.getString(R.string.compliment_kindness100) -> {
                    complimentsReordered.add("kindness100")
                }
                c.getString(R.string.compliment_knows_a_thing) -> {
                    complimentsReordered.add("knows_a_thing")
                }
                c.getString(R.string.compliment_packed_with_laughs) -> {
                    complimentsReordered.add("packed_with_laughs")
                }
                c.getString(R.string.compliment_set_on_fire) -> {
                    complimentsReordered.add("set_on_fire")
                }
                c.getString(R.string.compliment_top_organizer) -> {
                    complimentsReordered.add("top_organizer")
                }
                c.getString(R.string.compliment_on_time) -> {
                    complimentsReordered.add("on_time")
                }
                c.getString(R.string.compliment_open_minded) -> {
                    complimentsReordered.add("open_minded")
                }
                c.getString(R.string.compliment_hyper_social) -> {
                    complimentsReordered.add("hyper_social")
                }
                c.getString(R.string.compliment_tres_sympatique) -> {
                    complimentsReordered.add("very_nice")
                }
                c.getString(R.string.compliment_concentr) -> {
                    complimentsReordered.add("good_mood")
                }
                c.getString(R.string.compliment_energie) -> {
                    complimentsReordered.add("communicative_energy")
                }
                c.getString(R.string.compliment_inspirant) -> {
                    complimentsReordered.add("inspiring")
                }
                c.getString(R.string.compliment_attentionne) -> {
                    complimentsReordered.add("caring")
                }
                c.getString(R.string.compliment_new_friend) -> {
                    complimentsReordered.add("new_friend")
                }
                c.getString(R.string.compliment_humeur) -> {
                    complimentsReordered.add("contagious_mood")
                }
                else -> {
                    // A label that matches no branch adds an empty key. The chip loop below acts
                    // on that key.
                    complimentsReordered.add("")
                }
            }
        }

        //iterate over each compliment and create a chip
        b.chipGroupCompliment.removeAllViews()
        // The views are cleared first because a reused binding would otherwise keep the chips from
        // its last bind.
        for (compliment in complimentsReordered) {
            val chip = LayoutInflater.from(b.root.context).inflate(R.layout.chip_filter, null, false) as Chip

            // If AppLocator gives no resource (0) for a key, the loop stops there, and no chips
            // are added for that key or for any key after it.
            if (AppLocator.complimentLabelRes(compliment) == 0) {
                break
            }else{
                chip.setText(AppLocator.complimentLabelRes(compliment))
            }
            // The tag holds the key rather than the label, so code that reads the chip gets a
            // value that does not depend on the language.
            chip.tag = compliment
            // A new listener is made for each chip. It gets this holder, the chip and the binding.
            val ccl = ComplimentCheckedListener(this@RatingHostComplimentsViewHolder, chip, b)
            chip.setOnCheckedChangeListener(ccl)
            b.chipGroupCompliment.addView(chip)
        }
    }

    /**
     * Callback for the current set of chosen compliment keys. Nothing in this class calls it
     * directly.
     */
    interface ComplimentListener {
        fun onComplimentSelected(compliments: List<String>)
    }

}
