/*
 * Supplies Gson with a Type for Any, captured through the TypeToken superclass.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
