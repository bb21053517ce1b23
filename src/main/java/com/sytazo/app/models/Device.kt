package com.sytazo.app.models

import java.io.Serializable

/**
 * Object which describes the current device and app version.
 *
 */
class Device(val model: String? = android.os.Build.MODEL,
             val manufacture: String? = android.os.Build.MANUFACTURER,
             val id: String? = android.os.Build.ID,
             val brand: String? = android.os.Build.BRAND,
             val hardware: String? = android.os.Build.HARDWARE,
             val incremental: String? = android.os.Build.VERSION.INCREMENTAL,
             val SDK: Int? = android.os.Build.VERSION.SDK_INT,
             val versionCode: Int? = 270,
             val versionName: String? = "5.9.2"
) : Serializable
