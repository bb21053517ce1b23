/*
 * Sectioned adapter for an event's participants, with two sections that are empty at creation.
 * Every position reports the participant row type, so rows are built with the delegate, the event
 * and the host activity.
 */
package app.event.participants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.feed.models.LoaderSpaceHolder
import app.ui.base.BaseViewHolder
import app.ui.base.SectionedAdapter
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.InterestAvatarBinding
import com.sytazo.app.R
import com.sytazo.app.models.Event

public class ParticipantListController
public constructor(private val delegate:ParticipantDelegate, private val event:Event?, private val host:FragmentActivity) : SectionedAdapter() {
    // Two empty sections are registered up front and the list is refreshed, so it starts with no
    // rows.
    init {
        addSection(emptyList<Any>())
        addSection(emptyList<Any>())
        notifyDataSetChanged()
    }
    
    public override fun viewTypeOf(position:SectionedAdapter.SectionPosition): Int {
        return R.layout.viewholder_participant
    }
    
    public override fun createHolder(parent:ViewGroup, type:Int): BaseViewHolder {
        // Any other type gets a loader holder inflated from the empty other-user-events layout,
        // but viewTypeOf as written never produces one.
        return if (type == R.layout.viewholder_participant) {
            ParticipantViewHolder(InterestAvatarBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_participant, parent, false)), this.delegate, this.event, this.host)
        }
        else LoaderSpaceHolder(ImageTextItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_empty_other_user_events, parent, false)))
    }
    
    // Adds nothing to the participant actions; it is the delegate type this adapter passes to each
    // row.
    public interface ParticipantDelegate : ParticipantViewHolder.ParticipantActions {
    }
}
