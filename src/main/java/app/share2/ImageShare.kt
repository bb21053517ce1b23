/*
 * Turns bitmaps and rendered views into shareable image URIs and launches share intents. A bitmap
 * goes either to the media store or to an images folder under app files exposed through
 * FileProvider. shareCardView sends a rendered card to the system chooser, while shareToInstagram
 * renders a view, attaches it and a content link as extras and starts the intent the caller
 * prepared.
 */
package app.share2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.UUID

class ImageShare {
    companion object {

        fun saveBitmapAndGetUri(
            share: ImageShare,
            activity: Activity,
            bitmap: Bitmap
        ): Uri {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // The media store entry gets a random UUID name; when insertImage returns null, the
            // fallback writes a file under another fresh UUID.
            val path = MediaStore.Images.Media.insertImage(
                activity.contentResolver,
                bitmap, UUID.randomUUID().toString() + ".png", "drawing"
            )
            // insertImage may return null; the bitmap is then saved to app storage instead.
            return if (path != null) Uri.parse(path)
            else saveBitmapToFile(bitmap, activity, UUID.randomUUID().toString() + ".png")
        }

        /**
         * Saves a bitmap to the app's internal storage and returns a content URI
         * accessible via FileProvider.
         */
        fun saveBitmapToFile(bitmap: Bitmap, context: Context, fileName: String): Uri {
            // mkdirs does nothing harmful when the folder exists, and a repeated file name
            // overwrites the earlier file.
            val imagesDir = File(context.filesDir, "images")
            imagesDir.mkdirs()
            val file = File(imagesDir, fileName)
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            // The authority must match a FileProvider the app declares, with paths covering the
            // images folder, or getUriForFile throws.
            return FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        }

        /**
         * Shares a CardView as an image using the system share sheet.
         */
        fun shareCardView(activity: FragmentActivity, cardView: CardView) {
            // Uses the measured size, so the card must already be laid out; a zero width or height
            // makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(cardView.measuredWidth, cardView.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            cardView.draw(canvas)

            val mutableBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
            val mutableCanvas = Canvas(mutableBitmap)
            mutableCanvas.drawBitmap(bitmap, 0f, 0f, null)

            // The name carries the current epoch milliseconds, as in sytazo_<millis>.png, so two
            // shares in one millisecond share a file.
            val uri = saveBitmapToFile(mutableBitmap, activity, "sytazo_${Date().time}.png")

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                // The read grant lets the receiving app open the FileProvider URI.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            activity.startActivity(Intent.createChooser(shareIntent, "Share Sytazo moment"))
        }

        fun shareToInstagram(
            share: Intent,
            activity: Activity,
            contentUrl: String,
            view: View
        ) {
            val backgroundBitmap = Bitmap.createBitmap(
                view.measuredWidth, view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(backgroundBitmap)
            view.draw(canvas)
            val fileUri = saveBitmapToFile(backgroundBitmap, activity, "sytazo_${Date().time}.png")
            share.putExtra("interactive_asset_uri", fileUri)
            share.putExtra("content_url", contentUrl)

            // setFlags replaces any flags the caller had set; the explicit grant covers the
            // Instagram package.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.grantUriPermission(
                "com.instagram.android", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // When no activity can handle the intent, nothing launches and the call returns
            // silently.
            if (activity.packageManager.resolveActivity(share, 0) != null) {
                activity.startActivityForResult(share, 0)
            }
        }
    }
}
