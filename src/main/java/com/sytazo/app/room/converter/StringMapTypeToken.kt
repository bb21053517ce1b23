/*
 * Lets Gson see the full HashMap<String, String> type, which would otherwise be lost to erasure.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken

class StringMapTypeToken: TypeToken<HashMap<String, String>>()
