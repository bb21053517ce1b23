/*
 * Shows a flat checklist of interests, ticking each row whose name is in the passed selection
 * list. Binding sets the checkbox, background, an image loaded with Glide and the label. It then
 * installs a click listener that receives this adapter, the interest and the holder. The
 * delegate's two callbacks are how a selection change or an error gets reported outward; the sheet
 * passes its view model here.
 */
package com.sytazo.app.ui.interests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sytazo.app.R
import interestviews.MultiInterestClickListener
import interests.InterestResources
import androidx.core.content.ContextCompat

class MultiInterestAdapter(
    val context: Context,
    val selectedInterests: ArrayList<String>,
    val interests: List<String>,
    val delegate: MultiInterestDelegate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        notifyDataSetChanged()
    }

    /**
     * One row per interest with no headers, so a position is a direct index into interests.
     */
    override fun getItemCount(): Int {
        return interests.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates MultiInterestViewHolder. Each bind
     * recomputes the tick from selectedInterests and replaces the click listener, so a recycled
     * row reflects its new interest.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {

        (viewHolder as MultiInterestViewHolder).run {

            val interest = interests[index]
            setChecked(selectedInterests.contains(interest))

            container.background = ContextCompat.getDrawable(
                context,
                InterestResources.backgroundRes(interest)
            )

            Glide
                .with(context)
                .load(
                    InterestResources.imageOf(interest)
                )
                .into(interestImage)

            interestText.setText(InterestResources.nameRes(interest))

            itemView.setOnClickListener(
                MultiInterestClickListener(this@MultiInterestAdapter, interest, this)
            )
        }
    }

    interface MultiInterestDelegate {
        fun onInterestsChanged(selectedInterests: ArrayList<String>)

        fun showMaxItemError()
    }

    /**
     * The view type argument is ignored; every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {

        return MultiInterestViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.viewholder_multi_interest_item, parent, false)
        )
    }

    /**
     * Inner so it can reach the adapter's context for drawables and colours; views are looked up
     * once per holder.
     */
    inner class MultiInterestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val interestImage: ImageView = view.findViewById(R.id.imageViewInterest)
        val interestText: TextView = view.findViewById(R.id.textViewInterest)
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val checkBox: ImageView = view.findViewById(R.id.imageViewCheckBox)

        /**
         * Both branches set the icon and its tint, so a recycled row never keeps the other state's
         * look.
         */
        fun setChecked(isChecked: Boolean) {
            checkBox.apply {
                if (isChecked) {
                    background = ContextCompat.getDrawable(
                        this@MultiInterestAdapter.context,
                        R.drawable.ic_outline_check_box_24
                    )
                    backgroundTintList = ContextCompat.getColorStateList(
                        this@MultiInterestAdapter.context,
                        R.color.colorPrimary
                    )
                } else {
                    background = ContextCompat.getDrawable(
                        this@MultiInterestAdapter.context,
                        R.drawable.ic_baseline_check_box_outline_blank_24
                    )
                    backgroundTintList = ContextCompat.getColorStateList(
                        this@MultiInterestAdapter.context,
                        R.color.darkGrey
                    )
                }
            }
        }
    }

}
