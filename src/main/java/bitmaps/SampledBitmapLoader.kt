/*
 * Reads the image's size first without decoding pixels, picks a sample size from it, then decodes
 * once at the reduced size.
 */
package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

/** decodes an image file scaled down by a power of two so that it still covers the requested size */
object SampledBitmapLoader {

    @JvmStatic
    @Throws(IOException::class)
    fun decodeSampledBitmap(file: File, reqWidth: Int, reqHeight: Int): Bitmap {
        // With inJustDecodeBounds only outWidth and outHeight are filled and no bitmap is
        // returned, so the result of this call is not used.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        val options = BitmapFactory.Options().apply {
            inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, reqWidth, reqHeight)
        }
        // A null from the real decode, such as for an unreadable or non-image file, becomes an
        // IOException instead of a null Bitmap.
        return BitmapFactory.decodeFile(file.absolutePath, options)
            ?: throw IOException("cannot decode ${file.absolutePath}")
    }

    @JvmStatic
    fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Doubles while both halves still reach the request, so the result stays at least the
            // requested size. Example: 4000×3000 to 1000×750 gives halves 2000×1500; steps 1 and 2
            // pass, 4 fails, so the result is 4.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
