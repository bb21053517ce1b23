/*
 * LiveData observer that shows a view model's error text as a short toast on the given fragment.
 */
package app.observers

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Shows a view model's error messages on a sheet or fragment; [kind] 0: the value is the message,
 * and a null or empty one shows nothing.
 */
class ErrorObserver(private val fragment: Fragment, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        when (kind) {
            // The context check keeps requireContext from throwing when the fragment is detached;
            // kinds other than 0 do nothing.
            0 -> if (!value.isNullOrEmpty() && fragment.context != null) {
                Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
