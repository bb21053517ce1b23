/*
 * Turns an inflated chip group layout into typed references. bind looks up two required Chip
 * children by resource id under the given view, casts that view to ChipGroup, and passes all three
 * to the constructor. getRoot returns the root for code that knows only the ViewBinding interface.
 * If either chip is absent, bind throws a NullPointerException naming the missing resource, so a
 * binding returned by bind always holds both chips.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.sytazo.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipGroupBinding implements ViewBinding {


    public final ChipGroup rootView;


    public final Chip chipAroundMe;


    public final Chip chipEveryWhere;

    public ChipGroupBinding(

                                         @NonNull   ChipGroup rootView,
                                               @NonNull   Chip chipAroundMe,
                                                   @NonNull   Chip chipEveryWhere
    ) {
        this.rootView = rootView;
        this.chipAroundMe = chipAroundMe;
        this.chipEveryWhere = chipEveryWhere;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static ChipGroupBinding bind(@NonNull View view) {

        // Each lookup first writes its id here, so after a break this variable still names the
        // child that was not found.
        int id;
        missingId:
        {
            id = R.id.chipAroundMe;
            Chip chipAroundMe = (Chip) ViewBindings.findChildViewById(view,id);
            if (chipAroundMe == null) {
                break missingId;
            }

            id = R.id.chipEveryWhere;
            Chip chipEveryWhere = (Chip) ViewBindings.findChildViewById(view,id);
            if (chipEveryWhere == null) {
                break missingId;
            }

            // The root is cast only after both chips are found; a root of another type fails here
            // with ClassCastException.
            return new ChipGroupBinding( (ChipGroup)view,chipAroundMe,chipEveryWhere);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
