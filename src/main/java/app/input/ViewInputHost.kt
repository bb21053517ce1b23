/*
 * Declares one read-only View property; each implementer chooses whether it is stored or computed.
 */
package app.input

import android.view.View

/** Something that edits text in a view: the view that input connections are opened on. */
interface ViewInputHost {
    val `view`: View
}
