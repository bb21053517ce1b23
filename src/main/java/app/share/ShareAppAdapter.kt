/*
 * Feeds a sectioned list in which every row uses the large social-app layout and is built as a
 * ShareAppLargeViewHolderBis carrying the activity, invite link, source label and optional event
 * passed to the constructor. The init block stores these, adds a single section with an empty item
 * list and notifies the list to redraw.
 */
package app.share

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sytazo.app.R
import com.sytazo.app.models.Event
import app.ui.base.BaseViewHolder
import app.ui.base.SectionedAdapter
import app.ui.binding.AppItemBinding

class ShareAppAdapter(context: Activity, inviteLink: String, from: String, event: Event?) : SectionedAdapter() {
    val activity: Activity
    val inviteLink: String
    val from: String
    val event: Event?

    override fun viewTypeOf(section: SectionedAdapter.SectionPosition): Int {
        return R.layout.viewholder_social_app_large
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ShareAppLargeViewHolderBis(activity, AppItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_social_app_large, parent, false)), inviteLink, from, event)
    }

    init {
        this.activity = context
        this.inviteLink = inviteLink
        this.from = from
        this.event = event
        this.addSection(emptyList<Any>())
        notifyDataSetChanged()
    }
}
