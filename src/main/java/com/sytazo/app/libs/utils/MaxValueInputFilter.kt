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
            // The incoming text is appended as if typed at the end, so edits in the middle are
            // checked against the wrong number.
            val input = (dest.toString() + source.toString()).toDouble()
            // A negative maxValue flips the range, so allowed values run from maxValue up to 0.
            if (if (maxValue > 0) (0.0..maxValue).contains(input) else (maxValue..0.0).contains(input)) return source
        } catch (nfe: NumberFormatException) {
            // A lone dot is let through so a decimal can be started before its digits are typed.
            if (source == ".") return source
        }
        return ""
    }
}
