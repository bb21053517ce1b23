/*
 * Enables the continue button only while the trimmed message length fits the event's rule.
 */
package app.account

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.MessageDialogBinding
import com.sytazo.app.models.Event

class MessageLengthWatcher(private val event: Event, val binding: MessageDialogBinding) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Spaces alone and null text both count as zero.
        val length = s?.trim()?.length ?: 0
        if (event.isHostValidation) {
            // Host validation needs 12 to 225 characters inclusive, so 5 stays disabled.
            binding.buttonContinue.isEnabled = length in 12..225
        } else {
            binding.buttonContinue.isEnabled = length < 226
        }
    }

    override fun afterTextChanged(s: Editable?) {}


}
