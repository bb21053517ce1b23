/*
 * Gives Gson a reusable Type for Device through a TypeToken subclass.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.Device

class DeviceTypeToken : TypeToken<Device>()
