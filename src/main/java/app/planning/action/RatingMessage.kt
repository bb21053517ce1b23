package app.planning.action

import app.state.reducer.Action2
import com.sytazo.app.models.rating.HostRatingParam
import com.sytazo.app.models.rating.ParticipantRatingParam

/**
 * A rating sent by the user: of the participants ([participant]) or of the host ([host]); the other
 * one is null.
 */
class RatingMessage(@JvmField val participant: ParticipantRatingParam?, @JvmField val host: HostRatingParam?) : Action2
