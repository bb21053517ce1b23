/*
 * Turns a drawable resource into a Google Maps BitmapDescriptor by drawing it on a bitmap canvas.
 * The result is stored in a map the caller supplies, keyed by an Int.
 */
package ch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import logging.Logger

/**
 * Loads the marker dot drawables into marker icons.
 */
object IconLoader {

    /**
     * Draws [drawableRes] into a bitmap at its intrinsic size and stores it as a marker icon in
     * [icons] under [key] (the colour resource of the interest); [label] names the step in the log.
     */
    @JvmStatic
    fun loadInto(context: Context, drawableRes: Int, label: String, icons: MutableMap<Int, BitmapDescriptor>, key: Int) {
        // A resource that yields no drawable leaves icons unchanged, so callers must cope with a
        // missing key.
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return
        // Shape or colour drawables may report -1 as their intrinsic size, and createBitmap throws
        // for sizes of zero or less, so 1 is used instead.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds match the bitmap, so the drawable fills it completely.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        Logger.d(label)
        // A second call with the same key overwrites the earlier icon.
        icons[key] = BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /** loadInto under the name the map screen calls it by */
    @JvmStatic
    fun put(context: Context, drawableRes: Int, label: String, icons: MutableMap<Int, BitmapDescriptor>, key: Int) =
        loadInto(context, drawableRes, label, icons, key)
}
