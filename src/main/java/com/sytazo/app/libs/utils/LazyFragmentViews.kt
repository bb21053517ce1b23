package com.sytazo.app.libs.utils

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Fragment.lazyFragmentView in the form that names the fragment first (lazyFragmentView(this, id)). */
fun <V : View> lazyFragmentView(fragment: Fragment, @IdRes viewId: Int): ReadOnlyProperty<Fragment, V> =
    fragment.lazyFragmentView(viewId)
