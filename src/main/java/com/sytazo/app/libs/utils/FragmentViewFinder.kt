package com.sytazo.app.libs.utils

import android.view.View
import androidx.fragment.app.o_2

object FragmentViewFinder : (o_2, Int) -> View? {

    /**
     * This throws if the fragment has no view yet, for example before onCreateView or after the
     * view is destroyed.
     */
    override fun invoke(thisRef: o_2, id: Int) = thisRef.view!!.findViewById<View>(id)
}
