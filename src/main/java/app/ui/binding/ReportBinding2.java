/*
 * Binds a report form rooted in a LinearLayout, keeping the submit button, text input, loading
 * indicator and a subtitle label. bind checks five ids in order, including textView24, which must
 * exist but is not stored. It throws naming the first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ReportBinding2 implements ViewBinding {

    public final LinearLayout root;
    public final Button submitButton;
    public final TextInputEditText reportEditText;
    public final AVLoadingIndicatorView loader;
    public final TextView subtitleText;

    public ReportBinding2(LinearLayout root, Button submitButton, TextInputEditText reportEditText, AVLoadingIndicatorView loader, TextView subtitleText) {
        this.root = root;
        this.submitButton = submitButton;
        this.reportEditText = reportEditText;
        this.loader = loader;
        this.subtitleText = subtitleText;
    }

    public static ReportBinding2 bind(View view) {
        int i = R.id.buttonSubmit;
        Button submitButton = (Button) ViewBindings.findChildViewById(view, i);
        if (submitButton != null) {
            i = R.id.editTextReport;
            TextInputEditText reportEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
            if (reportEditText != null) {
                i = R.id.loader;
                AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, i);
                if (loader != null) {
                    // textView24 is a presence check only. Removing it from the layout makes bind
                    // throw even though no field refers to it.
                    i = R.id.textView24;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.textViewReportSub;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (subtitleText != null) {
                            // The root cast happens last, so all ids are checked before a wrong
                            // root type is detected.
                            return new ReportBinding2((LinearLayout) view, submitButton, reportEditText, loader, subtitleText);
                        }
                    }
                }
            }
        }
        // For example, with editTextReport absent the message names editTextReport, since i was
        // set to it just before the failed lookup.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
