/*
 * Serializable link holder whose three fields are all nullable and default to null.
 */
package com.sytazo.app.models

import java.io.Serializable

data class SocialLink(
        var isValid: Boolean? = null,

        var link: String? = null,

        var profileId: String? = null
) : Serializable
