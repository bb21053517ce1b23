/*
 * Click action for chip10: it checks only that chip and writes "10" into the field. It then sets
 * donationAmount to 1000, overriding whatever the watcher parsed from that text.
 */
package app.meltelin

import android.view.View
import app.ui.binding.ThanksSheetBinding

class Preset10Listener (private val binding: ThanksSheetBinding, private val sheet: MelteLinSheet) :
    (View) -> Unit {
    override fun invoke(it: View) {
        binding.chip20.isChecked = false
        binding.chip10.isChecked = true
        binding.chip5.isChecked = false
        binding.chip3.isChecked = false
        binding.outlinedTextField.editText?.setText("10")
        sheet.donationAmount = 1000
    }
}
