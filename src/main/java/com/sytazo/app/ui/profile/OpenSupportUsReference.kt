/*
 * Wraps BottomSheetMain's openSupportUs as a no-argument function. Invoking it calls openSupportUs
 * on the sheet passed to the constructor.
 */
package com.sytazo.app.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl

class OpenSupportUsReference(p1: BottomSheetMain) : SheetFunctionReference(
        0,
        p1,
        BottomSheetMain::class.java,
        "openSupportUs",
        "openSupportUs()V",
        0), () -> Unit {
    override fun invoke() {
        (receiver as BottomSheetMain).openSupportUs()
    }
}
