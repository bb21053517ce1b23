/*
 * Puts one Google Maps marker on the map for each place that has coordinates, groups those markers
 * with a cluster manager at the current zoom, and draws each one as a dot, a small avatar or a
 * labelled avatar. setPlaces rebuilds all state, then calls runAlgoAndRender. runAlgoAndRender
 * clusters on a background coroutine, writes a pixel size into each PlaceMarkerTag.index on the
 * main thread, and passes every marker to updateMarkerAppearance, which picks the look by that
 * size. loadMarkerIcons has to run before setPlaces, because markers are only added once a map is
 * stored and dots need its icons. selectMarker and resetSelection switch a single marker into and
 * out of the expanded look.
 */
package app.map

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.RotationLayout
import com.sytazo.app.R
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.place.Place
import com.sytazo.app.models.place.getPlaceIcon
import com.sytazo.app.models.place.getPlaceIconColor
import app.di.AppComponent
import holder.appComponent
import app.map.bubble.BubbleIcon as MarkerBubble
import app.map.cluster.Cluster
import app.map.cluster.ClusterManager
import app.map.marker.EventMarkerController
import app.ui.base.BaseActivity
import app.ui.binding.ExpandableItemBinding
import logging.Logger
import app.util.ViewUtils
import app.util.hide
import app.util.show
import app.util.showIf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The constructor takes the activity but keeps it only as a plain Context for resources, inflation
 * and image loading.
 */
class PlaceMarkerController(context: BaseActivity<*, *>) {
    private val context: Context = context
    private val transparentDrawable = ColorDrawable(Color.TRANSPARENT)
    private var googleMap: GoogleMap? = null
    /**
     * Zoom at which clustering last ran from onZoomChanged. The first comparison is against 7, and
     * runs started from setPlaces do not change it.
     */
    private var currentZoom = 7F
    /**
     * These four pixel sizes are also the only values written into PlaceMarkerTag.index, and
     * updateMarkerAppearance matches on them to choose a look.
     */
    private val largeSize = EventMarkerController.dpToPx(52)
    private val mediumSize = EventMarkerController.dpToPx(36)
    private val smallSize = EventMarkerController.dpToPx(24)
    private val tinySize = EventMarkerController.dpToPx(8)
    /**
     * Keyed by color resource id and filled by loadMarkerIcons. Tiny markers look up their tag's
     * priority here, so a color with no entry gives setIcon a null icon.
     */
    private val iconsByColor = mutableMapOf<Int, BitmapDescriptor>()
    /**
     * Marker currently in the expanded look. selectMarker sets it and resetSelection clears it.
     */
    private var expandedMarker: Marker? = null
    /**
     * Markers in the order setPlaces added them. A marker's position in this list becomes its
     * fade-in delay index in runAlgoAndRender.
     */
    val markers = ArrayList<Marker>()

    /** The markers this controller put on the map, as the main screen's cluster clearing names them. */
    val eventMarkers: ArrayList<Marker> get() = markers
    /**
     * Layouts keyed by place id. The bubble for the same id renders this layout into the marker
     * icon.
     */
    val bindingsById = HashMap<String, ExpandableItemBinding>()
    private val bubblesById = HashMap<String, MarkerBubble>()

    /**
     * Result of the latest clustering run. It is replaced and read only while the mutex is held.
     */
    private var clusterItems: MutableSet<out Cluster<PlaceMarkerTag>> = HashSet()
    private val clusterManager = ClusterManager<PlaceMarkerTag>()
    /**
     * The lock is held until the main-thread render finishes, so one run assigns sizes and redraws
     * before the next run starts clustering.
     */
    private val mutex = Mutex()

    /**
     * Last marker passed to selectMarker. resetSelection does not clear it, so the next
     * selectMarker call redraws it again.
     */
    private var selectedMarker: Marker? = null

    /** The place marker to show for the camera target [latLng]: the nearest one. */
    fun markerFor(latLng: LatLng): Marker? = findNearestMarker(latLng)

    /**
     * Keeps whichever of the running best and the next marker is closer to latLng. An empty list
     * gives null. Because the comparison is strict, a tie goes to the later marker: with distances
     * 100, 50, 50 the result is the third marker.
     */
    fun findNearestMarker(latLng: LatLng): Marker? {
        return if (markers.isNotEmpty()) {
            markers.reduce { nearest, marker ->
                val nearestDistance = LocationUtils.distanceMeters(
                    latLng.latitude, latLng.longitude, nearest.position.latitude, nearest.position.longitude
                )
                val lat2 = marker.position.latitude
                val lng2 = marker.position.longitude
                if (nearestDistance < LocationUtils.distanceMeters(latLng.latitude, latLng.longitude, lat2, lng2)) {
                    nearest
                } else {
                    marker
                }
            }
        } else null
    }

    /**
     * Stores the map and rebuilds the dot icons for five colors. The drawable variant depends on
     * markerType from the map settings: 0 is plain, 1 is bordered, 2 is bordered inside. Any other
     * value leaves the icon map empty.
     */
    fun loadMarkerIcons(context: Context, googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The medium pixel size is given to the cluster manager as its minimum cluster size.
        clusterManager.minClusterSize = mediumSize
        val markerType = (appComponent as AppComponent).getComponentGraph().settings().mapSetting.markerType
        // Cleared first so that a changed marker type replaces every entry instead of mixing
        // variants.
        this.iconsByColor.clear()
        when (markerType) {
            0 -> {
                // The !! throws if the drawable resource cannot be loaded.
                this.iconsByColor[R.color.interest_blue] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_blue)!!)
                )

                this.iconsByColor[R.color.interest_pink] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_pink)!!)
                )

                this.iconsByColor[R.color.interest_orange] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_orange)!!)
                )

                this.iconsByColor[R.color.interest_purple] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_purple)!!)
                )

                this.iconsByColor[R.color.interest_green] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_green)!!)
                )
            }

            1 -> {
                this.iconsByColor[R.color.interest_blue] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_blue_border)!!)
                )

                this.iconsByColor[R.color.interest_pink] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_pink_border)!!)
                )

                this.iconsByColor[R.color.interest_orange] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_orange_border)!!)
                )

                this.iconsByColor[R.color.interest_purple] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_purple_border)!!)
                )

                this.iconsByColor[R.color.interest_green] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_green_border)!!)
                )
            }

            2 -> {

                this.iconsByColor[R.color.interest_blue] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_blue_border_inside)!!)
                )

                this.iconsByColor[R.color.interest_pink] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_pink_border_inside)!!)
                )

                this.iconsByColor[R.color.interest_orange] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_orange_border_inside)!!)
                )

                this.iconsByColor[R.color.interest_purple] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_purple_border_inside)!!)
                )

                this.iconsByColor[R.color.interest_green] = BitmapDescriptorFactory.fromBitmap(
                    drawableToBitmap(ViewUtils.getDrawable(this.context, R.drawable.shape_circle_marker_green_border_inside)!!)
                )
            }
        }
    }

    /**
     * Re-clusters only after the zoom has moved at least half a level since the last run. From 7,
     * a zoom of 7.4 does nothing, while 7.5 reruns the render and stores 7.5. With no map the zoom
     * reads as 10.
     */
    fun onZoomChanged() {
        val cameraPosition = this.googleMap?.cameraPosition?.zoom ?: 10F

        if (cameraPosition >= currentZoom + 0.5 || cameraPosition <= currentZoom - 0.5) {
            currentZoom = cameraPosition
            // Passes instant, so markers are redrawn at full alpha without a fade.
            runAlgoAndRender(true)
        }
    }

    /**
     * Shows every marker again and returns the expanded one to the look its tag's size gives, with
     * a fade starting at delay 0.
     */
    fun resetSelection() {
        this.markers.forEach { it.isVisible = true }
        this.expandedMarker?.let { expanded ->
            updateMarkerAppearance(expanded, 0, false)
        }
        this.expandedMarker = null
    }

    /**
     * First redraws the previously selected marker in its normal look. Then it switches this
     * marker's layout to the expanded form: location name, expanded title, the first promoted
     * badge for promoted places, a large avatar and a medium chevron. Finally it re-renders the
     * bubble into the icon. A tag that is not a PlaceMarkerTag makes the cast throw.
     */
    fun selectMarker(marker: Marker) {
        selectedMarker?.let {
            updateMarkerAppearance(it, 0, false)
        }
        selectedMarker = marker

        val markerId = marker.tag as PlaceMarkerTag

        val binding = this.bindingsById[markerId.placeId]
        val mb = this.bubblesById[markerId.placeId]

        binding?.containerLocationName?.show()
        binding?.title?.hide()
        binding?.titleExpanded?.show()
        binding?.badgePromoted2?.hide()
        binding?.badgePromoted?.showIf(
            markerId.place?.promoted == true
        )

        binding?.imageView58?.let { avatar ->
            val params = avatar.layoutParams
            params.width = largeSize
            params.height = largeSize
            avatar.layoutParams = params
        }

        binding?.imageViewChevron?.let { avatar ->
            val params = avatar.layoutParams
            params.height = mediumSize
            avatar.layoutParams = params
        }

        // Requested after the size changes and before the bubble is turned into a bitmap below.
        binding?.root?.requestLayout()


        // 3 is above every other z-index this class sets (2 at most in setPlaces, 1 at most in
        // updateMarkerAppearance), so the selected marker draws on top.
        marker.zIndex = 3f
        marker.isVisible = true

        mb?.let {
            it.attachTo(binding?.root)
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(it.toBitmap()))
        }

        this.expandedMarker = marker
    }

    /**
     * Returns early when the marker or its tag is null. Otherwise it sets the icon and z-index
     * from the tag's index, then shows the marker. An index that matches none of the three sizes
     * leaves the icon and z-index as they were.
     */
    fun updateMarkerAppearance(marker: Marker?, delayIndex: Int, instant: Boolean) {

        marker ?: return
        marker.tag ?: return
        val markerId = marker.tag as PlaceMarkerTag

        val binding = this.bindingsById[markerId.placeId]
        val mb = this.bubblesById[markerId.placeId]

        when (markerId.index) {
            // Dot: the precomputed icon for the tag's color, at the bottom of the stack.
            tinySize -> {
                //draw small dot
                marker.setIcon(this.iconsByColor[markerId.priority])
                marker.zIndex = 0f
            }

            // Small avatar: all labels and both badges are hidden, the avatar is small and the
            // chevron is tiny.
            smallSize -> {
                binding?.containerLocationName?.hide()
                binding?.titleExpanded?.hide()
                binding?.title?.hide()

                binding?.badgePromoted?.hide()
                binding?.badgePromoted2?.hide()

                binding?.root?.requestLayout()

                binding?.imageView58?.let { avatar ->
                    val params = avatar.layoutParams
                    params.width = smallSize
                    params.height = smallSize
                    avatar.layoutParams = params
                }

                binding?.imageViewChevron?.let { avatar ->
                    val params = avatar.layoutParams
                    params.height = tinySize
                    avatar.layoutParams = params
                }

                //draw small avatar without label
                marker.zIndex = 0.5f
                binding?.root?.requestLayout()
                mb?.let {
                    (binding?.root?.getParent() as RotationLayout).removeAllViews()
                    it.attachTo(binding?.root)
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(it.toBitmap()))
                }

            }

            // Labelled avatar: short title and location name are shown, and promoted places get
            // the second badge instead of the first.
            mediumSize -> {
                //draw bigger avatar with label
                binding?.containerLocationName?.show()
                binding?.title?.show()
                binding?.titleExpanded?.hide()
                binding?.badgePromoted?.hide()

                binding?.badgePromoted2?.showIf(
                    markerId.place?.promoted == true
                )

                binding?.root?.requestLayout()

                binding?.imageView58?.let { avatar ->
                    val params = avatar.layoutParams
                    params.width = mediumSize
                    params.height = mediumSize
                    avatar.layoutParams = params
                }

                binding?.imageViewChevron?.let { avatar ->
                    val params = avatar.layoutParams
                    params.height = smallSize
                    avatar.layoutParams = params
                }

                marker.zIndex = 1f
                mb?.let {
                    (binding?.root?.getParent() as RotationLayout).removeAllViews()
                    it.attachTo(binding?.root)
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(it.toBitmap()))
                }

            }
        }

        // In instant mode the marker is made visible and opaque at once. Otherwise visibility is
        // not set here, and the marker goes to MarkerFadeInListener together with the animator.
        if (instant) {
            marker.isVisible = true
            marker.alpha = 1f
        } else {
            // ObjectAnimator drives the marker's alpha setter from 0 to 1 over 250 ms.
            val animator = ObjectAnimator.ofFloat(marker, "alpha", 0f, 1f)
                .setDuration(250)
            val interpolator: TimeInterpolator = AccelerateInterpolator()
            animator.interpolator = interpolator
            animator.addListener(MarkerFadeInListener(marker))
            // Staggers the fades by 5 ms per list position, so the marker at index 40 starts after
            // 200 ms.
            animator.startDelay = (5 * delayIndex).toLong()
            animator.start()
        }

    }

    /**
     * Zoom is read on the calling thread, with 7 as the default when there is no map. Clustering
     * then runs on Dispatchers.Default and sizing on Main. A single item gets medium, a pair gets
     * small for both, and larger groups get tiny except for the avatars kept medium. Markers
     * outside every cluster keep their previous index, which starts at medium.
     */
    fun runAlgoAndRender(instant: Boolean) {
        val zoomLevel = googleMap?.cameraPosition?.zoom ?: 7f

        GlobalScope.launch(Dispatchers.Default) {
            mutex.withLock {
                this@PlaceMarkerController.clusterItems = clusterManager.cluster(zoomLevel)

                withContext(Dispatchers.Main) {

                    clusterItems.forEach { item ->
                        when (item.size) {
                            1 -> {
                                val rr = item.items.first()
                                rr.index = mediumSize
                                Logger.d("size 36")
                            }

                            2 -> {
                                item.items.forEach {
                                    it.index = smallSize
                                    Logger.d("size 24")
                                }
                            }

                            // larger clusters: promoted places (or else the first item) stay avatars, the rest become dots
                            else -> run {
                                // Ids of promoted places in the group. They are matched against
                                // each tag's placeId below.
                                val ids = item.items.filter { it.place?.promoted == true }.map { it.place?.id ?: "some id" }
                                item.items.forEachIndexed { index, item ->
                                    item.index = when {
                                        // Example: in a group of four where only the second is
                                        // promoted, the sizes are tiny, medium, tiny, tiny. With
                                        // nothing promoted, only the first item is medium.
                                        ids.isNotEmpty() -> if (ids.contains(item.placeId)) mediumSize else tinySize
                                        else -> if (index == 0) mediumSize else tinySize
                                    }
                                }
                            }
                        }
                    }

                    // Every marker is redrawn on each run, not only those whose size changed.
                    markers.forEachIndexed { index, marker ->
                        updateMarkerAppearance(marker, index, instant)
                    }
                }
            }
        }
    }

    /**
     * Removes old markers from the map and clears every lookup table and the cluster manager
     * before building new state. Places without coordinates get no marker, binding or stored
     * bubble.
     */
    fun setPlaces(places: List<Place>) {
        clusterManager.clear()
        this.markers.forEach {
            it.remove()
        }
        this.markers.clear()
        this.bindingsById.clear()
        this.bubblesById.clear()
        this.clusterItems.clear()

        places.forEachIndexed { index, place ->
            val mb = MarkerBubble(context)

            val markerOptions = if (place.location.hasLocationCoordinate()) {
                val position = LatLng(place.location.latitude.toDouble(), place.location.longitude.toDouble())
                val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent. The bubble attaches it below.
                val binding = ExpandableItemBinding.bind(inflater.inflate(R.layout.map_place_marker_expended, null, false))
                val avatar = binding.imageView58
                val chevron = binding.imageViewChevron

                // Promoted places take their background color for the avatar border, the chevron
                // and the title. Other places use white with dark grey text.
                val iconColor = if (place.promoted) {
                    this.context.getColor(getPlaceIconColor(place.iconBackgroundColor ?: ""))
                } else {
                    this.context.getColor(R.color.whiteAnyMode)
                }
                val textColor = if (place.promoted) {
                    iconColor
                } else {
                    this.context.getColor(R.color.darkGrey)
                }

                val iconStateList = ColorStateList.valueOf(iconColor)

                chevron.backgroundTintList = iconStateList
                avatar.setBorderColor(iconColor)
                avatar.setCircleBackgroundColor(iconColor)

                val title = binding.title
                title.setTextColor(textColor)
                title.text = place.displayName
                binding.titleExpanded.text = place.displayName

                // Uses the first photo when there is one, and the place icon otherwise.
                val url = place.photos?.firstOrNull()?.photoUrl ?: place.iconMaskBaseUri.getPlaceIcon()

                // Loads a 70 dp square bitmap asynchronously into MarkerIconTarget. The first
                // render below can happen before the image arrives.
                val request = Glide.with(context.applicationContext).asBitmap()
                    .load(url)
                    .apply(RequestOptions().override(EventMarkerController.dpToPx(70), EventMarkerController.dpToPx(70)))

                request.into(MarkerIconTarget(
                    avatar,
                    mb,
                    binding,
                    this,
                    place
                ))

                mb.attachTo(binding.root)
                mb.background = transparentDrawable
                // A repeated place id overwrites the earlier binding and bubble, so both markers
                // would then look up the later ones.
                this.bindingsById[place.id] = binding
                this.bubblesById[place.id] = mb

                // Starts hidden and transparent so that the first render can fade it in.
                MarkerOptions()
                    .position(position)
                    .visible(false)
                    .alpha(0f)
            } else null

            markerOptions?.let {
                // With no stored map no marker is added and the place never reaches the cluster
                // manager, although its binding and bubble are still stored.
                val marker = googleMap?.addMarker(it)
                if (marker != null) {
                    // The index starts at medium, and the priority is the color resource that the
                    // dot lookup uses.
                    val tag = PlaceMarkerTag(
                        place.id,
                        place,
                        mediumSize,
                        getPlaceIconColor(place.iconBackgroundColor),
                        place.location.latLng
                    )
                    marker.tag = tag
                    // This z-index lasts only until updateMarkerAppearance sets one for the
                    // marker's size.
                    marker.zIndex = if (place.promoted) 2f else 0f
                    marker.alpha = 0f
                    this.markers.add(marker)

                    clusterManager.addItem(tag)
                }
            }
        }

        // First render for the new places, with staggered fade-ins.
        runAlgoAndRender(false)

    }

    // The names the map screen uses for the members above.

    fun init(context: Context, googleMap: GoogleMap) = loadMarkerIcons(context, googleMap)

    /**
     * Re-clusters only when the zoom has moved half a level, as in onZoomChanged.
     */
    fun refreshClusters() = onZoomChanged()

    fun unselectMarker() = resetSelection()

    companion object {
        // Draws the drawable onto a bitmap at its intrinsic size. A drawable with no intrinsic
        // size reports -1, and createBitmap throws for that.
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            return bitmap
        }
    }
}
