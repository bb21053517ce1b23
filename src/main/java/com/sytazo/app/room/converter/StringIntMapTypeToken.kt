/*
 * Lets Gson see the full HashMap<String, Int> type, which would otherwise be lost to erasure.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken

class StringIntMapTypeToken: TypeToken<HashMap<String, Int>>()
