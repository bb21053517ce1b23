/*
 * Binds a date-separator row by showing the stored date string in the separator text view;
 * equality and hash use only that string, so two separators with the same text count as the same
 * row.
 */
package app.messenger.cells

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.SeparatorBinding
import com.sytazo.app.R

/**
 * bindBinding only writes the text, so a recycled view shows this model's date after every bind.
 */
class DateSeparatorCellModel(val date: String) : ViewBindingModel<SeparatorBinding>(R.layout.viewholder_messenger_date_separator) { override fun bindBinding(viewBinding: SeparatorBinding) { (viewBinding as SeparatorBinding).textViewSeparator.text = date } override fun toString(): String { return "DateSeparatorCellModel(date=$date)" } override fun equals(other: Any?): Boolean { if (this === other) return true; if (other !is DateSeparatorCellModel) return false; if (date != other.date) return false; return true }; override fun hashCode(): Int { return date.hashCode() } }
