/*
 * Carries a service error's numeric code, optional message and optional structured payload.
 */
package com.sytazo.app.models.services

import java.io.Serializable

class ApiError(
    var code: Int,
    var message: String?,
    var payload: ApiErrorPayload?,
) : Serializable
