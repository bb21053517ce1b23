package config

import app.di.AppComponent
import app.di.AppComponentAccessors
import com.google.gson.Gson

/**
 * The component's object graph under the getter name the config code calls it by.
 */
fun AppComponent.getComponentGraph(): AppComponentAccessors = componentGraph

/**
 * Gson's fromJson with the class first, as the config code calls it.
 */
fun <T> Gson.fromJson(classOfT: Class<T>, json: String?): T = fromJson(json, classOfT)
