package app.messenger

import com.sytazo.app.models.dto.EventParticipantsDTO
import com.sytazo.app.ui.abuse.AbuseViewModel

/*
 * The names DispatchAction, RefreshAction and ScreenAction (merged actions) use for what they
 * reach in other classes.
 */

/**
 * The realtime service under the name DispatchAction's kind 1 gives it: that case pushes the user
 * the realtime listener received into the service's user pipeline (its userSubject), as the
 * service's own lambdas did.
 */
typealias GradeRefreshListener = com.sytazo.app.global.RealTimeService

/** The report went through: the report sheet closes (ScreenAction, kind 1). */
fun AbuseViewModel.Companion.onReportSubmitted(viewModel: AbuseViewModel) = viewModel.close.postValue(true)

/** The block went through: the sheet and the screen of the blocked user close (RefreshAction, kind 2). */
fun AbuseViewModel.Companion.onBlockSubmitted(viewModel: AbuseViewModel) = viewModel.closeWithActivity.postValue(true)

/**
 * The removal of a participant from the list's data, from the (participant, event id) pair that
 * DispatchAction's participant case holds untyped.
 */
@Suppress("UNCHECKED_CAST")
fun RemoveParticipantAction(pair: Pair<*, *>) =
    com.sytazo.app.ui.event.RemoveParticipantAction(pair as Pair<EventParticipantsDTO, String>)
