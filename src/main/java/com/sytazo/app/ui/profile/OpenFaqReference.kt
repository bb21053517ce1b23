/*
 * Lets BottomSheetMain's openFAQ be passed as a no-argument function that calls openFAQ on the
 * sheet given at construction.
 */
package com.sytazo.app.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl

class OpenFaqReference(p1: BottomSheetMain): SheetFunctionReference(
        0,
        p1,
        BottomSheetMain::class.java,
        "openFAQ",
        "openFAQ()V",
        0), () -> Unit {
    override fun invoke() {
        (receiver as BottomSheetMain).openFAQ()
    }
}
