/*
 * Rx filter that passes a product-details list only when it holds at least one entry.
 */
package com.sytazo.app.ui.premium

import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.functions.Predicate

object NonEmptyListPredicate : Predicate<List<ProductDetails>> {
    override fun test(t: List<ProductDetails>) = t.isNotEmpty()
}
