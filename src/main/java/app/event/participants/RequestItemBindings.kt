package app.event.participants

import app.ui.binding.RequestItemBinding
import app.ui.binding.RequesterInfoBinding

/** The requester's message block of a join-request row (its included layout). */
val RequestItemBinding.requesterInfo: RequesterInfoBinding
    get() = include
