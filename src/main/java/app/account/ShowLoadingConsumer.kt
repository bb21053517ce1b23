/*
 * RxJava subscribe-time consumer: receiving the Disposable makes the owner's loader visible,
 * skipping a null binding or loader.
 */
package app.account

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ShowLoadingConsumer<T>(
    private val owner: DatePickerHelper
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        owner.binding?.loader?.visibility = View.VISIBLE
    }
}
