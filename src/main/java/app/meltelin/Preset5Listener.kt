/*
 * Click action for chip5: it checks only that chip and writes "5" into the field. It then sets
 * donationAmount to 500, overriding whatever the watcher parsed from that text.
 */
package app.meltelin

import android.view.View
import app.ui.binding.ThanksSheetBinding

class Preset5Listener(private val binding: ThanksSheetBinding, private val sheet: MelteLinSheet) :
    (View) -> Unit {
    override fun invoke(it: View) {
        binding.chip20.isChecked = false
        binding.chip10.isChecked = false
        binding.chip5.isChecked = true
        binding.chip3.isChecked = false
        binding.outlinedTextField.editText?.setText("5")
        sheet.donationAmount = 500
    }
}
