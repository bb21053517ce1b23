/*
 * Collects a title, a message and one optional positive button into a params object, and turns
 * them into an AppCompat AlertDialog in create(). setTitle returns the builder, so calls can be
 * chained.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds an AlertDialog from {@link AlertController.AlertParams} that callers may fill directly
 * (RoomObserver sets the message and the positive button through {@link #params}). A theme of 0
 * takes the context's default dialog theme.
 */
public class DialogBuilder {
    /**
     * Callers change its fields between construction and create(), which reads them once; later
     * changes don't reach a dialog already built.
     */
    public final AlertController.AlertParams params = new AlertController.AlertParams();
    private final Context context;
    private final int themeResId;

    public DialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialog create() {
        AlertDialog.Builder builder = themeResId == 0 ? new AlertDialog.Builder(context) : new AlertDialog.Builder(context, themeResId);
        builder.setTitle(params.title);
        builder.setMessage(params.g);
        // Without a text no positive button is added, even when a listener is set in i.
        if (params.h != null) {
            builder.setPositiveButton(params.h, params.i);
        }
        // create() doesn't show the dialog; the caller must call show().
        return builder.create();
    }
}
