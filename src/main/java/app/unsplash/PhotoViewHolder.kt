/*
 * Binds one photo into a grid cell and reports taps on it. On bind, the image view takes the
 * photo's height-to-width ratio, the photo's color fills the background until the small image
 * loads, and the user's name is shown after an @. Click subscriptions are scoped to the holder:
 * requestScope completes at the first lifecycle event other than BIND, so the subscription each
 * bind makes ends when the holder is unbound or destroyed.
 */
package app.unsplash

import android.annotation.SuppressLint
import android.graphics.Color
import autodispose2.AutoDispose
import autodispose2.ScopeProvider
import io.reactivex.rxjava3.core.CompletableSource
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.models.unsplash.UnsplashPhoto
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.ui.binding.AvatarNameBinding
import app.ui.base.BaseViewHolder
import vb.clicks

class PhotoViewHolder(
  private val binding: AvatarNameBinding,
  delegate: UnsplashAdapter.AdapterListener
) : BaseViewHolder(binding.root), ScopeProvider {

  // A bind's subscriptions end when the holder is unbound or destroyed.
  override fun requestScope(): CompletableSource = lifecycleEvents.value
    .filter { it != HolderEvent.BIND }
    .firstElement()
    .ignoreElement()

  private val listener: PhotoClickListener = delegate

  companion object {
    val VIEW_TYPE_PHOTO = R.layout.viewholder_unsplash
  }

  interface PhotoClickListener {
    fun onItemClick(photo: UnsplashPhoto)
  }

  @SuppressLint("CheckResult")
  override fun bind(item: Any?) {
    if (item is UnsplashPhoto) {
      val photo = item

      // A photo 1200 high and 800 wide gives a ratio of 1.5, so the cell reserves its height
      // before the image arrives.
      binding.imageView.setAspectRatio(photo.height.toDouble() / photo.width.toDouble())

      val placeHolderColor = Color.parseColor(photo.color)

      binding.imageView.setBackgroundColor(placeHolderColor)
      context.let { context ->
        Glide
          .with(context)
          .load(photo.urls.small)
          .into(binding.imageView)
      }

      val userName = "@${photo.user?.name}"
      binding.textviewName.text = userName

      // throttleFirst lets only the first click in each 500 ms window through, so a quick double
      // tap reports the photo once.
      itemView
        .clicks()
        .subscribeOn(AndroidSchedulers.mainThread())
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(this))
        .subscribe({
          listener.onItemClick(photo)
        }, {

        })
    }
  }
}
