/*
 * A serializable facet filter: an optional participation type and an optional from–to date range.
 */
package com.sytazo.app.models.filter

import java.io.Serializable
import java.util.Date

class FilterFacet(
    var participationType: String? = null,
    var from: Date? = null,
    var to: Date? = null
): Serializable
