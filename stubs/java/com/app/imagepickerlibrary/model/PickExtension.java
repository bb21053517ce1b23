// Stand-in for com.app.imagepickerlibrary.model.PickExtension of the ImagePicker library
// (com.app.imagepickerlibrary), which no registry here serves: which image types may be picked.
package com.app.imagepickerlibrary.model;

public enum PickExtension {
  PNG("image/png"),
  JPEG("image/jpeg"),
  WEBP("image/webp"),
  ALL("image/*");

  private final String mimeType;

  PickExtension(String mimeType) { this.mimeType = mimeType; }

  public String getMimeType() { return mimeType; }
}
