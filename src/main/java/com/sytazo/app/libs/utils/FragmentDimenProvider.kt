/*
 * Supplies the R.dimen.dp2 dimension in pixels on each call, and throws when the fragment has no
 * context.
 */
package com.sytazo.app.libs.utils

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import com.sytazo.app.R

class FragmentDimenProvider(
    private val target: Fragment
) : () -> Float {
    @DimenRes val dimenId: Int = R.dimen.dp2

    override fun invoke() =
        target.context!!.resources.getDimension(dimenId)
}
