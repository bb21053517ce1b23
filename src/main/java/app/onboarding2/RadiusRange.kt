/*
 * Converts the remote config's minimum and maximum search radius to Float for the slider.
 */
package app.onboarding2

import config.AppConfig

/**
 * The search radius bounds of the remote config as the location page's slider takes them.
 */
val AppConfig.maxValue: Float
    get() = getMaxSearchRadius().toFloat()

val AppConfig.minValue: Float
    get() = getMinSearchRadius().toFloat()
