/*
 * RxJava error consumer that, for any Throwable, hides the owner's loader when binding and loader
 * exist.
 */
package app.account

import io.reactivex.rxjava3.functions.Consumer

class HideLoadingErrorConsumer<T>(
    private val owner: DatePickerHelper
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        owner.binding?.loader?.hide()
    }
}
