/*
 * Stateless cast from View to TextView, used to map header children. Any other view type throws
 * ClassCastException.
 */
package app.event.participants

import android.view.View
import android.widget.TextView

internal object TextViewCastLambda : Function1<View,TextView> {
        public override fun invoke(it:View): TextView {
            return it as TextView
        }
    }
