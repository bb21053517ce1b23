package com.sytazo.app.libs.utils

import android.text.InputFilter
import android.text.Spanned

class MaxValueInputFilter(private val maxValue: Double) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // The incoming text is placed where it will land in the field, so the whole
            // resulting number is checked.
            val input = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() +
                    dest.subSequence(dend, dest.length).toString()).toDouble()
            // A negative maxValue flips the range, so allowed values run from maxValue up to 0.
            if (if (maxValue > 0) (0.0..maxValue).contains(input) else (maxValue..0.0).contains(input)) return source
        } catch (nfe: NumberFormatException) {
            // A lone dot is let through so a decimal can be started before its digits are typed.
            if (source == ".") return source
        }
        return ""
    }
}
