/*
 * Click action for chip3: it checks only that chip and writes "2" into the field. It then sets
 * donationAmount to 200, overriding whatever the watcher parsed from that text.
 */
package app.meltelin

import android.view.View
import app.ui.binding.ThanksSheetBinding

class Preset2Listener(private val binding: ThanksSheetBinding, private val sheet: MelteLinSheet) :
    (View) -> Unit {
    override fun invoke(it: View) {
        binding.chip20.isChecked = false
        binding.chip10.isChecked = false
        binding.chip5.isChecked = false
        binding.chip3.isChecked = true
        binding.outlinedTextField.editText?.setText("2")
        sheet.donationAmount = 200
    }
}
