/*
 * Defines a user profile record and an extension that fills it from a User.
 */
package com.sytazo.app.models.dto

import com.sytazo.app.models.Device
import com.sytazo.app.models.Location
import com.sytazo.app.models.Settings
import com.sytazo.app.models.User

data class UserDto (
    val about: String?,
    val access: String?,
    val aroundPrecision: Int?,
    val birthday: String?,
    val device: Device?,
    val interest: String?,
    val interests: List<String>?,
    val flags: HashMap<String, Any>?,
    val radius: Int?,
    val gender: String?,
    val location: Location?,
    val name: String,
    val onboarded: Boolean?,
    val photoUrl: String?,
    val settings: Settings?,
)

/**
 * Each UserDto field is set from the User property of the same name. Only name is non-nullable in
 * UserDto, so User.name must supply a non-null String for this mapping to compile.
 */
fun User.toUserDto(): UserDto {
    return UserDto(
        about = about,
        access = access,
        aroundPrecision = aroundPrecision,
        birthday = birthday,
        device = device,
        interest = interest,
        interests = interests,
        flags = flags,
        radius = radius,
        gender = gender,
        location = location,
        name = name,
        onboarded = onboarded,
        photoUrl = photoUrl,
        settings = settings
    )
}
