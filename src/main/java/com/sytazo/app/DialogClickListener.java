/*
 * Handles a dialog button press according to the selector fixed at construction. Selectors 0 and 1
 * only read a static field of MainActivity or BottomSheetMain, while any other value reads a
 * ProfileActivity field and then dismisses the dialog.
 */
package com.sytazo.app;

import android.content.DialogInterface;

import com.sytazo.app.ui.profile.BottomSheetMain;
import com.sytazo.app.ui.profile.ProfileActivity;

/*
 Dialog click listener that does nothing, or dismisses the dialog for the last selector
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

  public final int selector;

  public DialogClickListener(final int selector) {
    this.selector = selector;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (selector) {
      case 0:
        int mainActivityInit = MainActivity.classInitMarker;
        break;
      case 1:
        int bottomSheetInit = BottomSheetMain.classInitMarker;
        break;
      default:
        int profileActivityInit = ProfileActivity.classInitMarker;
        // A null dialog is skipped rather than dereferenced.
        if (dialog != null) {
          dialog.dismiss();
        }
        break;
    }
  }
}
