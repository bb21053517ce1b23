/*
 * Binds one chat-thread row built from the viewholder_room layout, exposing its avatar, read icon
 * and five text views. inflate creates the row view and hands it to bind. bind casts the root to
 * ConstraintLayout first, then resolves eight ids in order, throwing on the first one that is
 * absent. The LinearLayout at linearLayout2 must be present but is not stored.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.sytazo.app.R;

public final class ChatThreadItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * Not a separate child: bind passes the root ConstraintLayout here, so container and root are
     * the same object.
     */
    public final ConstraintLayout container;
    public final ImageView avatar;
    public final ImageView readIcon;
    public final TextView dateText;
    public final TextView lastMessageText;
    public final TextView unreadCountText;
    public final TextView userNameText;
    public final TextView youText;

    public ChatThreadItemBinding(ConstraintLayout root, ConstraintLayout container, ImageView avatar, ImageView readIcon, TextView dateText, TextView lastMessageText, TextView unreadCountText, TextView userNameText, TextView youText) {
        this.root = root;
        this.container = container;
        this.avatar = avatar;
        this.readIcon = readIcon;
        this.dateText = dateText;
        this.lastMessageText = lastMessageText;
        this.unreadCountText = unreadCountText;
        this.userNameText = userNameText;
        this.youText = youText;
    }

    public static ChatThreadItemBinding bind(View view) {
        // The cast runs before any lookup, so a root of another type fails with ClassCastException
        // even if every child id is present.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int i = R.id.imageView_avatar;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, i);
        if (avatar != null) {
            // Checked for presence only; layout is not passed to the constructor.
            i = R.id.linearLayout2;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (layout != null) {
                i = R.id.readIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
                if (icon != null) {
                    i = R.id.textView_Date;
                    TextView date = (TextView) ViewBindings.findChildViewById(view, i);
                    if (date != null) {
                        i = R.id.textView_lastMessage;
                        TextView message = (TextView) ViewBindings.findChildViewById(view, i);
                        if (message != null) {
                            i = R.id.textView_UnreadCount;
                            TextView count = (TextView) ViewBindings.findChildViewById(view, i);
                            if (count != null) {
                                i = R.id.textView_userName;
                                TextView userName = (TextView) ViewBindings.findChildViewById(view, i);
                                if (userName != null) {
                                    i = R.id.textView_You;
                                    TextView you = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (you != null) {
                                        return new ChatThreadItemBinding((ConstraintLayout) view, rootLayout, avatar, icon, date, message, count, userName, you);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i names the first missing id. For a row lacking both textView_Date and textView_You, the
        // message names textView_Date.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates viewholder_room.xml into parent (attached only when attachToParent) and binds it. */
    public static ChatThreadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the row itself rather than
        // parent, and bind needs that row to cast. parent still supplies the layout params.
        View root = inflater.inflate(R.layout.viewholder_room, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing id throws only after the row has already
        // been added to parent.
        return bind(root);
    }
}
