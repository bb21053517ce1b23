/*
 * List item that renders a section header. The integer type picks the heading text, and the header
 * text style is applied again on every bind.
 */
package app.event.participants

import app.ui.base.ViewBindingModel
import app.ui.binding.SingleTextBinding
import com.sytazo.app.R

data class SectionDelimiterViewHolder(val type: Int) : ViewBindingModel<SingleTextBinding>(R.layout.viewholder_date_separator) {
    override fun bindBinding(binding: SingleTextBinding) {
        val context = binding.root.context
        val textView = binding.textView
        textView.setTextAppearance(R.style.Sytazo_Text_Header3)

        // Types 0 to 4 map to the waiting-for-review, upcoming, ongoing, interested and requested
        // headings. Any other type sets no text, so a recycled view keeps whatever text it already
        // had.
        when (type) {
            0 -> textView.text = context.getString(R.string.event_rating_waiting_for_review)

            1 -> textView.text = context.getString(R.string.event_section_upcoming)

            2 -> textView.text = context.getString(R.string.event_section_ongoing)

            3 -> textView.text = context.getString(R.string.interested)

            4 -> textView.text = context.getString(R.string.event_section_requested)
        }
    }
}
