/*
 * Keeps the full HashMap<String, User> generic type available to Gson at runtime.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.User

class UserMapTypeToken: TypeToken<HashMap<String, User>>()
