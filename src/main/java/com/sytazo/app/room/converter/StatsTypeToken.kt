/*
 * Supplies Gson with a Type for UserStatistics, captured through the TypeToken superclass.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.statistics.UserStatistics

class StatsTypeToken: TypeToken<UserStatistics>()
