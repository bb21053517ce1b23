package com.sytazo.app.libs.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun Activity.lazyDimen(@DimenRes dimenId: Int): kotlin.Lazy<Float> =
    lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimension(dimenId)
    }

fun Any.lazyString(@StringRes stringId: Int, context: Context) =
    lazy(LazyThreadSafetyMode.NONE) {
        context.getString(stringId)
    }

/** The same, for holders and models that pass themselves as the owner of the value. */
fun Any.lazyString(@StringRes stringId: Int, context: Context, owner: Any) =
    lazy(LazyThreadSafetyMode.NONE) {
        context.getString(stringId)
    }

fun Activity.lazyActivityString(@StringRes stringId: Int): kotlin.Lazy<String> =
    lazy(LazyThreadSafetyMode.NONE) {
        getString(stringId)
    }

/** The activity's string [stringId], read on first use. */
@JvmName("lazyActivityStringOf")
fun lazyActivityString(activity: Activity, @StringRes stringId: Int): kotlin.Lazy<String> =
    activity.lazyActivityString(stringId)

/** The activity's dimension [dimenId] in pixels, read on first use. */
@JvmName("lazyDimenOf")
fun lazyDimen(activity: Activity, @DimenRes dimenId: Int): kotlin.Lazy<Float> =
    activity.lazyDimen(dimenId)

fun Fragment.lazyFragmentString(@StringRes stringId: Int): kotlin.Lazy<String> =
    lazy(LazyThreadSafetyMode.NONE) {
        // This throws if the fragment is not attached when the value is first read.
        context!!.getString(stringId)
    }

/** Binds a view of the fragment by id; the view is looked up on first access. */
@Suppress("UNCHECKED_CAST")
fun <V : View> Fragment.lazyFragmentView(@IdRes viewId: Int): ReadOnlyProperty<Fragment, V> {
    // A missing view throws with the property name, rather than returning null.
    val lazy = Lazy<Fragment, V> { thisRef: Fragment, desc: KProperty<*> ->
        FragmentViewFinder(thisRef, viewId) as V?
            ?: throw IllegalStateException("View ID $viewId for '${desc.name}' not found.")
    }
    // Clears any cached value so the first read runs the lookup.
    lazy.destroy()
    return lazy
}
