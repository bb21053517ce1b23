/*
 * Holds the fields for presenting an error: texts, an icon, two action labels with links, a type,
 * and cancelability, which defaults to true.
 */
package com.sytazo.app.models.services

import java.io.Serializable

class ApiErrorPayload(
    var title: String?,
    var description: String?,
    var icon: String?,
    var primaryCta: String?,
    var primaryCtaLink: String?,
    var secondaryCta: String?,
    var secondaryCtaLink: String?,
    var errorType: String?,
    var cancelable: Boolean = true

) : Serializable
