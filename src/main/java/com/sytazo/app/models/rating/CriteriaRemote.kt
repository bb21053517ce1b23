package com.sytazo.app.models.rating

import java.io.Serializable

/**
 * Title and description may be null; only id is required for scoring.
 */
data class CriteriaRemote(val id: String, val title: String?, val description: String?): Serializable {
    /** The criterion's key, as the rating is sent under it. */
    val name: String?
        get() = id
}
