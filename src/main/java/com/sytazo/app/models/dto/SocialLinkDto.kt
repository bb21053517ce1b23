/*
 * Holds optional social profile links, each null when not set.
 */
package com.sytazo.app.models.dto

data class SocialLinkDto (
    var facebook: String? = null,
    var instagram: String? = null,
    var snapchat: String? = null,
    var tiktok: String? = null,
    var web: String? = null
)
