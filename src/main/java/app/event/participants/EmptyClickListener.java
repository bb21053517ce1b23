/*
 * A click listener that does nothing; the int argument is ignored, so both constructors give the
 * same listener.
 */
package app.event.participants;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(int kind) {
    }

    public EmptyClickListener() {
    }

    @Override
    public void onClick(View view) {
        // no-op
    }
}
