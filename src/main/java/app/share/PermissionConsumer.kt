/*
 * Forwards a permission result to the sheet's view model: true grants access with the activity's
 * ContentResolver, false denies it, and a non-Boolean throws.
 */
package app.share

import io.reactivex.rxjava3.functions.Consumer

class PermissionConsumer<T : Any>(val fragment: InviteBottomSheet) : Consumer<T> {
    override fun accept(t: T) {
        if (t as Boolean) {
            fragment.viewModel?.inputs?.accessGranted(fragment.requireActivity().contentResolver)
        } else {
            fragment.viewModel?.inputs?.accessDenied()
        }
    }
}
