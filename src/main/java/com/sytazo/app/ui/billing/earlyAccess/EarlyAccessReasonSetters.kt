/*
 * Extension functions that assign the request's userType and reason.
 */
package com.sytazo.app.ui.billing.earlyAccess

import com.sytazo.app.models.billing.EarlyAccessReason

/* The request's fields set the way the sheet's view model sets them (setUserType / setReason). */

fun EarlyAccessReason.setUserType(type: String) {
    userType = type
}

fun EarlyAccessReason.setReason(reason: String) {
    // this. is needed because the parameter shadows the property.
    this.reason = reason
}
