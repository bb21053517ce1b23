/*
 * Lets Gson see the full HashMap<String, Boolean> type, which would otherwise be lost to erasure.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken

class StringBoolMapTypeToken: TypeToken<HashMap<String, Boolean>>()
