/*
 * Serializable holder for link-preview fields; `type` and `typeId` carry `OpenGraphKey`
 * annotations that name custom keys.
 */
package com.sytazo.app.libs.openGraphParser

import opengraph.OpenGraphKey
import java.io.Serializable

data class OpenGraphResult(
        var title : String? = null,
        var description : String? = null,
        var url : String? = null,
        var image: String? = null,
        var siteName: String? = null,
        @OpenGraphKey(value = "og:sytazo:type") var type: String? = null,
        @OpenGraphKey(value = "og:sytazo:type_id") var typeId: String? = null
) : Serializable {
    /**
     * True only when `type` is exactly "activity" or "user" and `typeId` is non-empty; the
     * equality test already rules out a null or empty `type`.
     */
    fun isSytazoSupported(): Boolean
        = type.isNullOrEmpty().not() && (type == "activity" || type == "user") && typeId.isNullOrEmpty().not()
}
