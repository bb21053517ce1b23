/*
 * Top-level members that let the list controllers keep calling names their classes lack, each
 * forwarding to one existing member: the environment's currentUser, User.isPremiumOrPro(), the
 * link cell's constructor and id, a default invite state and the wallet's pending-amount row.
 */
package com.sytazo.app.ui.epoxy.controllers

import app.messenger.EnvironmentConfig
import app.messenger.cells.SytazoLinkCellModel
import com.sytazo.app.models.User
import java.util.Date

/*
 * Members the list controllers call under names their classes don't declare.
 */

/** the signed-in user as the environment holds it; null before the first load */
val EnvironmentConfig.value: User?
    get() = currentUser

/** true for a Premium or Pro member */
val User.isPremiumOrPro: Boolean
    get() = isPremiumOrPro()

/** the link cell of a message's link (url, own, date) */
@Suppress("UNCHECKED_CAST")
fun SytazoLinkCellModel(item: Triple<*, *, *>): SytazoLinkCellModel = SytazoLinkCellModel(item as Triple<String, Boolean, Date>)

/** the date of a message's link */
val Triple<*, *, *>.date: Any?
    get() = third

/** the cell's model id (the link's time) */
var SytazoLinkCellModel.c_4: Long
    get() = id()
    set(value) {
        // Epoxy's id(long) stores the model id that id() reads back, so the link's time written
        // here is the key by which Epoxy tells this row from the others when it diffs.
        id(value)
    }

/** whether the cell keeps a generated id; an id set through [c_4] replaces it */
var SytazoLinkCellModel.t: Boolean
    get() = false
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** an empty invite state (no user selected or invited yet) */
@Suppress("UNUSED_PARAMETER")
fun InviteUsersState(none: Nothing?): app.share.InviteUsersState = app.share.InviteUsersState()

/** the pending amount row; an amount not known yet shows empty */
fun PendingAmountViewHolder(
    pendingAmount: String?,
    delegate: app.wallet.views.WalletPendingAmountViewHolder.PendingAmountDelegate,
) = app.wallet.views.WalletPendingAmountViewHolder(pendingAmount ?: "", delegate)
