/*
 * A clickable span that opens the terms-of-service link, read from the app's string resources,
 * through the held AuthActivity.
 */
package app.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sytazo.app.R;
import com.sytazo.app.ui.auth.AuthActivity;

public final class TermsOfServiceSpan extends ClickableSpan {
    public final AuthActivity activity;

    public TermsOfServiceSpan(AuthActivity authActivity) {
        activity = authActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openLink(activity.getString(R.string.app_tos));
    }

    /**
     * Not calling super skips ClickableSpan's default underline and link colour, so the text draws
     * like the text around it.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // do nothing
    }
}
