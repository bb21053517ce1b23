package com.sytazo.app.ui.rating

import android.widget.TextView
import androidx.lifecycle.LiveData
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.LeaverRating
import app.ui.binding.ComplimentBinding
import com.sytazo.app.R

/** The host compliments row, as its chip listener names it. */
typealias ComplimentsViewHolder = RatingHostComplimentsViewHolder

/** A leaver's row, as its pop-up menu names it. */
typealias LeaverViewHolder = RatingParticipantLeaverViewHolder

/** A participant's row, as its pop-up menu names it. */
typealias ParticipantViewHolder = RatingParticipantViewHolder

/** The compliments row's title ("what did you like about ..."). */
val ComplimentBinding.titleText: TextView
    get() = root.findViewById(R.id.textViewTitle)

/** Posts the participants that are known (the users of the participation list). */
fun ParticipantsUpdater(participants: List<User?>): ParticipantsUpdater = ParticipantsUpdater(participants.filterNotNull())

/** The host's rating as the screen edits it. */
fun RatingViewModel.getHostRatingParam(): LiveData<HostRatingParam> = hostRatingParam

/** A leaver's rating, excused by default, for the leaving [id]. */
fun LeaverRating(id: String): LeaverRating = LeaverRating(leavingId = id)
