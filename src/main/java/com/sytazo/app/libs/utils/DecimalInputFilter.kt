/*
 * Accepts an edit only if the text it would produce still has at most four integer digits and one
 * decimal digit; otherwise the edit is dropped.
 */
package com.sytazo.app.libs.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter : InputFilter {
    private val digits = 4
    private val decimalPlaces = 1
    private val pattern: Pattern = Pattern.compile("[0-9]{0,${digits}}+((\\.[0-9]{0,${decimalPlaces}})?)||(\\.)?")
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The text as it would read after this edit is matched.
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val matcher = pattern.matcher(result)
        if (!matcher.matches())
            // An empty result discards the inserted text, so typing 5 after "12.3" is refused.
            return ""
        return source
    }
}
