/*
 * Immutable campaign data: media URLs, link and call-to-action text, all nullable except
 * pictureUrls.
 */
package com.sytazo.app.models.campaign

data class Campaign(
  val campaignId: String?,
    val thumbnailUrl: String?,
    val videoUrl: String?,
    val pictureUrls: List<String>,
    val link: String?,
    val ctaText: String?,
    val headline: String?,
)
