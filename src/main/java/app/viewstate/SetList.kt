/*
 * An Action2 carrying one non-null WindowInsets instance as payload.
 */
package app.viewstate

import android.view.WindowInsets
import app.state.reducer.Action2

class SetList(val inset: WindowInsets) : Action2
