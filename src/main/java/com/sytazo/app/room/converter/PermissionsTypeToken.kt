/*
 * Gives Gson a reusable Type for Permissions through a TypeToken subclass.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.Permissions

class PermissionsTypeToken : TypeToken<Permissions>()
