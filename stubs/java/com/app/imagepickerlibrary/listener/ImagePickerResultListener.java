// Stand-in for com.app.imagepickerlibrary.listener.ImagePickerResultListener of the ImagePicker library
// (com.app.imagepickerlibrary), which no registry here serves: receives the picked picture(s).
package com.app.imagepickerlibrary.listener;

import android.net.Uri;
import java.util.List;

public interface ImagePickerResultListener {
  void onImagePick(Uri uri);

  void onMultiImagePick(List<Uri> uris);
}
