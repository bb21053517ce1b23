/*
 * Builds the event preview screen from an EventCommentsState. setData stores the state, requests a
 * rebuild and updates a participant total; buildModels reads the state with data!!, so setData
 * must run before the first build. For a non-null event the list is, in order: top info, details,
 * participants summary, blocked-users notice, tip row, description, upcoming-activities carousel
 * and the comment header. After those comes either the comments block (load-more, empty notice and
 * one row per comment) or a single placeholder when commenting is not allowed.
 */
package com.sytazo.app.ui.epoxy.controllers

import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.libs.utils.EventUtils
import com.sytazo.app.models.EventComment
import com.sytazo.app.ui.event.EventUpcomingHorizontalViewHolderModel
import app.event.detail.EventCommentGoneViewHolderModel
import app.event.detail.EventCommentPreviewLinkViewHolderModel
import app.event.detail.EventCommentCountViewHolderModel as EventCommentTitleModel
import app.event.detail.EventCommentViewHolderModel
import app.event.detail.EventDescriptionViewHolderModel as EventDescriptionModel
import app.event.detail.EventInfoViewHolderModel as EventDetailsFragment
import app.event.detail.EventEmptyCommentViewHolderModel as EventEmptyCommentModel
import app.event.detail.EventParticipantsModel
import app.event.detail.LoadMoreCommentModel
import event.ui.MelteLinViewHolder
import logging.Logger
import app.event.participants.BlockedUsersItem
import app.event.participants.EventPreviewCallbacks
import app.event.participants.EventTopInfoViewHolderModel
import state.EventCommentsState

class PreviewEventEpoxyController(
    private val delegate: PreviewEventDelegate,
    private val activity: FragmentActivity
) : EpoxyController() {

    private var data: EventCommentsState? = null
    private var previous: Int? = null
    private var previousBannerCode: Int? = null
    private var previousTopInfoCode: Int? = null

    /**
     * Set only in setData to participants plus interested, leaving out pending requests.
     */
    private var pariticpantCount = 0

    override fun buildModels() {
        // Throws if a build runs before setData has stored a state.
        val state = data!!
        val event = state.event
        val isLoading = state.isLoading
        val comments = state.comments
        val isSubmitting = state.isSubmitting
        // A state without an event produces an empty list.
        if (event == null)
            return

        Logger.log("in")

        // The top info model gets event.hashForTopInfo(), while the details and description models
        // get event.hashCode().
        val topInfoModel = EventTopInfoViewHolderModel(event, event.hashForTopInfo(), delegate).also {
            it.id("event_top_info")
        }
        addInternal(topInfoModel)

        val eventModel = EventDetailsFragment(event, isLoading, event.hashCode(), activity, delegate).also {
            it.id(event.getid())
        }
        addInternal(eventModel)

        val participantsCount = event.participantsCount
        val interestedCount = event.interestedCount
        // Example: 5 participants, 3 interested and 2 pending requests give a total of 10 for the
        // summary row.
        val totalCount = participantsCount + interestedCount + event.participationRequestUserIds.size

        EventParticipantsModel(event, isLoading, totalCount, activity, delegate).also {
            it.id("participants")
            addInternal(it)
        }



        val blockedUsers = event.authBlockedUserIds

        // The notice is always created but only added when at least one blocked user id is
        // present.
        BlockedUsersItem(blockedUsers).also {
            it.id("blocked_user_info")
            it.addIf(blockedUsers.isNotEmpty(), this)
        }
        if (event.tipEnabled) {
            // When tips are enabled, event.isParticipant must be non-null or the build throws.
            MelteLinViewHolder(delegate, event, event.isParticipant!!).also {
                it.id("meltelin")
                addInternal(it)
            }
        }
        EventDescriptionModel(event, isLoading, event.hashCode(), activity).also {
            it.id("description")
            addInternal(it)
        }
        // Records hash values of the event from this build in the controller's fields.
        previous = event.hashCode()
        previousBannerCode = event.hashForBanner()
        previousTopInfoCode = event.hashForTopInfo()

        val upcomingActivities = event.creatorUpcomingActivities

        // The outer check keeps a null or empty list out; the addIf inside then always passes.
        if (upcomingActivities.isNullOrEmpty().not()) {
            EventUpcomingHorizontalViewHolderModel(upcomingActivities, activity, delegate).also {
                it.id("event_carrousel")
                it.addIf(upcomingActivities!!.isNotEmpty(), this)
            }
        }

        // The header gets the number of loaded comments, 0 when the list is null.
        EventCommentTitleModel(event, comments?.size ?: 0, activity, delegate).also {
            it.id("comment_title")
            addInternal(it)
        }
        // isAllowedToComment must be non-null; false replaces the whole comments block with one
        // placeholder.
        if (event.isAllowedToComment!!) {
            // Example: commentCount 25 with 20 loaded gives true; a null list always gives false,
            // and commentCount must be non-null when comments are present.
            val moreComments = comments != null && event.commentCount!! > comments.size
            // The load-more row needs the EventUtils check as well, on top of the event flag
            // above.
            if (EventUtils.isAllowedToComment(event)) {
                LoadMoreCommentModel(delegate, isSubmitting).also {
                    it.id("comment_loader")
                    it.addIf(moreComments, this)
                }
            }
            EventEmptyCommentModel().also {
                it.id("empty_comment")
                // Shown both when the comment list is null and when it is empty.
                it.addIf(comments.isNullOrEmpty(), this)
            }
            comments?.takeIf { it.isNotEmpty() }?.forEach { comment ->
                if (comment != null) {
                    // Bodies starting with the prefix are matched case-sensitively and get the
                    // link-preview row; a null body throws.
                    if (comment.body!!.startsWith("https://sytazo", false)) {
                        EventCommentPreviewLinkViewHolderModel(comment, comment.isDirty, delegate, activity).also {
                            it.id(getCorrectCommentId(comment))
                            addInternal(it)
                        }
                    } else {
                        EventCommentViewHolderModel(comment, comment.isDirty, delegate, activity).also {
                            it.id(getCorrectCommentId(comment))
                            addInternal(it)
                        }
                    }
                }
            }
        } else {
            EventCommentGoneViewHolderModel().also {
                it.id("123")
                addInternal(it)
            }
        }
    }

    /**
     * Uses uuid when it is non-empty and otherwise falls back to id, which must then be non-null.
     */
    private fun getCorrectCommentId(it: EventComment): String {
        return if (it.uuid.isNullOrEmpty()) it.id!! else it.uuid!!
    }

    /**
     * A model build is requested before pariticpantCount is updated. When the event is null,
     * pariticpantCount keeps its previous value.
     */
    fun setData(data: EventCommentsState) {
        this.data = data
        requestModelBuild()
        val event = data.event ?: return
        val participantCount = event.participantsCount
        // Unlike the summary total in buildModels, this sum does not include pending requests.
        this.pariticpantCount = participantCount + event.interestedCount
    }

    /**
     * A single object handles callbacks from every model type this controller adds.
     */
    interface PreviewEventDelegate : LoadMoreCommentModel.LoadMoreListener,
        EventDetailsFragment.LinkListener, EventCommentViewHolderModel.CommentActionsDelegate,
        EventPreviewCallbacks, EventTopInfoViewHolderModel.ProfileOpenListener,
        EventParticipantsModel.ParticipantsListener,
        EventUpcomingHorizontalViewHolderModel.UpcomingEventDelegate,
        MelteLinViewHolder.Listener,EventCommentTitleModel.MuteListener
}
