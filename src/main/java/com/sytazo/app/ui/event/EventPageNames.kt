package com.sytazo.app.ui.event

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytazo.app.models.Event
import app.ui.binding.EventCardBinding
import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.R

/*
 * The names the event page and the map list's cards use for views and calls that the app has under
 * other names.
 */

/** The map list's event card, as its visibility job names it. */
typealias EventMapViewHolder = EventFragment

/** The participants icon beside the participant count of the map list's card. */
val EventCardBinding.imageViewIcon: ImageView
    get() = root.findViewById(R.id.imageViewIcon)

/** The gradient colours, given one by one. */
fun QuatroGradeView.setColors(vararg colors: Int) = setColors(colors)

/** The horizontal list of the host's upcoming events. */
class UpcomingLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)

/** Shows these events, without the interested buttons. */
fun EventMapController.setDataAndHideInterest(items: List<Event>) = setDataAndHideInterest(items.toMutableList())

/** Posts the payment outcome given as a Kotlin pair (the event may be missing). */
fun <A, B> MutableLiveData<androidx.core.util.Pair<A, B>>.postValue(pair: Pair<A, B?>) =
    postValue(androidx.core.util.Pair(pair.first, pair.second))

/** Glide's asDrawable, under the name the agenda's cards call (its minified name). */
internal fun RequestManager.j(): RequestBuilder<Drawable> = asDrawable()

/** Glide's load of a drawable resource, under the name the agenda's cards call (its minified name). */
internal fun RequestBuilder<Drawable>.A(@DrawableRes resourceId: Int): RequestBuilder<Drawable> = load(resourceId)
