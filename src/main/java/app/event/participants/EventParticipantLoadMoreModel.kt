/*
 * List row for loading more participants of one type: it shows the loader or its text depending on
 * loading, and a click forwards the row's type to the delegate.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.R
import app.gradient.setDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.LoaderBinding
import app.util.ViewUtils

data class EventParticipantLoadMoreModel(
  val type: String,
  val delegate: LoadMoreListener,
  val loading: Boolean
): ViewBindingModel<LoaderBinding>(R.layout.viewholder_loader_participants) {
  override fun bindBinding(binding: LoaderBinding) {
    with((binding as LoaderBinding)){
      ViewUtils.setVisible(loader, loading)
      textView.visibility = if(loading) View.INVISIBLE else View.VISIBLE
      // The row switches to the loader at once on click, before the delegate is asked for more, so
      // it reacts without waiting for a rebind.
      root.setDebouncedClick {
        ViewUtils.setVisible(loader, true)
        textView.visibility = View.INVISIBLE
        delegate.onLoadMoreByType(type)
      }
    }
  }

  interface LoadMoreListener {
    fun onLoadMoreByType(type: String)
  }
}
