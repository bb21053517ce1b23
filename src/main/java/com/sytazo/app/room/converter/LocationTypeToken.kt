/*
 * Supplies Gson with a Type for Location, captured through the TypeToken superclass.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.Location

class LocationTypeToken : TypeToken<Location>()
