/*
 * Supplies Gson with a Type for Message, captured through the TypeToken superclass.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.Message

class MessageTypeToken : TypeToken<Message>()
