/*
 * Rx filter that passes a product list only when it has at least one element.
 */
package com.sytazo.app.ui.community

import com.android.billingclient.api.ProductDetails

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyListPredicate : Predicate<List<ProductDetails>> {
    override fun test(t: List<ProductDetails>) = t.isNotEmpty()
}
