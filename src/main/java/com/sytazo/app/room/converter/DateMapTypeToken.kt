/*
 * Lets Gson read HashMap<String, Date> with its full key and value types intact.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import java.util.Date

class DateMapTypeToken: TypeToken<HashMap<String, Date >>()
