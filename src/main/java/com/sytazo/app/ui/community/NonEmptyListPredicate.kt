package com.sytazo.app.ui.community

import com.android.billingclient.api.d_2

import io.reactivex.rxjava3.functions.Predicate

/**
 * Drops empty product lists so observers never receive an empty billing list.
 */
object NonEmptyListPredicate : Predicate<List<d_2>> {
    override fun test(t: List<d_2>) = t.isNotEmpty()
}
