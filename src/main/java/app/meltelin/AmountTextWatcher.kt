/*
 * Keeps the sheet's donationAmount in step with the amount field: after every edit the text goes
 * through PriceFormatter.parseAmount and the result is stored on the sheet.
 */
package app.meltelin

import android.text.Editable
import android.text.TextWatcher
import pricing.PriceFormatter

class AmountTextWatcher(private val sheet: MelteLinSheet) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        sheet.donationAmount = PriceFormatter.parseAmount(p0.toString())
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
