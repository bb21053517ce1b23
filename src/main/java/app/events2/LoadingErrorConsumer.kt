/*
 * On an error, reduces ConsumedFlagResult(false) and then a BillingErrorResult carrying that
 * throwable into the view model's user subject, in that order.
 */
package app.events2

import app.billing.result.BillingErrorResult
import app.billing.result.ConsumedFlagResult
import io.reactivex.rxjava3.functions.Consumer

class LoadingErrorConsumer(
    private val viewModel: BillingRepository
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.userSubject.reduceFilter(ConsumedFlagResult(false))
        viewModel.userSubject.reduceFilter(BillingErrorResult(error))
    }
}
