/*
 * On any error, reduces AcknowledgedResult(false) into the view model's user subject and ignores
 * the throwable itself.
 */
package app.events2

import app.billing.result.AcknowledgedResult
import io.reactivex.rxjava3.functions.Consumer

class ErrorHideConsumer(
    private val viewModel: BillingRepository
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.userSubject.reduceFilter(AcknowledgedResult(false))
    }
}
