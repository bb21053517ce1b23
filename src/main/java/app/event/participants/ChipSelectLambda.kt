/*
 * Click handler for one chip in a group: it reports the chip's id to the model's tab-selection
 * delegate, then checks that chip and unchecks every other chip in the list.
 */
package app.event.participants

import android.view.View
import com.google.android.material.chip.Chip

internal class ChipSelectLambda(private val adapter: EventTabModel, private val chip: Chip, private val chips: List<Chip>) : Function1<View,Unit> {
        public override fun invoke(it:View) {
            val model:EventTabModel = this.adapter
            val delegate:EventTabModel.TabSelectionListener = model.delegate
            delegate.onTabSelected(this.chip.getId())
            val selectedId:Int = this.chip.getId()
            // Chips are matched by id, so any chip that shares the clicked id is checked as well.
            for (element in this.chips) {
                val checked:Boolean = element.getId() == selectedId
                element.setChecked(checked)
            }
        }
    }
