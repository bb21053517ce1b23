/*
 * Keeps the full HashMap<String, ComplimentExtra> generic type available to Gson at runtime.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.ComplimentExtra

class ComplimentMapTypeToken : TypeToken<HashMap<String, ComplimentExtra>>()
