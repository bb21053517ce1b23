/*
 * Error consumer that hides the presenter's loader when a stream fails.
 */
package app.account

import io.reactivex.rxjava3.functions.Consumer

class HideLoadingOnError(private val presenter: MelteLinInputs) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Does nothing when callbacks or loader is null.
        presenter.callbacks?.loader?.hide()
    }
}
