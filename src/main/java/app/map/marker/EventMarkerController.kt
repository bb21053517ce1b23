/*
 * Keeps the event markers on a Google map in step with clustering and with the user's current
 * selection, using one shared object that holds the map, a weak context, the cluster manager, the
 * marker list and the icon caches. runAlgoAndRender clusters the items for the current zoom on a
 * background dispatcher under renderMutex. It then switches to the main thread, gives each marker
 * tag a size from its cluster's item count and redraws every marker's icon and z-order from the
 * caches. showClickedMarker swaps one marker for an enlarged layout with title and date, animates
 * it and pans the camera when that marker is off screen, while resetSelectedMarker puts the
 * previous selection back to its clustered icon. contextRef and googleMap must be set before these
 * calls because they are read with non-null assertions, and loadInterestIcons fills the colour
 * descriptors used at the tiny size.
 */
package app.map.marker

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import logging.Logger

import ch.IconLoader

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.Event

import app.util.ViewUtils

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import com.google.maps.android.ui.IconGenerator

import com.sytazo.app.application.CkApplication as App

import app.map.cluster.Cluster
import app.map.cluster.ClusterManager
import interests.InterestResources

import xa.GradeRefreshListener

/**
 * As a singleton, its marker list, caches and selection are shared by every caller in the process,
 * and the marker and view calls below need the main thread.
 */
object EventMarkerController {

    // MARKERS
    var googleMap: GoogleMap? = null
    /**
     * Built on first access from whatever contextRef holds at that moment; showClickedMarker
     * builds a fresh generator per click instead of using this one.
     */
    val iconGenerator by lazy { IconGenerator(contextRef?.get()) }

    /**
     * Held weakly so this object does not keep a context alive, but every use dereferences it with
     * !!, so a cleared reference throws.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Holds the EventMarkerTag items; runAlgoAndRender asks it for clusters at the camera's
     * current zoom.
     */
    val clusterManager = ClusterManager<EventMarkerTag>()
    /**
     * Result of the latest clustering run, replaced whole while renderMutex is held and then read
     * on the main thread.
     */
    var clusters: Set<Cluster<EventMarkerTag>> = HashSet()

    /**
     * Each marker must carry an EventMarkerTag, because the render loop casts tag without a null
     * check.
     */
    val markers: ArrayList<Marker> = arrayListOf()

    /**
     * Serves both to ignore a repeated click on the same marker and to keep that marker out of the
     * render loop's icon updates.
     */
    var selectedMarker: Pair<Marker, Event>? = null

    /**
     * Set once a click passes the same-marker check; while it is true, clicks on other markers
     * return early.
     */
    var isGenerating = false

    /**
     * Exposed as lastZoom; the clustering pass reads its zoom from the camera, not from this
     * field.
     */
    var zoomLevel = 7.0f

    // serializes clustering and rendering runs
    val renderMutex = Mutex()

    // ICONS

    val transparentDrawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * Sizes are in pixels from the system density, e.g. at density 2.0 this is 128 px and
     * tinyIconSize is 16 px, and the size tags store these same pixel values for later comparison.
     */
    val maxIconSize = 64.dpToPx
    val defaultIconSize = 32.dpToPx
    val mediumIconSize = 24.dpToPx
    val smallIconSize = 16.dpToPx
    val tinyIconSize = 8.dpToPx

    /**
     * Source bitmaps looked up by markerTag.interestKey and rescaled to each marker's size; a
     * missing entry leaves that marker's icon as it was.
     */
    val iconBitmaps: HashMap<String, Bitmap> = hashMapOf()
    /**
     * Descriptors looked up by the colour resource id that interestToColorResId returns, and used
     * unscaled for markers at the tiny size.
     */
    val interestIcons: LinkedHashMap<Int, BitmapDescriptor> = linkedMapOf()

    /**
     * The product is truncated, so 1 dp at density 1.5 gives 1 px, not 2.
     */
    val Int.dpToPx: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Needs a positive intrinsic width and height, or createBitmap throws, e.g. for a plain
     * ColorDrawable, which reports -1.
     */
    fun Drawable.toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
            this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must be set to the canvas before drawing, or the drawable paints into whatever
        // bounds it had before.
        this.setBounds(0, 0, canvas.width, canvas.height)
        this.draw(canvas)
        return bitmap
    }

    /**
     * Returns at once for the already-selected marker or while isGenerating is set; otherwise it
     * restores the old selection, renders the clicked layout into this marker's icon, starts the
     * text and size animations and finally records the pair.
     */
    fun showClickedMarker(marker: Marker, event: Event) {

        Logger.log("generateMarkerIconOnCLick + ${marker.id}")

        val selectedMarkerId = selectedMarker?.first?.id
        if (selectedMarkerId == marker.id) {
            return
        }

        if (isGenerating) return
        isGenerating = true

        // get event
        (ViewUtils.appInstance as App).componentGraph.sparkRepository().getSparkById(event.getid())

        // Must run before selectedMarker is overwritten at the end, since it reads the old pair to
        // restore that marker's normal icon.
        resetSelectedMarker()

        Logger.log("createNewIconMarker + ${marker.id}")
        // rebuild icon to adjust size
        val context = contextRef!!.get()!!
        // A new generator per click, handed to both animation listeners along with the inflated
        // layout it renders.
        val iconGenerator = IconGenerator(context)
        // Inflate and set the layout for the cluster icon.
        val clusterIcon: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.map_event_marker_clicked, null)
        val imageViewIcon = clusterIcon.findViewById<View>(R.id.imageViewIcon) as ImageView
        val textViewTitle = clusterIcon.findViewById<View>(R.id.textViewTitle) as TextView
        val textViewDate = clusterIcon.findViewById<View>(R.id.textViewDate) as TextView
        val containerText = clusterIcon.findViewById<View>(R.id.containerText) as View
        iconGenerator.setBackground(context.resources.getDrawable(R.drawable.shape_circle_for_cluster, null))
        iconGenerator.setContentView(clusterIcon)

        // INTEREST
        event.interest?.let { interest ->
            imageViewIcon.setImageDrawable(
                ViewUtils.getDrawable(
                    imageViewIcon.context,
                    when (interest) {
                        "art" -> R.drawable.interest_sticker_art_craft
                        "cinema" -> R.drawable.interest_sticker_cinema
                        "cooking" -> R.drawable.interest_sticker_cooking
                        "culture" -> R.drawable.interest_sticker_culture
                        "dance" -> R.drawable.interest_sticker_dance
                        "drink" -> R.drawable.interest_sticker_drink
                        "fashion" -> R.drawable.interest_sticker_fashion
                        "game" -> R.drawable.interest_sticker_game
                        "gardening" -> R.drawable.interest_sticker_gardening
                        "help" -> R.drawable.interest_sticker_voluntering
                        "music" -> R.drawable.interest_sticker_music
                        "nature" -> R.drawable.interest_sticker_outdoor
                        "painting" -> R.drawable.interest_sticker_painting
                        "sport" -> R.drawable.interest_sticker_sport
                        "theater" -> R.drawable.interest_sticker_theater
                        "well_being" -> R.drawable.interest_sticker_yoga
                        "winter_sport" -> R.drawable.interest_sticker_snow
                        "aquatic" -> R.drawable.interest_sticker_aquatica
                        "moto" -> R.drawable.interest_sticker_moto
                        "photo" -> R.drawable.interest_sticker_photo
                        else -> R.drawable.interest_sticker_chatting
                    }
                )
            )

        }


        // TITLE
        textViewTitle.text = event.title.capitalize()

        // DATE
        val date = event.dateStart
        val dateTime = DateUtils2.weekdayDateTimeFormat.format(date)
        textViewDate.text = dateTime.capitalize()

        // The first rendered icon shows no text; the alpha animation below fades it in.
        containerText.alpha = 0f
        // z 5 keeps the selected marker above every z the render loop assigns, which range from 0
        // to 1.
        marker.icon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
        marker.zIndex = 5.0f

        // Each call configures the view's single ViewPropertyAnimator, which starts by itself on
        // the next frame; because the marker shows a bitmap rather than the view, the update
        // listener is given the marker, the generator and the layout.
        containerText.animate().alpha(1f)
        containerText.animate().scaleX(1f)
        containerText.animate().scaleY(1f)
        containerText.animate().duration = 200
        containerText.animate().interpolator = OvershootInterpolator()
        containerText.animate().setUpdateListener(
            MarkerAnimationListener(
                marker,
                iconGenerator,
                clusterIcon
            )
        )
        containerText.animate().withEndAction(GradeRefreshListener(2))

        // The start size is the one the last render assigned, or 32 dp if the marker has not been
        // through a render.
        val markerTag = marker.tag as EventMarkerTag
        val size = markerTag.size ?: defaultIconSize

        // Grows the icon from its clustered size to 64 dp, e.g. from 32 px to 128 px at density 2,
        // over 200 ms.
        val valueAnimator = ValueAnimator.ofInt(size, maxIconSize)

        // The cast needs a LinearLayout parent; the same params object goes to the listener so it
        // can change width and height in place.
        val params = imageViewIcon.layoutParams as LinearLayout.LayoutParams
        params.width = size
        params.height = size

        imageViewIcon.layoutParams = params

        valueAnimator.duration = 200
        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener(
            SizeAnimationListener(
                marker,
                params,
                imageViewIcon,
                iconGenerator
            )
        )

        // Posted 250 ms later, after both 200 ms animations have run out.
        Handler(Looper.getMainLooper()).postDelayed(androidx.activity.m_2(containerText, 29), 250)

        valueAnimator.start()

        // CHECK IF MARKER IS ON SCREEN
        val latLngBounds = googleMap!!.projection.visibleRegion.latLngBounds
        val myLocation = LatLng(marker.position.latitude, marker.position.longitude)


        // Only an off-screen marker moves the camera, which keeps the current zoom; an event
        // without a location pans to 0.0, 0.0.
        if (!latLngBounds.contains(myLocation)) {
            googleMap?.apply {
                val latitude = event.location?.latitude ?: 0.0
                val longitude = event.location?.longitude ?: 0.0
                animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(latitude, longitude),
                        googleMap!!.cameraPosition.zoom
                    )
                )
            }

        }

        // Recorded last, once every early return has been passed.
        selectedMarker = Pair(marker, event)
    }

    /**
     * Restores the selected marker to the icon its size tag calls for, using the same rules as the
     * render loop, then clears selectedMarker.
     */
    fun resetSelectedMarker() {

        Logger.log("resetMarkerIfNeeded")

        // deselect previous marker
        selectedMarker?.apply {
            val (marker, _) = this

            Logger.log("resetMarker + ${marker.id}")

            val context = contextRef!!.get()!!
            // return@apply leaves only the apply block, so selectedMarker is still cleared below.
            if (marker.tag == null) return@apply
            val markerTag = marker.tag as EventMarkerTag

            val interestIcon = iconBitmaps[markerTag.interestKey] ?: return@apply

            // Any size other than tiny gets the interest bitmap scaled to that size, with null
            // treated as defaultIconSize; small markers sit at z 0.5 under full-size ones at z
            // 1.0.
            if (markerTag.size == null || markerTag.size != tinyIconSize) {
                val resizedBitmap = Bitmap.createScaledBitmap(
                    interestIcon,
                    markerTag.size ?: defaultIconSize,
                    markerTag.size ?: defaultIconSize,
                    false
                )
                marker.icon = BitmapDescriptorFactory.fromBitmap(resizedBitmap)
                if (markerTag.size == null || markerTag.size != smallIconSize) {
                    marker.zIndex = 1.0f
                } else {
                    marker.zIndex = 0.5f
                }
            } else {
                // The tiny size uses the flat colour descriptor at z 0 and requires
                // markerTag.event to be non-null.
                marker.icon = interestIcons[InterestResources.interestToColorResId(markerTag.event!!.interest)]
                marker.zIndex = 0.0f
            }
        }

        // reset marker
        selectedMarker = null

    }

    /**
     * Clusters the items at the camera's zoom and repaints every marker, returning as soon as the
     * coroutine is launched.
     */
    fun runAlgoAndRender(animate: Boolean) {

        // Read before launching, since GoogleMap must be used on the main thread while the
        // coroutine starts on Dispatchers.Default.
        val currentZoom = googleMap!!.cameraPosition.zoom

        GlobalScope.launch(Dispatchers.Default) {

            // The lock is held across the main-thread block too, so overlapping calls run one
            // after another and never mix sizes from two runs.
            renderMutex.withLock {

                // run algorithm
                clusters = clusterManager.getClusters(currentZoom)

                withContext(Dispatchers.Main) { // switch to Dispatchers.Main

                    // update markers size
                    clusters.forEach { cluster ->

                        when (cluster.size) {
                            // A lone item gets 32 dp, two items each get 16 dp, and three or more
                            // give the first item 32 dp and the rest 8 dp, so one icon stands for
                            // the group.
                            1 -> {
                                val singleCluster = cluster.items.first()
                                singleCluster.size = defaultIconSize
                            }

                            2 -> {
                                cluster.items.forEach {
                                    it.size = smallIconSize
                                }
                            }

                            else -> {
                                cluster.items.forEachIndexed { index, marker ->
                                    marker.size = if (index == 0) defaultIconSize else tinyIconSize
                                }
                            }
                        }
                    }

                    // update markers size and icon
                    markers.forEachIndexed { i, marker ->
                        val markerTag = marker.tag as EventMarkerTag
                        val interestIcon = iconBitmaps[markerTag.interestKey]
                        // Markers without a cached bitmap, and the selected marker, keep their
                        // current icon but still go through the visibility step below.
                        if (interestIcon != null && marker != selectedMarker?.first) {
                            val size = markerTag.size

                            if (size == null || size != tinyIconSize) {

                                val resizedBitmap = Bitmap.createScaledBitmap(
                                    interestIcon,
                                    size ?: defaultIconSize,
                                    size ?: defaultIconSize,
                                    false
                                )
                                marker.icon = BitmapDescriptorFactory.fromBitmap(resizedBitmap)
                                if (markerTag.size == null || markerTag.size != smallIconSize) {
                                    marker.zIndex = 1.0f
                                } else {
                                    marker.zIndex = 0.5f
                                }
                            } else {
                                marker.icon = interestIcons[InterestResources.interestToColorResId(markerTag.event!!.interest)]
                                marker.zIndex = 0.0f
                            }
                        }

                        // When animate is true, markers are shown at once at full alpha; otherwise
                        // each fades from 0 to 1 over 250 ms, staggered 10 ms per index, so marker
                        // 30 starts after 300 ms.
                        if (animate) {
                            marker.isVisible = true
                            marker.alpha = 1.0f
                        } else {
                            // ObjectAnimator finds the "alpha" property by name and drives it
                            // through the marker's setAlpha.
                            val animator = ObjectAnimator.ofFloat(marker, "alpha", 0f, 1f)
                                .setDuration(250)
                            animator.interpolator = AccelerateInterpolator()
                            animator.addListener(
                                Callback(
                                    marker
                                )
                            )
                            animator.startDelay = (i * 10).toLong()
                            animator.start()
                        }
                    }
                }

            }
        }
    }

    /**
     * Rebuilds interestIcons with five colour circles from the drawable set picked by style 0, 1
     * or 2; any other value leaves the map empty.
     */
    fun loadInterestIcons(style: Int) {

        // Cleared first so descriptors from an earlier style do not linger next to the new ones.
        interestIcons.clear()

        // Each id is passed as the last argument of loadInto and is the value the render code gets
        // from interestToColorResId when it looks up a descriptor.
        val blue = R.color.interest_blue
        val pink = R.color.interest_pink
        val orange = R.color.interest_orange
        val purple = R.color.interest_purple
        val green = R.color.interest_green

        when (style) {
            0 -> {
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_blue, "fromBitmap(...)", interestIcons, blue
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_pink, "fromBitmap(...)", interestIcons, pink
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_orange, "fromBitmap(...)", interestIcons, orange
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_purple, "fromBitmap(...)", interestIcons, purple
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_green, "fromBitmap(...)", interestIcons, green
                )
            }
            1 -> {
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_blue_border, "fromBitmap(...)", interestIcons, blue
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_pink_border, "fromBitmap(...)", interestIcons, pink
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_orange_border, "fromBitmap(...)", interestIcons,
                    orange
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_purple_border, "fromBitmap(...)", interestIcons,
                    purple
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_green_border, "fromBitmap(...)", interestIcons, green
                )
            }
            2 -> {
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_blue_border_inside, "fromBitmap(...)", interestIcons,
                    blue
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_pink_border_inside, "fromBitmap(...)", interestIcons,
                    pink
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_orange_border_inside, "fromBitmap(...)",
                    interestIcons, orange
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_purple_border_inside, "fromBitmap(...)",
                    interestIcons, purple
                )
                IconLoader.loadInto(
                    contextRef!!.get()!!,
                    R.drawable.shape_circle_marker_green_border_inside, "fromBitmap(...)",
                    interestIcons, green
                )
            }
        }
    }


    // The names the map screen uses for the members above.

    var map: GoogleMap?
        get() = googleMap
        set(value) {
            googleMap = value
        }

    /** icon bitmap per event id, rendered when the markers are built */
    val iconCache: HashMap<String, Bitmap>
        get() = iconBitmaps

    /**
     * Always defaultIconSize, not the current size of any single marker.
     */
    val markerSize: Int
        get() = defaultIconSize

    val markerBackground: Drawable
        get() = transparentDrawable

    /**
     * Reads and writes zoomLevel directly, so both names share one value.
     */
    var lastZoom: Float
        get() = zoomLevel
        set(value) {
            zoomLevel = value
        }

    /** logs each clustering run of the event map */
    val itemListener: (Set<Cluster<EventMarkerTag>>) -> Unit = { clusters ->
        Logger.d("event clusters " + clusters.size)
    }

    /**
     * Same truncating conversion as the extension property.
     */
    fun dpToPx(dp: Int): Int = dp.dpToPx

    /**
     * Follows the same early-return rules as showClickedMarker.
     */
    fun selectMarker(marker: Marker, event: Event) = showClickedMarker(marker, event)

    fun unselectMarkers() = resetSelectedMarker()

    /**
     * Returns before any marker changes, since the work runs in a launched coroutine.
     */
    fun updateVisibleMarkers(animate: Boolean) = runAlgoAndRender(animate)

    fun setMarkerType(type: Int) = loadInterestIcons(type)
}
