/*
 * A clickable span that opens the privacy-policy link, read from the app's string resources,
 * through the held AuthActivity.
 */
package app.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sytazo.app.R;
import com.sytazo.app.ui.auth.AuthActivity;

public final class PrivacyPolicySpan extends ClickableSpan {
    public final AuthActivity activity;

    public PrivacyPolicySpan(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openLink(activity.getString(R.string.app_pp));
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
