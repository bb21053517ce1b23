// Stand-in for com.app.imagepickerlibrary.model.PickerType of the ImagePicker library
// (com.app.imagepickerlibrary), which no registry here serves: where a picture comes from.
package com.app.imagepickerlibrary.model;

public enum PickerType {
  CAMERA,
  GALLERY
}
