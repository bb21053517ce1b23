/*
 * Handles a pick in the map style dropdown. The chosen label is matched against the map style
 * string resources to get a style key, which is stored in preferences, announced with a
 * MapSettingsChangedEvent on the event bus, and sent to the API client. Labels that match none
 * fall back to "map_standard", while the default label stores an empty key.
 */
package rxaction;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sytazo.app.R;
import com.sytazo.app.ui.profile.EditProfileActivity;

import holder.ComponentHolder;
import app.di.AppComponent;
import app.viewstate.MapSettingsChangedEvent;

public final class MapStyleItemClickListener implements AdapterView.OnItemClickListener {
  public final EditProfileActivity activity;
  public final ArrayAdapter adapter;

  public MapStyleItemClickListener(EditProfileActivity activity, ArrayAdapter arrayAdapter) {
    this.activity = activity;
    this.adapter = arrayAdapter;
  }

  @Override public final void onItemClick(AdapterView parent, View view, int position, long id) {
    EditProfileActivity activity = this.activity;

    String style = (String) adapter.getItem(position);

    // Matching is by display text, so the adapter's items must be the same localized strings as
    // these resources, or every pick becomes "map_standard".
    String mapStyle;
    if (style.equals(activity.getString(R.string.map_dark))) {
      mapStyle = "map_dark";
    } else if (style.equals(activity.getString(R.string.map_silver))) {
      mapStyle = "map_silver";
    } else if (style.equals(activity.getString(R.string.map_retro))) {
      mapStyle = "map_retro";
    } else if (style.equals(activity.getString(R.string.map_night))) {
      mapStyle = "map_night";
    } else if (style.equals(activity.getString(R.string.map_aubergine))) {
      mapStyle = "map_aubergine";
    } else if(style.equals(activity.getString(R.string.map_default))) {
      // EditProfileUserObserver treats an empty key as no stored style and shows the standard
      // label for it.
      mapStyle = "";
    } else {
      mapStyle = "map_standard";
    }

    ((AppComponent) ComponentHolder.getAppComponent()).getComponentGraph().getPreferences().setMapStyle(mapStyle);
    ((AppComponent) ComponentHolder.getAppComponent()).getComponentGraph().getEventBus().post(new MapSettingsChangedEvent());
    // The server update is sent only after the preference is saved and the event is posted, and it
    // passes 0 as the first argument.
    activity.viewModel.environment.getApiClient().updateMapStyle(0, mapStyle);
  }
}
