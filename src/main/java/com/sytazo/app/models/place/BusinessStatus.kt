/*
 * Enumerates the operating states a place can report, including an unspecified value.
 */
package com.sytazo.app.models.place

enum class BusinessStatus {
    BUSINESS_STATUS_UNSPECIFIED,
    OPERATIONAL,
    CLOSED_TEMPORARILY,
    CLOSED_PERMANENTLY
}
