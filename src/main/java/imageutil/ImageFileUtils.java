/*
 * Turns picked images into local files. compressImage writes a downsampled JPEG copy into the app
 * cache and repairs its rotation when the EXIF orientation is not carried over. copyUriToFile
 * streams a content or file Uri into a file in the temp directory, named after the source's
 * display name where one can be found. deconstructName splits a name into base and extension for
 * the temp file.
 */
package imageutil;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import bitmaps.SampledBitmapLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import logging.Logger;

public final class ImageFileUtils {

  /**
   * Resolved once, when the class is loaded, from the public Pictures directory.
   */
  private static final String BASE = Environment.getExternalStoragePublicDirectory(
      Environment.DIRECTORY_PICTURES) + File.separator;

  public static File compressImage(Context context, File file) throws IOException {
    ExifInterface ei1;
    ei1 = new ExifInterface(file.getAbsolutePath());
    int orientation1 = ei1.getAttributeInt(ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL);

    // Normal, rotated and transverse orientations set an angle; any other orientation leaves it at 0.
    int rotationAngle = 0;
    // Flips and other orientations, and missing tags, leave the angle at 0, so no pixel rotation
    // is done for them later.
    switch (orientation1) {
      case ExifInterface.ORIENTATION_NORMAL:
        rotationAngle = 0;
        break;
      case ExifInterface.ORIENTATION_ROTATE_90:
        rotationAngle = 90;
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        rotationAngle = 180;
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        rotationAngle = 270;
        break;
      case ExifInterface.ORIENTATION_TRANSVERSE:
        rotationAngle = -90;
        break;
    }
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    int quality = 75;
    int reqHeight = 1024;
    int reqWidth = 1024;
    // The copy keeps the source's file name inside cache/images, so compressing two files with the
    // same name writes to the same path.
    String parentPath = context.getCacheDir().getPath() + File.separator + "images";
    String destinationPath = parentPath + File.separator + file.getName();

    File destination = new File(destinationPath);
    // mkdirs is needed first, or FileOutputStream would throw FileNotFoundException for the
    // missing folder.
    if (!destination.getParentFile().exists()) {
      destination.getParentFile().mkdirs();
    }
    FileOutputStream fileOutputStream = null;
    try {
      fileOutputStream = new FileOutputStream(destinationPath);
      // Decodes at a size sampled toward 1024x1024, then writes JPEG at quality 75.
      SampledBitmapLoader
          .decodeSampledBitmap(file, reqWidth, reqHeight)
          .compress(format, quality, fileOutputStream);
    } finally {
      // Closes the stream even when decoding or compressing throws; the exception still propagates
      // afterward.
      if (fileOutputStream != null) {
        fileOutputStream.flush();
        fileOutputStream.close();
      }
    }

    File file2 = new File(destinationPath);

    ExifInterface ei2 = new ExifInterface(file2.getAbsolutePath());
    int orientation2 = ei2.getAttributeInt(ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL);
    // Compares the source tag with the copy's tag. For example, a source marked ROTATE_90 whose
    // copy reads back as NORMAL differs here, so the 90-degree rotation below is applied to the
    // pixels.
    if (Objects.equals(orientation1, orientation2)) {
      return file2;
    }
    // The compressed copy lost the orientation, so rotate the pixels (and mirror them if transverse).
    if (rotationAngle != 0) {
      Bitmap bitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
      Matrix matrix = new Matrix();
      matrix.setRotate(rotationAngle);
      if (orientation1 == ExifInterface.ORIENTATION_TRANSVERSE) {
        // Transverse is handled as a -90 rotation followed by a horizontal mirror.
        matrix.postScale(-1, 1);
      }
      Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
          bitmap.getHeight(), matrix, true);

      // The rotated image overwrites the compressed copy at full quality, 100.
      FileOutputStream fos = new FileOutputStream(file2);
      rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
    }
    return file2;
  }

  public static File copyUriToFile(Context context, Uri uri1) throws IOException {
    // The stream is opened before the name lookup, so an unreadable Uri fails before any file is
    // created.
    InputStream inputStream = context.getContentResolver().openInputStream(uri1);
    String fileName = null;
    // Only content Uris are queried for a display name. A failed query is logged and falls back to
    // the Uri's path below.
    if (uri1.getScheme().equals("content")) {
      try (Cursor cursor = context.getContentResolver()
          .query(uri1, null, null, null, null)) {
        if (cursor != null && cursor.moveToFirst()) {
          int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
          fileName = cursor.getString(index);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (fileName == null) {
      fileName = uri1.getPath();
    }
    // Keeps only the final path segment. For example, "/docs/a/photo.jpg" becomes "photo.jpg".
    int cut = fileName.lastIndexOf(File.separator);
    if (cut != -1) {
      fileName = fileName.substring(cut + 1);
    }

    String[] names = deconstructName(fileName);

    // The "picked_" prefix keeps the prefix at 3 or more characters, which createTempFile requires
    // even when the base name is empty.
    File file = File.createTempFile("picked_" + names[0], names[1]);
    File out = new File(file.getParent(), fileName);
    // If the name resolves to a folder other than the temp file's folder (for example ".."), the
    // temp file itself is used instead.
    File outParent = out.getCanonicalFile().getParentFile();
    if (outParent == null || !outParent.equals(file.getCanonicalFile().getParentFile())) {
      out = file;
    }

    if (!out.equals(file)) {
      // An older file with the same name is removed first so that the rename can take its place.
      if (out.exists()) {
        if (out.delete()) {
          Logger.log("Old file %s deleted.", fileName);
        }
      }
      if (file.renameTo(out)) {
        Logger.log("File renamed to %s.", fileName);
      }
    }
    // The copy is marked for deletion when the JVM exits.
    out.deleteOnExit();

    FileOutputStream outputStream = null;
    try {
      outputStream = new FileOutputStream(out);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }

    if (inputStream != null) {
      // Copies in 4096-byte chunks until read returns -1.
      byte[] buffer = new byte[4096];
      int nread;
      while ((nread = inputStream.read(buffer)) != -1) {
        outputStream.write(buffer, 0, nread);
      }
      inputStream.close();
    }
    if (outputStream != null) {
      outputStream.close();
    }
    return out;
  }

  private static String[] deconstructName(String fileName) {
    // Splits at the last dot: "a.b.jpg" gives "a.b" and ".jpg", and "notes" gives "notes" with an
    // empty extension.
    int index = fileName.lastIndexOf(".");
    String name, ext;
    if (index != -1) {
      name = fileName.substring(0, index);
      ext = fileName.substring(index);
    } else {
      name = fileName;
      ext = "";
    }
    return new String[]{name, ext};
  }
}
