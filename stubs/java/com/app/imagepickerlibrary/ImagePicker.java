// Stand-in for com.app.imagepickerlibrary.ImagePicker of the ImagePicker library
// (com.app.imagepickerlibrary), which no registry here serves. It keeps the options the files set and
// opens the system's own screens: the camera (the photo is written to a new MediaStore entry) or the
// document picker, one image or several, and passes the result to the listener. Folder views, cropping
// and compression of the real picker are not done here; the options are kept for callers that read
// them.
package com.app.imagepickerlibrary;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import com.app.imagepickerlibrary.listener.ImagePickerResultListener;
import com.app.imagepickerlibrary.model.PickExtension;
import com.app.imagepickerlibrary.model.PickerType;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImagePicker {
  private static final AtomicInteger KEYS = new AtomicInteger();

  private final Fragment fragment;
  private final ComponentActivity activity;
  private final ImagePickerResultListener listener;
  private final String key = "image_picker_" + KEYS.incrementAndGet();

  private String title = "";
  private boolean multipleSelection;
  private boolean showCountInToolBar;
  private boolean showFolder;
  private boolean cameraIcon;
  private boolean doneIcon;
  private boolean allowCropping;
  private boolean compressImage;
  private int compressQuality = 100;
  private boolean systemPicker;
  private PickExtension extension = PickExtension.ALL;

  private ActivityResultLauncher<Uri> cameraLauncher;
  private ActivityResultLauncher<String> singleLauncher;
  private ActivityResultLauncher<String> multipleLauncher;
  private Uri pendingPhoto;

  private ImagePicker(Fragment fragment, ComponentActivity activity, ImagePickerResultListener listener) {
    this.fragment = fragment;
    this.activity = activity;
    this.listener = listener;
  }

  public static ImagePicker registerImagePicker(Fragment fragment, ImagePickerResultListener listener) {
    return new ImagePicker(fragment, null, listener);
  }

  public static ImagePicker registerImagePicker(ComponentActivity activity, ImagePickerResultListener listener) {
    return new ImagePicker(null, activity, listener);
  }

  public ImagePicker title(String title) { this.title = title; return this; }
  public ImagePicker multipleSelection(boolean enable) { this.multipleSelection = enable; return this; }
  public ImagePicker showCountInToolBar(boolean enable) { this.showCountInToolBar = enable; return this; }
  public ImagePicker showFolder(boolean enable) { this.showFolder = enable; return this; }
  public ImagePicker cameraIcon(boolean enable) { this.cameraIcon = enable; return this; }
  public ImagePicker doneIcon(boolean enable) { this.doneIcon = enable; return this; }
  public ImagePicker allowCropping(boolean enable) { this.allowCropping = enable; return this; }
  public ImagePicker compressImage(boolean enable, int quality) {
    this.compressImage = enable;
    this.compressQuality = Math.max(0, Math.min(100, quality));
    return this;
  }
  public ImagePicker systemPicker(boolean enable) { this.systemPicker = enable; return this; }
  public ImagePicker extension(PickExtension extension) { this.extension = extension; return this; }

  public String getTitle() { return title; }
  public boolean isMultipleSelection() { return multipleSelection; }
  public int getCompressQuality() { return compressImage ? compressQuality : 100; }
  public PickExtension getExtension() { return extension; }

  /** Opens the camera or the gallery; the result goes to the listener. */
  public void open(PickerType type) {
    register();
    // Unlike the real picker's own screen, title, showCountInToolBar, cameraIcon, doneIcon and
    // systemPicker change nothing here; only the system camera or document picker opens.
    if (type == PickerType.CAMERA) {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
      pendingPhoto = host().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      if (pendingPhoto != null) cameraLauncher.launch(pendingPhoto);
      else listener.onImagePick(null);
    } else if (multipleSelection) {
      multipleLauncher.launch(extension.getMimeType());
    } else {
      singleLauncher.launch(extension.getMimeType());
    }
  }

  private android.content.Context host() {
    return fragment != null ? fragment.requireContext() : activity;
  }

  /** Registered on first use with the activity's registry, which allows it at any time. */
  private void register() {
    if (cameraLauncher != null) return;
    ActivityResultRegistry registry = fragment != null
        ? fragment.requireActivity().getActivityResultRegistry()
        : activity.getActivityResultRegistry();
    cameraLauncher = registry.register(key + "_camera", new ActivityResultContracts.TakePicture(), saved -> {
      Uri photo = pendingPhoto;
      pendingPhoto = null;
      if (Boolean.TRUE.equals(saved)) {
        listener.onImagePick(photo);
      } else {
        if (photo != null) host().getContentResolver().delete(photo, null, null);
        listener.onImagePick(null);
      }
    });
    singleLauncher = registry.register(key + "_single", new ActivityResultContracts.GetContent(), listener::onImagePick);
    multipleLauncher = registry.register(key + "_multiple", new ActivityResultContracts.GetMultipleContents(),
        uris -> listener.onMultiImagePick(uris == null ? Collections.<Uri>emptyList() : (List<Uri>) uris));
  }
}
