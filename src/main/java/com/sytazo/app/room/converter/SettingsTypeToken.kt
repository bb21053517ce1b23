/*
 * Gives Gson a reusable Type for Settings through a TypeToken subclass.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.Settings

class SettingsTypeToken: TypeToken<Settings>()
