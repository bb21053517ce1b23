/*
 * Empty marker interface that ExtraActivity implements, giving extras one shared type.
 */
package com.sytazo.app.models.notifications.extra

interface BaseExtra
