/*
 * Shows photos in a sectioned list with one holder type per section: section 0 holds photo cells
 * and every other section a spacer. Taps on photos go to the listener given at construction.
 */
package app.unsplash

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sytazo.app.R
import app.ui.binding.AvatarNameBinding
import app.ui.base.BaseViewHolder
import app.ui.base.SectionedAdapter
import app.feed.models.SpaceHolder

class UnsplashAdapter(context: Context, delegate: PhotoInputs) : SectionedAdapter() {

  private val listener: AdapterListener = delegate

  interface AdapterListener : PhotoViewHolder.PhotoClickListener

  /**
   * Adds one empty section so section 0 exists before any photos arrive.
   */
  init {
    addSection(emptyList<Any>())
    notifyDataSetChanged()
  }

  override fun viewTypeOf(sectionPosition: SectionedAdapter.SectionPosition): Int {
    return when (sectionPosition.section) {
      0 -> PhotoViewHolder.VIEW_TYPE_PHOTO

      else -> SpaceHolder.VIEW_TYPE
    }
  }

  override fun createHolder(view: ViewGroup, viewType: Int): BaseViewHolder {
    return when (viewType) {
      // Photo holders get the adapter's listener, which is how a tap reaches the inputs.
      PhotoViewHolder.VIEW_TYPE_PHOTO -> PhotoViewHolder(
        AvatarNameBinding.inflate(
          LayoutInflater.from(view.context),
          view,
          false
        ), listener
      )

      else -> SpaceHolder(SpaceHolder.inflate(view))
    }
  }
}
