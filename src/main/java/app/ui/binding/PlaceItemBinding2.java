/*
 * Binds a place row made of a circular icon image and two texts, the place name and its location.
 * bind looks up the three ids under the given root and throws NullPointerException naming the
 * first absent one. Otherwise it casts the root to ConstraintLayout and stores the views in final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytazo.app.R;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public final class PlaceItemBinding2 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView locationText;

    public final CircleImageView placeIconImage;

    public final TextView placeNameText;

    public PlaceItemBinding2(ConstraintLayout rootView,
                             CircleImageView placeIconImage,
                             TextView locationText, TextView placeNameText) {
        this.rootView = rootView;
        this.placeIconImage = placeIconImage;
        this.locationText = locationText;
        this.placeNameText = placeNameText;
    }

    public static PlaceItemBinding2 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.imageViewPlaceIcon;
            // The icon is a CircleImageView, so a plain ImageView under this id would make the
            // cast throw ClassCastException rather than return null.
            CircleImageView placeIconImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (placeIconImage == null) {
                break missingId;
            }
            id = R.id.textViewLocation;
            TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }
            id = R.id.textViewPlaceName;
            TextView placeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (placeNameText == null) {
                break missingId;
            }
            // Argument order matches the constructor: icon, then location, then name. Both texts
            // are TextViews, so swapping them would still compile but would show each text in the
            // other's place.
            return new PlaceItemBinding2((ConstraintLayout) rootView, placeIconImage, locationText, placeNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
