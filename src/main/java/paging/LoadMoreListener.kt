/*
 * An Rx Action wrapper: running it asks the wallet inputs for the next page. The threshold is only
 * held here; run never uses it.
 */
package paging

import app.wallet.views.WalletInputs
import io.reactivex.rxjava3.functions.Action

/**
 * Asks the wallet for its next page of transactions when the list scrolls near its end
 * (RecyclerScrollWatcher decides when; threshold is how many rows before the end that is).
 */
class LoadMoreListener(private val inputs: WalletInputs, val threshold: Int) : Action {
    override fun run() {
        inputs.nextPage()
    }
}
