package app.di

import com.sytazo.app.libs.sharedPref.SharedPrefType
import com.sytazo.app.models.MapSetting
import config.AppConfig

/**
 * The remote config with the user's own map setting beside it: the screens read both from
 * environment.appConfig() and settings() (the feature switches, and mapSetting for the map style).
 */
class AppSettings(private val config: AppConfig, private val prefs: SharedPrefType) : AppConfig by config {

    /** The map style and marker type the user chose (kept in the shared preferences). */
    val mapSetting: MapSetting
        get() = prefs.mapSetting
}
