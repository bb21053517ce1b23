/*
 * Extends AppCompat's builder with a params object a. Other buttons and text go through the
 * inherited setters; only the neutral button waits until d() applies it.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * An AlertDialog builder whose neutral button is set through its parameters [a] (text [Params.l],
 * listener [Params.m], context [Params.a]), as the room dialog does, and shown with [d].
 */
class AlertDialogBuilder(context: Context, theme: Int) : AlertDialog.Builder(context, theme) {

    class Params(@JvmField val a: Context) {
        /** The neutral button's text. */
        @JvmField
        var l: CharSequence? = null

        /** The neutral button's listener. */
        @JvmField
        var m: DialogInterface.OnClickListener? = null
    }

    /**
     * Made with the same context the builder gets; d() doesn't read Params.a.
     */
    @JvmField
    val a = Params(context)

    /** Builds the dialog with its neutral button, if one was set, and shows it. */
    fun d(): AlertDialog {
        // When l is null the listener m is ignored and no neutral button is added.
        a.l?.let { setNeutralButton(it, a.m) }
        // AppCompat's show() creates the dialog and shows it at once.
        return show()
    }
}
