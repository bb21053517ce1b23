/*
 * Every accessor returns the same circle-crop avatar settings, so a change to avatarOptions
 * reaches all of them.
 */
package images

import com.bumptech.glide.request.RequestOptions
import com.sytazo.app.R

/**
 * The Glide options of the app's pictures of people: cropped to a circle, with the blank avatar
 * while loading and when there is no picture.
 */
object RequestOptionsFactory {

    @JvmStatic
    fun avatarOptions(): RequestOptions =
        RequestOptions.circleCropTransform()
            .placeholder(R.drawable.blank_avatar)
            .error(R.drawable.blank_avatar)

    /**
     * create, profileOptions and profileImageOptions are name aliases of avatarOptions.
     */
    @JvmStatic
    fun create(): RequestOptions = avatarOptions()

    @JvmStatic
    fun profileOptions(): RequestOptions = avatarOptions()

    @JvmStatic
    fun profileImageOptions(): RequestOptions = avatarOptions()
}
