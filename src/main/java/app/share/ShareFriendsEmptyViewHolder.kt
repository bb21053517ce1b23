/*
 * Shows the empty friends list with an invite button whose click goes to the delegate, and picks
 * the empty-search title or the plain empty title from fromSearch. The last bound QuatroGradeView
 * is kept in gradeView so its gradient animation can be started when the row becomes visible and
 * cancelled on detach, unbind, a hidden state or a rebind.
 */
package app.share

import android.view.View
import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.R
import app.di.AppComponent
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import logging.Logger
import app.ui.base.ViewBindingModel
import app.ui.binding.InviteBinding
import holder.ComponentHolder as ViewUtils

data class ShareFriendsEmptyViewHolder constructor(val fromSearch: Boolean, val delegate: ShareFriendsEmptyDelegate) : ViewBindingModel<InviteBinding>(R.layout.viewholder_friends_empty) {
    var gradeView: QuatroGradeView? = null

    override fun bind(viewBinding: InviteBinding) {
        val component = ViewUtils.getAppComponent<AppComponent>()
        if (fromSearch) {
            viewBinding.titleText.text = component.getNotifier().getEmptySearchTitle()
        } else {
            viewBinding.titleText.text = component.getNotifier().getEmptyTitle()
        }
        viewBinding.ctaText.text = component.getNotifier().getInviteCtaText()
        Logger.log("clear create")
        // Cancel the animation on the previously held view before the reference is replaced,
        // otherwise that animation could no longer be stopped.
        gradeView?.let { GradientAnimations.cancelSetTwo(it) }
        gradeView = viewBinding.quatroGrade
        viewBinding.buttonInvite.setClickAction {
            delegate.openInvite()
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        Logger.log("clear detach")
        gradeView?.let { GradientAnimations.cancelSetTwo(it) }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        // Only this path starts the animation; bind merely stores the view.
        if (visibilityState == View.VISIBLE) {
            gradeView?.let { GradientAnimations.animateSetTwo(it) }
        } else {
            Logger.log("clear visibility")
            gradeView?.let { GradientAnimations.cancelSetTwo(it) }
        }
    }

    override fun unbind(view: View) {
        Logger.log("clear unbind")
        gradeView?.let { GradientAnimations.cancelSetTwo(it) }
    }

    interface ShareFriendsEmptyDelegate {
        fun openInvite()
    }
}
