package com.sytazo.app.libs.utils

import android.content.Context
import android.content.res.Configuration
import android.location.Geocoder
import androidx.core.content.ContextCompat
import app.di.AppComponent
import locator.AppLocator
import logging.Logger
import holder.ComponentHolder as ViewUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.models.User
import kotlin.math.ln
import kotlin.math.sqrt

object MapHelper {

    var geocoder: Geocoder? = null

    // map view variables....
    var visibleBounds: LatLngBounds? = null

    var bounds: LatLngBounds? = null
    var mapScale: Float = 1.5f

    // circles.....
    private var circle: Circle? = null

    fun drawRadiusCircle(
        point: LatLng?,
        currentUser: User,
        map: GoogleMap?,
        context: MainActivity,
    ) {
        // circle radius is the user's radius plus 5, in km
        val opt = CircleOptions()
        // Radius is in metres: a user radius of 10 gives (10 + 5) * 1000 = 15000 m. The radius is
        // truncated to an Int before the 5 km margin is added.
        opt.center(point).radius((currentUser.radius.toInt() + 5) * 1000.0)
            .strokeColor(ContextCompat.getColor(context, R.color.colorPrimary50)).strokeWidth(3f)
            .fillColor(ContextCompat.getColor(context, R.color.transparent))

        // Only one circle is kept. The previous one is removed before the new one is added, so
        // repeated calls never stack circles on the map.
        circle?.remove()
        // With a null map the circle becomes null, and the bounds are not rebuilt.
        circle = map?.addCircle(opt)

        // Bounds must be rebuilt after every redraw so they match the circle just added.
        if (circle != null) updateCircleBounds()
    }

    fun drawCircleForRadius(latLng: LatLng, radius: Int, map: GoogleMap?, context: Context) {
        // circle radius is the given radius plus 5, in km
        val opt = CircleOptions()
        // Same formula as drawRadiusCircle: a radius of 20 gives 25000 m.
        opt.center(latLng).radius((radius + 5) * 1000.0)
            .strokeColor(ContextCompat.getColor(context, R.color.colorPrimary50)).strokeWidth(3f)
            .fillColor(ContextCompat.getColor(context, R.color.transparent))

        circle?.remove()
        circle = map?.addCircle(opt)

        updateCircleBounds()
    }

    /**
     * Requires a drawn circle, otherwise it throws. The corners lie at headings 45 and 225, at (r
     * - 15000) * sqrt(2) from the centre, so a 25000 m circle gives a box about 10 km from the
     * centre on each side.
     */
    fun updateCircleBounds() {
        // bounds spanning the circle, inset by 15 km
        bounds = LatLngBounds.Builder().include(
            AppLocator.computeOffset(
                point = circle?.center!!, distance = (circle?.radius!! - 15000) * sqrt(2.0),
                heading = 45.0
            )
        ).include(
            AppLocator.computeOffset(
                point = circle?.center!!,
                distance = (circle?.radius!! - 15000) * sqrt(2.0),
                heading = 225.0
            )
        ).build()
    }

    fun isSupportedMapStyle(context: Context, style: String?): Boolean {
        // Returns false outside night mode whatever the style is.
        return if (!isNightMode(context)) {
            false
        } else when (style) {
            "map_standard", "map_silver", "map_retro" -> true
            else -> false
        }
    }

    fun isNightMode(context: Context): Boolean {
        // Only the night bits of uiMode are compared, so other mode flags do not affect the
        // result.
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_YES -> true
            else -> false
        }
    }

    fun applyMapStyleFromSettings(
        context: Context,
        map: GoogleMap,
    ) {
        // Assumes the app component is an AppComponent; the cast throws otherwise.
        val annotation = (ViewUtils.appComponent as AppComponent).componentGraph.settings.mapSetting.mapStyle
        setMapStyle(context, annotation, map)
    }

    /** The same as setMapStyle, under the name the place search calls. */
    fun applyMapStyle(context: Context, type: String, map: GoogleMap?) = setMapStyle(context, type, map)

    /** The style the user chose in the settings (applyMapStyleFromSettings). */
    fun applyMapStyle(context: Context, map: GoogleMap) = applyMapStyleFromSettings(context, map)

    fun setMapStyle(context: Context, type: String, map: GoogleMap?) {

        // do not set style if map is not initialized
        if (map == null) return

        Logger.log("SET MAP STYLE + $type")

        // An empty type means automatic day/night, so it takes the dark style at night and the
        // standard style by day.
        if (type.isNotEmpty() && type == "map_standard") {
            // standard style
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    R.raw.map_standard
                )
            )
        } else {
            // standard, auto day/night style
            if (isNightMode(context) && type.isEmpty()) {
                // if in night mode then set to dark mode
                map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        context,
                        R.raw.map_dark
                    )
                )
            } else if (type.isEmpty()) {
                // Any unknown style name also falls back to map_standard.
                map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        context,
                        R.raw.map_standard
                    )
                )
            } else {
                // get mapstyle resource selected
                val resource = when (type) {
                    "map_aubergine" -> R.raw.map_aubergine
                    "map_dark" -> R.raw.map_dark
                    "map_silver" -> R.raw.map_silver
                    "map_night" -> R.raw.map_night
                    "map_retro" -> R.raw.map_retro
                    else -> R.raw.map_standard
                }

                // set mapstyle to selected resource
                map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        context,
                        resource
                    )
                )
            }
        }
    }

    fun zoomToLatLng(latLng: LatLng, map: GoogleMap) {
        Logger.log("zoomleve = %s", "zoomToLatL")

        // Without a circle the zoom is 1, which is the whole world.
        val radius = circle?.radius
        // Each doubling of the radius drops the zoom by one level: a 16000 m radius gives 16 -
        // log2(32) = 11.
        val zoomLevel = if (radius != null) {
            (16 - ln(radius / 500) / ln(2.0)).toInt()
        } else {
            1
        }

        Logger.log("zoomleve = %s", zoomLevel)

        val cameraUpdate = CameraUpdateFactory
            .newLatLngZoom(latLng, zoomLevel.toFloat())
        map.animateCamera(cameraUpdate)
    }

    // The names the map screen uses for the members above.

    /** the search radius circle drawn on the map, if any */
    val radiusCircle: Circle?
        get() = circle

    /** the searched area (the radius circle's bounds) */
    val searchBounds: LatLngBounds?
        get() = bounds

    fun redrawFromRadiusUpdate(latLng: LatLng, radius: Int, map: GoogleMap?, context: Context) =
        drawCircleForRadius(latLng, radius, map, context)

    fun centerOn(latLng: LatLng, map: GoogleMap) = zoomToLatLng(latLng, map)

    /** true for a light style the user chose while the system is in night mode */
    fun hasStyleOverride(context: Context, style: String?): Boolean = isSupportedMapStyle(context, style)

}
