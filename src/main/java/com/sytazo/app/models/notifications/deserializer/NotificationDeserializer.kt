/*
 * Turns one notification JSON object into a TypedNotification. The top-level fields are read by
 * hand, with defaults for absent or null members, and the update time is parsed as an ISO offset
 * timestamp. The type string picks both a payload class and an extra class, and those are decoded
 * through the Gson context, so any adapters registered there apply. Unknown types are logged and
 * leave payload or extra null instead of failing the whole notification.
 */
package com.sytazo.app.models.notifications.deserializer

import logging.Logger

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.sytazo.app.models.User
import com.sytazo.app.models.notifications.TypedNotification
import com.sytazo.app.models.notifications.extra.BaseExtra
import com.sytazo.app.models.notifications.extra.ExtraActivity
import com.sytazo.app.models.notifications.payload.BasePayload
import com.sytazo.app.models.notifications.payload.PayloadActivity
import com.sytazo.app.models.notifications.payload.PayloadComment
import com.sytazo.app.models.notifications.payload.PayloadCurrency
import com.sytazo.app.models.notifications.payload.PayloadCustom
import com.sytazo.app.models.notifications.payload.PayloadReason
import com.sytazo.app.models.notifications.payload.PayloadRequest
import com.sytazo.app.models.notifications.payload.PayloadRooms

import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

class NotificationDeserializer : JsonDeserializer<TypedNotification> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): TypedNotification? {
        // A null element yields null; an element that is not a JSON object makes asJsonObject
        // throw.
        val root = json?.asJsonObject

        root ?: return null

        // _id and type must be present: JsonObject.get returns null for a missing member, and
        // asString on it throws, aborting the whole notification.
        val id = root["_id"].asString
        // A missing or JSON-null updated becomes an empty string, which fails parsing below and so
        // ends up as the current time.
        val updated = root["updated"]?.takeUnless { it is JsonNull }?.asString ?: ""
        val type = root["type"].asString

        // until and authorId keep their defaults when the member is absent or JSON null.
        var until = ""
        if (root.has("until")) {
            if (root["until"] !is JsonNull)
                until = root["until"].asString
        }

        // Fallback author id when the notification carries none
        var authorId = "DsSNHJkKLQgojr4PPT18G6ClVR43"
        if (root.has("authorId")) {
            if (root["authorId"] !is JsonNull)
                authorId = root["authorId"].asString
        }

        var author: JsonElement? = null
        if (root.has("author")) {
            if (root["author"] !is JsonNull)
                author = root["author"]
        }

        // Decoded through the context, so a User adapter registered on the same Gson instance is
        // used.
        val authorData = author?.let { context.deserialize<User>(it, User::class.java) }

        // The text must carry an offset, for example ending in Z or +02:00. A value without one,
        // an empty string or any other failure is logged and replaced by the time of
        // deserialization.
        val parsedDate = try {
            Date.from(
                OffsetDateTime.parse(
                    updated,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME
                ).toInstant()
            )
        } catch (e: Exception) {
            Logger.instance.error(
                "Error parsing created date: $updated", e
            )
            Date()
        }

        // The extra is read from the extras member; either member may be absent.
        val payloadAsJson = root["payload"]
        val extraAsJson = root["extras"]

        val payload = deserializePayload(context, payloadAsJson, type)
        val extra = deserializeExtra(context, extraAsJson, type)

        // isRead is not passed, so every freshly decoded notification starts with its default of
        // true.
        return TypedNotification(
            id,
            parsedDate,
            authorId,
            authorData,
            payload,
            type,
            until,
            extra
        )
    }

    /**
     * Maps the notification type to a payload class and decodes payloadJson as that class; returns
     * null when the member is absent or the type is not listed.
     */
    private fun deserializePayload(
        context: JsonDeserializationContext,
        payloadJson: JsonElement?,
        type: String
    ): BasePayload? {
        // Follow request types use PayloadRequest, comments use PayloadComment, participant
        // removal uses PayloadReason, tips PayloadCurrency, new room conversations PayloadRooms
        // and custom PayloadCustom. Every other listed type, such as activity_canceled, uses
        // PayloadActivity. A type missing from this table loses its payload.
        val payloadClass = when (type) {
            "follow_request_accepted",
            "follow_request_new" -> PayloadRequest::class.java

            "friend_created_activity" -> PayloadActivity::class.java

            "activity_place_available" -> PayloadActivity::class.java
            "activity_reminder_places_available_12hours_before" -> PayloadActivity::class.java
            "activity_interested_new" -> PayloadActivity::class.java
            "activity_participation_requested" -> PayloadActivity::class.java
            "activity_reminder_for_tomorrow" -> PayloadActivity::class.java
            "activity_reminder_places_available_48hours_before" -> PayloadActivity::class.java
            "activity_participation_request_accepted" -> PayloadActivity::class.java
            "activity_host_promoted" -> PayloadActivity::class.java
            "activity_reminder_2hours_before" -> PayloadActivity::class.java
            "activity_comments_new" -> PayloadComment::class.java
            "activity_ratings_start" -> PayloadActivity::class.java
            "activity_canceled" -> PayloadActivity::class.java
            "activity_share_story" -> PayloadActivity::class.java
            "activity_participant_joined" -> PayloadActivity::class.java
            "activity_reminder_for_this_week" -> PayloadActivity::class.java
            "activity_participant_left" -> PayloadActivity::class.java
            "activity_notify_by_interest" -> PayloadActivity::class.java
            "activity_participant_removed" -> PayloadReason::class.java

            "activity_reminder_places_available_24hours_before" -> PayloadActivity::class.java
            "activity_edited_date_start" -> PayloadActivity::class.java

            "tip_recieved" -> PayloadCurrency::class.java
            "rooms_new_conversation" -> PayloadRooms::class.java
            "custom" -> PayloadCustom::class.java

            else -> {
                Logger.log("Unknown payload type: $type")
                null
            }
        }

        // The lookup runs first, so an unknown type is logged even when there is no payload to
        // decode.
        return if (payloadJson == null) null else (payloadClass?.let {
            context.deserialize<BasePayload>(payloadJson, it)
        })
    }

    /**
     * Same scheme for the extras member: each activity_ type, plus friend_created_activity,
     * decodes to ExtraActivity.
     */
    private fun deserializeExtra(
        context: JsonDeserializationContext,
        extrasJson: JsonElement?,
        type: String
    ): BaseExtra? {
        // This set differs from the payload table. The follow request, tip_recieved,
        // rooms_new_conversation and custom types have no extra class, so a tip_recieved
        // notification gets a PayloadCurrency payload, a null extra and an Unknown extra type log
        // line.
        val extraClass = when (type) {
            "friend_created_activity" -> ExtraActivity::class.java
            "activity_place_available" -> ExtraActivity::class.java
            "activity_reminder_places_available_12hours_before" -> ExtraActivity::class.java
            "activity_interested_new" -> ExtraActivity::class.java
            "activity_participation_requested" -> ExtraActivity::class.java
            "activity_reminder_for_tomorrow" -> ExtraActivity::class.java
            "activity_reminder_places_available_48hours_before" -> ExtraActivity::class.java
            "activity_participation_request_accepted" -> ExtraActivity::class.java
            "activity_host_promoted" -> ExtraActivity::class.java
            "activity_reminder_2hours_before" -> ExtraActivity::class.java
            "activity_comments_new" -> ExtraActivity::class.java
            "activity_ratings_start" -> ExtraActivity::class.java
            "activity_canceled" -> ExtraActivity::class.java
            "activity_share_story" -> ExtraActivity::class.java
            "activity_participant_joined" -> ExtraActivity::class.java
            "activity_reminder_for_this_week" -> ExtraActivity::class.java
            "activity_participant_left" -> ExtraActivity::class.java
            "activity_notify_by_interest" -> ExtraActivity::class.java
            "activity_participant_removed" -> ExtraActivity::class.java
            "activity_reminder_places_available_24hours_before" -> ExtraActivity::class.java
            "activity_edited_date_start" -> ExtraActivity::class.java

            else -> {
                Logger.log("Unknown extra type: $type")
                null
            }
        }

        // Returns null when the member is missing or no class matched.
        return if (extrasJson == null) null else
            (extraClass?.let { context.deserialize<BaseExtra>(extrasJson, it) })
    }
}
