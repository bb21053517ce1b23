/*
 * Consumer that scrolls the event card list to each received index; nothing happens when no layout
 * manager is set.
 */
package com.sytazo.app

import io.reactivex.rxjava3.functions.Consumer

class ScrollToPositionConsumer<T>(private val activity: MainActivity) :
    Consumer<Int> {
    override fun accept(it: Int) {
        activity.binding.recyclerViewEventCards.layoutManager?.scrollToPosition(it)
    }
}
