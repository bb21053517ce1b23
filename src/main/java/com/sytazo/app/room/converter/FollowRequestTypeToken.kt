/*
 * Gives Gson a reusable Type object for FollowRequest through a TypeToken subclass.
 */
package com.sytazo.app.room.converter

import com.google.gson.reflect.TypeToken
import com.sytazo.app.models.followRequest.FollowRequest

class FollowRequestTypeToken: TypeToken<FollowRequest>()
