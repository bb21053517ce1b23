/*
 * Click handler for dialog buttons whose behaviour is fixed by type: type 0 leaves the dialog
 * open, and any other type dismisses it when a dialog is given.
 */
package rxaction;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
  public final int type;

  public DialogDismissListener(int type) {
    this.type = type;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (type) {
      case 0:
        break;
      default:
        if (dialog != null) {
          dialog.dismiss();
        }
        break;
    }
  }
}
