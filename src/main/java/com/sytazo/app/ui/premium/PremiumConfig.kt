/*
 * Reads one boolean from the remote settings when the config is a RemoteAppConfig. Any other
 * config, a null settings object or an exception while reading gives false.
 */
package com.sytazo.app.ui.premium

import config.AppConfig
import config.RemoteAppConfig

/**
 * Whether the Premium offer's "unlimited" features are shown to everyone, from the remote setting
 * "premium_enabled"; off when the setting is missing or can't be read (it only shows the container,
 * it makes nobody Premium).
 */
fun AppConfig.isPremiumEnabled(): Boolean =
    try {
        (this as? RemoteAppConfig)?.settings?.getBoolean("premium_enabled") ?: false
    } catch (exception: Exception) {
        false
    }
