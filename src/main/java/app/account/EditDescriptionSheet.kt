/*
 * Builds a one-off bottom sheet in code, with no layout file: a vertical LinearLayout, padded by
 * the margin_cell_16 dimension, holds a full-width EditText and an OK button. The edited text
 * reaches [onDone] only through OK, so closing the sheet any other way drops the edit.
 */
package app.account

import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.sytazo.app.R

/**
 * A sheet to write an event's description: a multi-line field holding [current] and an OK button
 * that hands the edited text to [onDone] and closes the sheet.
 */
fun FragmentActivity.showEditDescriptionSheet(current: String, onDone: (String) -> Unit) {
    val dialog = BottomSheetDialog(this)
    val padding = resources.getDimensionPixelSize(R.dimen.margin_cell_16)
    val field = EditText(this).apply {
        // Multi-line text that starts each sentence with a capital letter.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
            InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Keeps the field at least four lines tall, even when it is empty.
        minLines = 4
        setText(current)
        // Puts the cursor after the prefilled text, for example at position 12 for a 12-character
        // description.
        setSelection(text.length)
    }
    val okButton = MaterialButton(this).apply {
        text = getString(R.string.ok)
        setOnClickListener {
            // The callback runs before the sheet is dismissed and gets the text exactly as typed,
            // without trimming.
            onDone(field.text.toString())
            dialog.dismiss()
        }
    }
    val content = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(padding, padding, padding, padding)
        addView(field, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(okButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    dialog.setContentView(content)
    dialog.show()
}
