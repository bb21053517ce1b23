/*
 * Answers a permission request either at once or through a headless PermissionFragment. That
 * fragment is kept in the host's child fragment manager under a fixed tag and delivers the
 * system's answer.
 */
package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/**
 * Asks the user for runtime permissions on behalf of [host]. Permissions already granted answer
 * at once; otherwise the system dialog is shown through a headless child fragment and the answer
 * (true only when every permission was granted) is emitted once.
 */
class PermissionRequester(private val host: Fragment) {

    fun request(permissions: Array<String>): Observable<Boolean> {
        // Throws if the host fragment is not attached at the time of the request.
        val context = host.requireContext()
        // When every permission is already granted, there is no dialog and no fragment, and the
        // answer is true right away. An empty array also lands here.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            return Observable.just(true)
        }
        val manager = host.childFragmentManager
        // The fragment is looked up by tag first, so repeated requests reuse one instance.
        // commitNow attaches a new one before its request is made, and requestPermissions needs an
        // attached fragment.
        val fragment = manager.findFragmentByTag(TAG) as PermissionFragment?
            ?: PermissionFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        return fragment.request(permissions)
    }

    companion object {
        /** The item a permission request is started with (see [PermissionRequest]). */
        @JvmField
        val TRIGGER: Any = Any()

        private const val TAG = "permissions.PermissionRequester"
    }
}
