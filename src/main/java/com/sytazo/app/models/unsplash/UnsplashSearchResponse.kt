/*
 * Carries one page of photo search results along with the overall result and page counts.
 */
package com.sytazo.app.models.unsplash

data class UnsplashSearchResponse(
    val total: Int,
    val total_pages: Int,
    val results: List<UnsplashPhoto>
)
