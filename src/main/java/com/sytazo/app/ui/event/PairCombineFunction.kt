package com.sytazo.app.ui.event

import io.reactivex.rxjava3.functions.BiFunction
import util.Pair2

/**
 * Pairs a Pair with a string into one Pair2, keeping the argument order.
 */
internal object PairCombineFunction : BiFunction<Pair<*, *>, String, Pair2<Pair<*, *>, String>> {
    override fun apply(
            t1: Pair<*, *>,
            t2: String
    ): Pair2<Pair<*, *>, String> =
        Pair2(t1, t2)
}
