/*
 * Empty marker interface that every payload class here implements as their common supertype.
 */
package com.sytazo.app.models.notifications.payload

interface BasePayload
