/*
 * Adds no members to BlockedUserDelegate; it only gives that delegate another type name.
 */
package app.friends

import com.sytazo.app.ui.epoxy.controllers.BlockedUserEpoxyController

interface BlockedUserCallbacksBridge : BlockedUserEpoxyController.BlockedUserDelegate
