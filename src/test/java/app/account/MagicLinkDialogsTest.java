/*
 * A Robolectric test that opens the magic-link e-mail dialog on a bare themed activity. It types
 * addresses into the field through the binding the dialog exposes statically, and after each one
 * checks the send button and the error text. The callback collects every address that is sent, so
 * the test can check that exactly one goes out.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sytazo.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The e-mail sheet of the magic-link sign-in: a link is sent only to a well-formed address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MagicLinkDialogsTest {

    @Test
    public void sendsTheLinkOnlyToAWellFormedAddress() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class)
                .create(null).get();
        // The theme is set before the dialog is inflated, so its views resolve the app's styles.
        activity.setTheme(R.style.AppTheme);
        List<String> sentTo = new ArrayList<>();
        MagicLinkDialogs.DialogOpener.showMagicLinkDialog(activity, sentTo::add, null, false, false);
        // Runs what the show posted to the main looper, so the binding is in place before it is
        // read.
        ShadowLooper.idleMainLooper();

        // A domain without a dot keeps the button off and shows the error.
        MagicLinkDialogs.magicLinkBinding.editTextEmailAddress.setText("ann@example");
        assertFalse(MagicLinkDialogs.magicLinkBinding.buttonSend.isEnabled());
        assertEquals(View.VISIBLE, MagicLinkDialogs.magicLinkBinding.textViewError.getVisibility());

        // Spaces around an otherwise good address also keep the button off.
        MagicLinkDialogs.magicLinkBinding.editTextEmailAddress.setText(" ann@example.com ");
        assertFalse(MagicLinkDialogs.magicLinkBinding.buttonSend.isEnabled());

        MagicLinkDialogs.magicLinkBinding.editTextEmailAddress.setText("ann@example.com");
        assertTrue(MagicLinkDialogs.magicLinkBinding.buttonSend.isEnabled());
        MagicLinkDialogs.magicLinkBinding.buttonSend.performClick();
        // Lets the click's work finish on the main looper before the callback's list is checked.
        ShadowLooper.idleMainLooper();
        // Exactly one send, with the address exactly as typed.
        assertEquals(List.of("ann@example.com"), sentTo);
    }
}
