/*
 * Finds a view by id in the fragment's view, and throws when that view does not exist yet.
 */
package com.sytazo.app.libs.utils

import android.view.View
import androidx.fragment.app.Fragment

object FragmentViewFinder : (Fragment, Int) -> View? {

    override fun invoke(thisRef: Fragment, id: Int) = thisRef.view!!.findViewById<View>(id)
}
