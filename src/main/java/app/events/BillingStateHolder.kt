/*
 * Holds billing state as Rx subjects that other code pushes values into and subscribes to; the
 * class has no logic of its own.
 */
package app.events

import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class BillingStateHolder {
    /**
     * These subjects have no default, so subscribers get nothing until the first value arrives;
     * after that, each new subscriber receives the latest value at once.
     */
    val productDetails: BehaviorSubject<MutableList<ProductDetails>> = BehaviorSubject.create()
    val purchases: BehaviorSubject<MutableList<ProductDetails>> = BehaviorSubject.create()
    val subscriptions: BehaviorSubject<MutableList<ProductDetails>> = BehaviorSubject.create()
    val billingReady: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val purchasesRestored: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Publish subjects deliver only later emissions, so a subscriber that arrives late misses
     * earlier signals and errors.
     */
    val purchaseSignal: PublishSubject<Boolean> = PublishSubject.create()
    val acknowledgeSignal: PublishSubject<Boolean> = PublishSubject.create()
    val errors: PublishSubject<Throwable> = PublishSubject.create()
}
