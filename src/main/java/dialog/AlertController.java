/*
 * An outer class that only groups the AlertParams record; DialogBuilder creates one params object
 * and reads its public fields in create().
 */
package dialog;

import android.content.DialogInterface;

/**
 * Holds what a {@link DialogBuilder} puts on its dialog. RoomObserver fills the params directly:
 * g is the message, h the positive button's text and i that button's listener.
 */
public final class AlertController {

    /**
     * Private, so only the nested AlertParams is ever created.
     */
    private AlertController() {
    }

    public static final class AlertParams {
        /**
         * Set through DialogBuilder.setTitle.
         */
        public CharSequence title;
        /** The message. */
        public CharSequence g;
        /** The positive button's text. */
        public CharSequence h;
        /** The positive button's listener; null closes the dialog only. */
        public DialogInterface.OnClickListener i;
    }
}
