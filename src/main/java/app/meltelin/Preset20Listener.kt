/*
 * Click action for chip20: it checks only that chip and writes "20" into the field. It then sets
 * donationAmount to 2000, overriding whatever the watcher parsed from that text.
 */
package app.meltelin

import android.view.View
import app.ui.binding.ThanksSheetBinding

class Preset20Listener(private val binding: ThanksSheetBinding, private val sheet: MelteLinSheet)
    : (View) -> Unit {
    override fun invoke(v: View) {
        binding.chip20.isChecked = true
        binding.chip10.isChecked = false
        binding.chip5.isChecked = false
        binding.chip3.isChecked = false
        binding.outlinedTextField.editText?.setText("20")
        sheet.donationAmount = 2000
    }
}
