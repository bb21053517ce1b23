/*
 * Lets a view model act as the delegate for small place card events.
 */
package com.sytazo.app.ui.place

interface PlaceCardSmallInputs : PlaceCardSmallAdapter.PlaceCardSmallDelegate
