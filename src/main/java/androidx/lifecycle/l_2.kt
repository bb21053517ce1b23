/*
 * Observes a LiveData Boolean. For kind 8 it passes each value, including null, to the activity's
 * showLoader; any other kind throws on the first value delivered.
 */
package androidx.lifecycle

import app.ui.base.BaseActivity

/**
 * A merged observer of the app (it landed in this package): [kind] picks what the value drives.
 * Kind 8: an upload started (true) or ended (false) on a screen, whose loader follows it
 * (EditProfileActivity's photo upload).
 */
class l_2(private val target: Any, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            8 -> (target as BaseActivity<*, *>).showLoader(value)
            else -> throw IllegalArgumentException("l_2: unknown kind $kind")
        }
    }
}
