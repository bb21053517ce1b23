/*
 * Dispatches a click by kind, casting target and extra to the types that kind expects; any other
 * kind throws IllegalArgumentException. Kinds 0 and 4 select a day in AgendaBottomSheet and pass
 * the previous day and the new day's events to DayChangeRunnable, kind 1 opens a user's profile,
 * kind 2 records when the today card was dismissed and kind 3 declines a pending friend request.
 */
package app.event.participants

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import app.friends.PendingFriendModel
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.tasks.DayChangeRunnable
import app.ui.base.ViewBindingModel
import app.ui.binding.ConnectionRequestBinding
import com.sytazo.app.ui.event.AgendaBottomSheet
import app.util.ViewUtils
import java.util.Date

/** Click listener shared by several views; [kind] selects which action runs. */
internal class TaggedClickListener(
  private val kind: Int,
  private val target: Any,
  private val extra: Any?,
) : View.OnClickListener {
  override fun onClick(view: View) {
    val action = kind
    val second = extra
    val first = target
    // Casts are not checked against kind, so a mismatched target or extra throws
    // ClassCastException here.
    when (action) {
      0 -> {
        val holder = first as DayViewHolder
        val sheet = second as AgendaBottomSheet
        // Acts only when the day's d is 2 and the day is not already selected, so tapping the
        // selected day again does nothing.
        if (holder.day.d == 2 && sheet.selectedDay != holder.day.date) {
          // Read before selectedDay is overwritten, so the runnable gets the previous selection.
          val date = sheet.selectedDay
          val map = sheet.eventsByDay
          val list = map?.get(holder.day.date)
          sheet.selectedDay = holder.day.date
          // The heart plays when the selected day has events and none of them is joined
          if (list != null && list.isNotEmpty()) {
            if (!list.any { event: Event -> event.isParticipant() }) {
              val heart: LottieAnimationView = holder.binding.lottieHeart
              ViewUtils.setVisible(heart, true)
              heart.addAnimatorListener(HeartAnimationListener(heart))
              heart.playAnimation()
            }
          }
          // Unlike kind 4, the day change is posted to the main looper with a 350 ms delay rather
          // than run at once.
          Handler(Looper.getMainLooper()).postDelayed(DayChangeRunnable(sheet, holder, date, list, 2), 350)
        }
      }
      1 -> {
        val participantHolder = first as ParticipantViewHolder
        participantHolder.delegate.onProfileClick(second as User)
      }
      2 -> {
        val todayHolder = first as TodayActivityViewHolder
        val context = second as Context
        ViewBindingModel.getEnvironment(context).preferences.setTodayActivityDismiss(Date().time)
      }
      3 -> {
        val request = first as PendingFriendModel
        val binding = second as ConnectionRequestBinding
        request.listener.onDeclineRequest(request.id)
        binding.buttonDecline.setState(2)
      }
      4 -> {
        // A day of the week calendar: the same selection as kind 0, without the heart.
        val holder = first as EventDayViewHolder
        val sheet = second as AgendaBottomSheet
        val date = holder.day.date
        if (sheet.selectedDay != date) {
          val previous = sheet.selectedDay
          sheet.selectedDay = date
          DayChangeRunnable(sheet, holder, previous, sheet.eventsByDay?.get(date), 4).run()
        }
      }
      else -> {
        throw IllegalArgumentException("click kind $action")
      }
    }
  }
}
