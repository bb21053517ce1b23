/*
 * Pairs a text with its language code, as Review uses for its text and originalText.
 */
package com.sytazo.app.models.place

import java.io.Serializable

data class LocalizedText(val text:String, val languageCode:String): Serializable
