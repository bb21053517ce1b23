/*
 * Lets Gson see the full HashMap<String, Any> type, which would otherwise be lost to erasure.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken

class AnyStringHashMapTypeToken: TypeToken<HashMap<String, Any>>()
