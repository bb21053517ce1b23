/*
 * Prepares a FilterEvent for a request: toDTO changes the filter in place, and toSearchParam wraps
 * the result in an ascending PaginatedParam.
 */
@file:JvmName("FilterEventKt")

package com.sytazo.app.models.filter

import com.sytazo.app.models.params.PaginatedParam

/**
 * Returns the same instance, not a copy, so the caller's filter loses its date; types {"all","x"}
 * also becomes null.
 */
fun FilterEvent.toDTO(): FilterEvent {
    if (types.orEmpty().contains("all")) {
        types = null
    }
    if (participationFee.orEmpty().contains("all")) {
        participationFee = null
    }
    this.date = null
    return this
}

fun FilterEvent.toSearchParam(): PaginatedParam<FilterEvent> {
    val searchFilterParam = PaginatedParam<FilterEvent>()
    searchFilterParam.filters = this.toDTO()
    searchFilterParam.order = "asc"
    return searchFilterParam
}
