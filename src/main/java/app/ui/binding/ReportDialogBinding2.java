/*
 * Binds a dialog layout rooted at a ConstraintLayout that holds two buttons, an info image and two
 * text views. bind looks up each required child in turn and throws a NullPointerException naming
 * the first absent id. Otherwise it casts the root and builds the binding, whose constructor only
 * stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportDialogBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button buttonBlock;
    public final Button buttonCancel;
    /**
     * Typed as ImageView despite its name, so callers treat it through ImageView methods rather
     * than the Button API.
     */
    public final ImageView buttonInfo;
    public final TextView textViewReportSub;
    public final TextView textViewTitle;

    public ReportDialogBinding2(ConstraintLayout rootView,
        Button buttonBlock,
        Button buttonCancel,
        ImageView buttonInfo,
        TextView textViewReportSub,
        TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonBlock = buttonBlock;
        this.buttonCancel = buttonCancel;
        this.buttonInfo = buttonInfo;
        this.textViewReportSub = textViewReportSub;
        this.textViewTitle = textViewTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }



    /**
     * Before each lookup, id is set to that view's id, so a null result breaks out of the labeled
     * block with id still naming it. For example, if both buttons exist but buttonInfo is missing,
     * the message names buttonInfo and nothing after it is looked up.
     */
    public static ReportDialogBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonBlock;
            Button buttonBlock = ViewBindings.findChildViewById(rootView, R.id.buttonBlock);
            if (buttonBlock == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            Button buttonCancel = ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonInfo;
            ImageView buttonInfo = ViewBindings.findChildViewById(rootView, R.id.buttonInfo);
            if (buttonInfo == null) {
                break missingId;
            }

            // imageView35 must be present for bind to succeed, but it is not passed to the
            // constructor, so no field exposes it.
            id = R.id.imageView35;
            ImageView imageView35 = ViewBindings.findChildViewById(rootView, R.id.imageView35);
            if (imageView35 == null) {
                break missingId;
            }

            id = R.id.textViewReportSub;
            TextView textViewReportSub = ViewBindings.findChildViewById(rootView, R.id.textViewReportSub);
            if (textViewReportSub == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, and it
            // runs only after every lookup has succeeded.
            return new ReportDialogBinding2((ConstraintLayout) rootView, buttonBlock, buttonCancel, buttonInfo, textViewReportSub, textViewTitle);
        }
        // The resource name comes back in package:id/name form and is appended to a fixed prefix
        // to build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
