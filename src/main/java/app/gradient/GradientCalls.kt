package app.gradient

import android.app.Activity
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.BaseRequestOptions
import com.sytazo.app.models.Event

/*
 * Members the gradient helpers call under names their classes don't declare.
 */

/** true when interest can be shown in the event (active, not joined, not past) */
val Event.isInterestedEnable: Boolean
    get() = isInterestedEnable()

/** true once the event has started */
val Event.isPast: Boolean
    get() = isPast()

/** the sheet that explains the interest mark */
fun Activity.showOkSheet() = app.account.showOkSheet(this)

/** loads a drawable resource */
fun RequestManager.n(@DrawableRes id: Int): RequestBuilder<android.graphics.drawable.Drawable> = load(id)

/** applies request options (placeholder, transformation...) */
fun <T> RequestBuilder<T>.v(options: BaseRequestOptions<*>): RequestBuilder<T> = apply(options)

/** the link on a user's name that opens the profile */
typealias ProfileClickSpan = IntentClickSpan
