/*
 * Epoxy controller that turns an EventCommentsState into the comment list. setData stores the
 * state and requests a rebuild. buildModels then emits, in order, a count header, an optional
 * load-more row, an empty placeholder and one row per comment. setData must run before the first
 * build, because buildModels dereferences data with !!.
 */
package com.sytazo.app.ui.event.bottomSheet

import androidx.fragment.app.FragmentActivity

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.libs.utils.EventUtils
import com.sytazo.app.models.EventComment

import app.event.detail.EventCommentPreviewLinkViewHolderModel
import app.event.detail.EventCommentViewHolderModel
import app.event.detail.EventEmptyCommentViewHolderModel as EventEmptyCommentModel
import app.event.detail.EventCommentCountViewHolderModel as EventHeaderModel
import app.event.detail.LoadMoreCommentModel

import state.EventCommentsState

class EventCommentAdapter(
    private val delegate: CommentListener, private val activity: FragmentActivity
) : EpoxyController() {

    interface CommentListener :
        LoadMoreCommentModel.LoadMoreListener,
        EventCommentViewHolderModel.CommentActionsDelegate,
        EventHeaderModel.MuteListener

    private var data: EventCommentsState? = null

    /**
     * Gives the Epoxy id for a comment: uuid when it is non-empty, otherwise id. For example, a
     * null uuid with id "42" gives "42". If both are unusable, the !! throws.
     */
    private fun getCorrectCommentId(comment: EventComment): String {
        return if (comment.uuid.isNullOrEmpty()) comment.id!! else comment.uuid!!
    }

    override fun buildModels() {
        val nestedState = data!!
        val event = nestedState.event
        val comments = nestedState.comments
        val isSubmitting = nestedState.isSubmitting

        // Without an event nothing is added, so the list stays blank even if comments are loaded.
        if (event == null) return

        EventHeaderModel(
            event, comments?.size ?: 0, activity, delegate
        ).id("comment_title")
            .addTo(this)

        // The loader shows only when the event's total exceeds the loaded comments. For example,
        // commentCount 12 with 10 loaded shows it, and null comments hide it. A null commentCount
        // throws here.
        val showLoader = comments != null && event.commentCount!! > comments.size
        val showLoadMoreButton = EventUtils.isAllowedToComment(event)

        if (showLoadMoreButton) {
            LoadMoreCommentModel(delegate, isSubmitting).id("comment_loader")
                .addIf(showLoader, this)
        }

        // The placeholder appears for both a null and an empty comment list.
        EventEmptyCommentModel().id("empty_comment").addIf(comments == null || comments.isEmpty(), this)

        if (comments?.isNotEmpty() == true) {
            // Null entries are skipped. Each row's id comes from getCorrectCommentId, which Epoxy
            // uses to match rows between builds.
            comments.forEach { comment ->
                if (comment != null) {
                    // comments linking into the app get the preview layout
                    if (comment.body!!.contains("https://eventhub.example")) {
                        EventCommentPreviewLinkViewHolderModel(
                            comment, comment.isDirty, delegate, activity
                        ).id(getCorrectCommentId(comment))
                            .addTo(this)
                    } else {
                        EventCommentViewHolderModel(
                            comment, comment.isDirty, delegate, activity
                        ).id(getCorrectCommentId(comment))
                            .addTo(this)
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole state; requestModelBuild schedules buildModels rather than running it
     * inline.
     */
    fun setData(data: EventCommentsState) {
        this.data = data
        requestModelBuild()
    }
}
