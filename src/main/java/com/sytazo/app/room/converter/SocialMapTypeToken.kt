/*
 * Keeps the full HashMap<String, SocialLink> generic type available to Gson at runtime.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.SocialLink

class SocialMapTypeToken: TypeToken<HashMap<String, SocialLink>>()
