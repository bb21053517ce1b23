package com.sytazo.app.ui.premium

/** The saving of getSavingsAndPrice() (its first), read by the plan picker as the offer's discount percentage. */
val Pair<Int, String>.third: Int
    get() = first
