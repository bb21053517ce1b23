/*
 * Maps every action onto the two uniform getters so that the reduce functions read any action the
 * same way. Each getter only forwards to the action's own field, so its type and nullability are
 * those of that field. If an action is read through c or d without a getter here, the code fails
 * to compile rather than failing at run time.
 */
package app.state.reducer

import app.event.comment.EventCommentItem
import app.event.comment.EventCommentRef
import app.event.comment.EventCommentSetRef
import app.event.comment.EventIdRef
import app.main.action.Callback
import app.main.action.EventsUiState
import app.main.action.NotificationSectionModel
import app.main.action.NotificationSettingItemModel
import app.main.action.SetCount
import app.main.action.SetPhotos
import app.main.action.SetSelection
import app.main.action.SetUser
import app.main.action.SetValue
import app.planning.action.AddComment
import app.planning.action.AddHostedEvent
import app.planning.action.ApproveParticipant
import app.planning.action.AvailabilityChangedEvent
import app.planning.action.CancelEvent
import app.planning.action.EventIdSelectedEvent
import app.planning.action.EventJoinMessage
import app.planning.action.EventRatingsMessage
import app.planning.action.EventStarChange
import app.planning.action.EventUpdateAction
import app.planning.action.FeedLoaded
import app.planning.action.FollowEventMessage
import app.planning.action.KickParticipant
import app.planning.action.LeaveEvent
import app.planning.action.PhotoSelectedEvent
import app.planning.action.PlanningLoaded
import app.planning.action.RatingMessage
import app.planning.action.RequestJoin
import app.planning.action.StoreEventsOnly
import app.planning.action.UpdateHost
import app.viewstate.AnalyticsEvent
import app.viewstate.FollowAcceptedMessage
import app.viewstate.FollowChangedMessage
import app.viewstate.MapSettingsChangedEvent
import app.viewstate.SetDate
import app.viewstate.SetEnabled
import app.viewstate.SetEventItem
import app.viewstate.SetFavourite
import app.viewstate.SetFlag
import app.viewstate.SetIndex
import app.viewstate.SetInterests
import app.viewstate.SetList
import app.viewstate.SetLocation
import app.viewstate.SetOwner
import app.viewstate.SetRange
import app.viewstate.SetText
import app.viewstate.SetTitle
import app.viewstate.SetUserInfo

/*
 * The reducer reads every action's values under two short names: c, the first (the subject of the
 * action: the value, the event, the event id), and d, the second (the user, the flag, the comment).
 * These give the actions' named fields under those names.
 */
// reduceMain
val EventsUiState.c get() = eventId
val SetEnabled.c get() = value
val SetTitle.c get() = value
val SetCount.c get() = value
val SetPhotos.c get() = value
val SetText.c get() = value
val SetFlag.c get() = value
val MapSettingsChangedEvent.c get() = value
/**
 * SetList keeps its subject in the field inset, and c reads that field.
 */
val SetList.c get() = inset
/**
 * SetLocation's subject is a user, so c is a user here, not a position.
 */
val SetLocation.c get() = user
val SetIndex.c get() = value
val SetInterests.c get() = value
val SetSelection.c get() = value
val SetUserInfo.c get() = value
val NotificationSectionModel.c get() = value
/**
 * FollowChangedMessage pairs the user (c) with its selected flag (d).
 */
val FollowChangedMessage.c get() = user
val FollowChangedMessage.d get() = selected
val FollowAcceptedMessage.c get() = user
val AnalyticsEvent.c get() = value
val SetFavourite.c get() = value
val Callback.c get() = value
val SetDate.c get() = value
val SetUser.c get() = value
val SetValue.c get() = value
val NotificationSettingItemModel.c get() = value
val SetEventItem.c get() = value
/**
 * SetRange and SetOwner both carry places: c is a location for SetRange and a LatLng for SetOwner.
 */
val SetRange.c get() = location
val SetOwner.c get() = latLng

// reducePlanning
val PlanningLoaded.c get() = planning
val FeedLoaded.c get() = feed
val StoreEventsOnly.c get() = events
val EventStarChange.c get() = item
val EventStarChange.d get() = favored
val AddHostedEvent.c get() = event
val EventUpdateAction.c get() = event
val LeaveEvent.c get() = event
val LeaveEvent.d get() = user
val EventJoinMessage.c get() = event
val EventJoinMessage.d get() = user
val RequestJoin.c get() = event
val RequestJoin.d get() = user
val FollowEventMessage.c get() = event
/**
 * For FollowEventMessage, d is a user id, not a user object as in the join and leave actions
 * above.
 */
val FollowEventMessage.d get() = userId
val ApproveParticipant.c get() = event
/**
 * ApproveParticipant's second value is the request, not a user.
 */
val ApproveParticipant.d get() = request
val CancelEvent.c get() = event
/**
 * KickParticipant, UpdateHost and EventRatingsMessage carry an event id as c rather than an event
 * object.
 */
val KickParticipant.c get() = eventId
val KickParticipant.d get() = userId
val UpdateHost.c get() = eventId
val UpdateHost.d get() = host
val EventRatingsMessage.c get() = eventId
val AddComment.c get() = event
val AvailabilityChangedEvent.c get() = available
val PhotoSelectedEvent.c get() = photo
val EventIdSelectedEvent.c get() = event
/**
 * RatingMessage carries both ratings, the participant's in c and the host's in d, in the same
 * order as the pair in EventState.ratingSubmitted.
 */
val RatingMessage.c get() = participant
val RatingMessage.d get() = host

// reducePlanning: comments
val EventCommentSetRef.c get() = eventId
/**
 * Every comment action keys by event id in c, and d is the payload: a comment list here, one
 * comment below, and a name for EventIdRef.
 */
val EventCommentSetRef.d get() = comments
val EventCommentRef.c get() = eventId
val EventCommentRef.d get() = comment
val EventIdRef.c get() = eventId
val EventIdRef.d get() = name
val EventCommentItem.c get() = eventId
val EventCommentItem.d get() = eventComment
