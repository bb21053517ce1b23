package images

import android.widget.ImageView
import avatar.AvatarLoader
import com.sytazo.app.models.User

/** The user's profile photo (or the placeholder). */
fun loadProfileImage(imageView: ImageView, user: User?) = AvatarLoader.loadAvatar(imageView, user)

/** The icon of the user's main interest. */
fun loadInterestImage(imageView: ImageView, user: User?) = AvatarLoader.loadInterestIcon(imageView, user?.interest)

/** The profile's banner: the picture of the user's main interest. */
fun loadBanner(imageView: ImageView, user: User?) = AvatarLoader.loadInterestBanner(imageView, user?.interest)
