/*
 * On receiving a Disposable, reduces ConsumedFlagResult(true) into the view model's user subject;
 * the disposable itself is neither kept nor disposed.
 */
package app.events2

import app.billing.result.ConsumedFlagResult
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class LoadingStartConsumer(
    private val viewModel: BillingRepository
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.userSubject.reduceFilter(ConsumedFlagResult(true))
    }
}
