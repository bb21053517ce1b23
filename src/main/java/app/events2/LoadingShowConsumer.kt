/*
 * On receiving a Disposable, as an Rx subscribe hook does, reduces AcknowledgedResult(true) into
 * the view model's user subject and leaves the disposable untouched.
 */
package app.events2

import app.billing.result.AcknowledgedResult
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class LoadingShowConsumer(
    private val viewModel: BillingRepository
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.userSubject.reduceFilter(AcknowledgedResult(true))
    }
}
