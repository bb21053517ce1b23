/*
 * Binds one row of a segmented event list from a pair of a key and a count. The key picks a label
 * template and an icon, the count is formatted into the label, and a tap hands the key back to the
 * delegate. Equality compares the delegate and the pair.
 */
package com.sytazo.app.ui.event

import android.graphics.drawable.Drawable
import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import com.bumptech.glide.Glide
import com.sytazo.app.R
import app.ui.binding.IconTextItemBinding

class EventSegmentedViewHolder(
    private val delegate: EventSegmentedDelegate,
    private val pair: Pair<String, Int>
) : ViewBindingModel<IconTextItemBinding>(R.layout.viewholder_event_segmented) {

    override fun bind(viewBinding: IconTextItemBinding) {
        val binding = viewBinding as IconTextItemBinding
        with(binding) {
            val (item, count) = pair
            val ctx = root.context
            // The placeholder icon stays when the key matches none of the six cases below, and in
            // that case the text view is left as it was.
            var drawable: Drawable? = ctx.getDrawable(R.drawable.ll_user_placeholder)
            // Each known key sets its own template and icon and formats the count into the
            // template; for example, "history" with 4 formats the history string with 4.
            when (item) {
                "interested" -> {
                    val text = ctx.getString(R.string.interested_with_count)
                    drawable = ctx.getDrawable(R.drawable.ic_round_favorite_24)
                    contentText.text = text.format(count)
                }
                "requested" -> {
                    val text = ctx.getString(R.string.event_segmented_requested)
                    drawable = ctx.getDrawable(R.drawable.ic_baseline_refresh_24)
                    contentText.text = text.format(count)
                }
                "participating" -> {
                    val text = ctx.getString(R.string.event_segmented_participating)
                    drawable = ctx.getDrawable(R.drawable.ic_icon_participants)
                    contentText.text = text.format(count)
                }
                "history" -> {
                    val text = ctx.getString(R.string.event_segmented_history)
                    drawable = ctx.getDrawable(R.drawable.ic_icon_history)
                    contentText.text = text.format(count)
                }
                "cancel" -> {
                    val text = ctx.getString(R.string.event_segmented_canceled)
                    drawable = ctx.getDrawable(R.drawable.ic_outline_cancel_24)
                    contentText.text = text.format(count)
                }
                "hosting" -> {
                    val text = ctx.getString(R.string.event_segmented_hosting)
                    drawable = ctx.getDrawable(R.drawable.ic_icon_home)
                    contentText.text = text.format(count)
                }
            }
            // Glide receives the chosen drawable rather than a URL, so the placeholder and the
            // matched icons are shown through the same call.
            Glide.with(ctx).load(drawable).into(iconImage)
            // The raw key string, not the displayed label, is passed back to the delegate.
            root.setOnClickListener {
                delegate.onItemClick(item)
            }
        }
    }

    override fun toString(): String {
        return "EventSegmentedViewHolder(delegate=$delegate, pair=$pair)"
    }

    /**
     * Rows with the same key, the same count and the same delegate are treated as equal, and
     * hashCode combines the same two values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventSegmentedViewHolder) return false

        if (delegate != other.delegate) return false
        if (pair != other.pair) return false

        return true
    }

    override fun hashCode(): Int {
        var result = delegate.hashCode()
        result = 31 * result + pair.hashCode()
        return result
    }

    interface EventSegmentedDelegate {
        fun onItemClick(item: String)
    }
}
