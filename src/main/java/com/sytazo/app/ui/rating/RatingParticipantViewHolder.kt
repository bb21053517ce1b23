/*
 * Binds an attendance row for one participant: avatar, name, and three chips for present, absent
 * and excused. The chips are checked from the ParticipantStatus given at construction. Each later
 * selection in the chip group sends the user's id and the matching status to the delegate. The
 * pop-up icon hands this holder to a ParticipantPopUpListener, and showReport opens the report
 * sheet for the user.
 */
package com.sytazo.app.ui.rating

import avatar.loadAvatar
import app.ui.base.ViewBindingModel
import app.ui.binding.AttendanceChipBinding
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.ParticipantStatus
import app.gradient.applyUserName
import app.gradient.setClickAction
import androidx.fragment.app.FragmentActivity as ActivityHost
import app.rating.ParticipantPopUpListener
import androidx.viewbinding.ViewBinding
import app.observers.ReportBottomSheet

data class RatingParticipantViewHolder(private val status: ParticipantStatus, private val user: User, val activity: ActivityHost, private val delegate: ParticipantListener) : ViewBindingModel<AttendanceChipBinding>(R.layout.viewholder_rating_participant) {

    override fun bindBinding(binding: AttendanceChipBinding) {

        val b = binding as AttendanceChipBinding
        val c = b.rootView.context

        b.imageViewAvatar.loadAvatar(user)
        b.textViewUserName.applyUserName(user, "EMPTY")

        val excusedChip = b.chipExcused
        val absentChip = b.chipAbsent
        val presentChip = b.chipPresent

        //presence based on the status
        b.chipGroupType.setOnCheckedChangeListener(null)

        // The group's listener was removed just before this, so these programmatic checks do not
        // send callbacks. Any other status leaves the chips' check states as they are.
        when (status) {
            ParticipantStatus.PRESENT -> {

                presentChip.isChecked = true
                absentChip.isChecked = false
                excusedChip.isChecked = false
            }
            ParticipantStatus.ABSENT -> {

                presentChip.isChecked = false
                absentChip.isChecked = true
                excusedChip.isChecked = false
            }
            ParticipantStatus.EXCUSED -> {

                presentChip.isChecked = false
                absentChip.isChecked = false
                excusedChip.isChecked = true
            }
            else -> {
            }
        }
        // This listener is attached only after the initial checks, so it reacts only to later
        // changes of the group's selection.
        b.chipGroupType.setOnCheckedChangeListener { _, checkedId ->

            var status = ParticipantStatus.PRESENT
            // The local status starts as PRESENT, so a checkedId that matches no chip is reported
            // as PRESENT. This local also hides the constructor's status.
            when (checkedId) {
                R.id.chipPresent -> {

                    status = ParticipantStatus.PRESENT
                }
                R.id.chipExcused -> {

                    status = ParticipantStatus.EXCUSED
                }
                R.id.chipAbsent -> {

                    status = ParticipantStatus.ABSENT
                }
            }

            // A user without an id is reported under an empty string.
            delegate.onSwitchParticipate(user.id.orEmpty(), status)
        }

        //POPUP
        b.imageViewPopUp.setClickAction(ParticipantPopUpListener(this, b))
    }

    /** Opens the report sheet for the row's user (the "report" item of the row's pop-up menu). */
    fun showReport() {
        // The sheet is shown on the host activity's fragment manager under the tag
        // "ReportFragment".
        ReportBottomSheet.Factory.newInstance(user).show(activity.supportFragmentManager, "ReportFragment")
    }

    interface ParticipantListener {

        fun onSwitchParticipate(userId: String, status: ParticipantStatus)
    }

}
