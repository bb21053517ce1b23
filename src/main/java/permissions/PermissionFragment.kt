/*
 * Turns the platform's callback-style permission request into an Rx answer. request stores a fresh
 * subject, asks the system and hands the subject back. The result callback then emits once on that
 * subject and completes it. A fixed request code ties the result to this fragment's own request.
 */
package permissions

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The view-less fragment that [PermissionRequester] shows the permission dialog from, and that
 * receives its answer.
 */
class PermissionFragment : Fragment() {

    private var pending: PublishSubject<Boolean>? = null

    fun request(permissions: Array<String>): Observable<Boolean> {
        val answer = PublishSubject.create<Boolean>()
        // A request made before the last one is answered replaces the subject here, so only the
        // newest subject gets the result.
        pending = answer
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
        // A PublishSubject does not replay, so the caller must subscribe before the system
        // answers.
        return answer
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val answer = pending ?: return
        // Cleared before emitting, so a second result with the same code finds nothing and
        // returns.
        pending = null
        // An empty result array counts as denied. With two permissions of which one is denied, the
        // answer is also false.
        answer.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        answer.onComplete()
    }

    companion object {
        private const val REQUEST_CODE = 4242
    }
}
