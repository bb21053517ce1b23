/*
 * Keeps the HashSet<String> element type available to Gson at runtime.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken

class StringSetTypeToken : TypeToken<HashSet<String>>()
