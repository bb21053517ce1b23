/*
 * Two participation roles, each paired with its lowercase string form in stringValue.
 */
package com.sytazo.app.models.filter

enum class ParticipationType(val stringValue: String) {
    Hosting("hosting"), Participating("participating")
}
