/*
 * Data holder for a referrer id, a type and an optional activity id.
 */
package com.sytazo.app.models

data class Referral(var referrerId: String, var type: String, var activityId: String?)
