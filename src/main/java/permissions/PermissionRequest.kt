/*
 * Adapts a stream of triggers into permission answers by calling the requester once per item.
 */
package permissions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Turns each upstream item (a trigger) into a request for [permissions] through [requester],
 * emitting whether they were all granted.
 */
class PermissionRequest(
    private val requester: PermissionRequester,
    private val permissions: Array<String>
) : ObservableTransformer<Any, Boolean> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Boolean> {
        // flatMap merges the answers as they arrive, so two triggers in a row yield two answers.
        return upstream.flatMap { requester.request(permissions) }
    }
}
