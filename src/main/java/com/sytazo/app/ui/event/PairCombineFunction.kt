package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.BiFunction
import kotlin.Pair

/**
 * Pairs a Pair with a string into one Pair, keeping the argument order.
 */
internal object PairCombineFunction : BiFunction<Pair<*, *>, String, Pair<Pair<*, *>, String>> {
    override fun apply(
            t1: Pair<*, *>,
            t2: String
    ): Pair<Pair<*, *>, String> =
        Pair(t1, t2)
}
