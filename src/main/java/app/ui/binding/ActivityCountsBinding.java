/*
 * Wraps an inflated counts layout whose root is a FrameLayout, and exposes its three count labels
 * as fields. The static bind method looks up the root's descendants by id in a fixed order. The
 * constructor only stores what bind found. The three LinearLayout containers must also be present
 * for bind to succeed, but only the text views are kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.sytazo.app.R;

public final class ActivityCountsBinding implements ViewBinding {

    /**
     * Same object that bind received, cast to FrameLayout; getRoot returns it.
     */
    public final FrameLayout root;
    public final TextView activityCountText;
    public final TextView interestedCountText;
    public final TextView participantCountText;

    public ActivityCountsBinding(FrameLayout root, TextView activityCountText, TextView interestedCountText, TextView participantCountText) {
        this.root = root;
        this.activityCountText = activityCountText;
        this.interestedCountText = interestedCountText;
        this.participantCountText = participantCountText;
    }

    public static ActivityCountsBinding bind(View view) {
        // Each step reassigns i before its lookup, so when a lookup returns null the code below
        // still holds the missing id. For example, a layout that has containerActivities but lacks
        // containerInterested reports containerInterested.
        int i = R.id.containerActivities;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.containerInterested;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.containerParticipants;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    i = R.id.textViewActivityCount;
                    TextView activityCountText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (activityCountText != null) {
                        i = R.id.textViewInterestedCount;
                        TextView interestedCountText = (TextView) ViewBindings.findChildViewById(view, i);
                        if (interestedCountText != null) {
                            i = R.id.textViewParticipantCount;
                            TextView participantCountText = (TextView) ViewBindings.findChildViewById(view, i);
                            if (participantCountText != null) {
                                return new ActivityCountsBinding((FrameLayout) view, activityCountText, interestedCountText, participantCountText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into a
        // readable package:type/entry name for the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
