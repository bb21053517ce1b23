package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.sytazo.app.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.util.d_2;
import y6.a_2;

/**
 * Holds the map style picker views: one checkbox and one MapView per style, plus the submit
 * button. Instances come only from bind, after every required view has been found.
 */
public final class MapStyleBinding implements a_2 {
  public final LinearLayout rootView;

  public final Button submitButton;

  public final MaterialCheckBox checkboxAubergine;

  public final MaterialCheckBox checkboxDefault;

  public final MaterialCheckBox checkboxMarkerBorderColor;

  public final MaterialCheckBox checkboxMarkerBorderWhite;

  public final MaterialCheckBox checkboxMarkerSolid;

  public final MaterialCheckBox checkboxNight;

  public final MaterialCheckBox checkboxRetro;

  public final MaterialCheckBox checkboxSilver;

  public final MaterialCheckBox checkboxSombre;

  public final MapView mapAubergine;

  public final MapView mapMarkerBorderColor;

  public final MapView mapMarkerBorderWhite;

  public final MapView mapMarkerSolid;

  public final MapView mapNight;

  public final MapView mapRetro;

  public final MapView mapSilver;

  public final MapView mapSombre;

  public final MapView mapStandard;

  /**
   * The arguments are positional, and several share the types MaterialCheckBox or MapView. The
   * call in bind must keep this exact order, or, for example, the night checkbox could end up
   * wired to the retro map.
   */
  public MapStyleBinding(LinearLayout rootView, Button submitButton,
      MaterialCheckBox checkboxAubergine, MaterialCheckBox checkboxDefault,
      MaterialCheckBox checkboxMarkerBorderColor, MaterialCheckBox checkboxMarkerBorderWhite,
      MaterialCheckBox checkboxMarkerSolid, MaterialCheckBox checkboxNight,
      MaterialCheckBox checkboxRetro, MaterialCheckBox checkboxSilver,
      MaterialCheckBox checkboxSombre, MapView mapAubergine, MapView mapMarkerBorderColor,
      MapView mapMarkerBorderWhite, MapView mapMarkerSolid, MapView mapNight, MapView mapRetro,
      MapView mapSilver, MapView mapSombre, MapView mapStandard) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.checkboxAubergine = checkboxAubergine;
    this.checkboxDefault = checkboxDefault;
    this.checkboxMarkerBorderColor = checkboxMarkerBorderColor;
    this.checkboxMarkerBorderWhite = checkboxMarkerBorderWhite;
    this.checkboxMarkerSolid = checkboxMarkerSolid;
    this.checkboxNight = checkboxNight;
    this.checkboxRetro = checkboxRetro;
    this.checkboxSilver = checkboxSilver;
    this.checkboxSombre = checkboxSombre;
    this.mapAubergine = mapAubergine;
    this.mapMarkerBorderColor = mapMarkerBorderColor;
    this.mapMarkerBorderWhite = mapMarkerBorderWhite;
    this.mapMarkerSolid = mapMarkerSolid;
    this.mapNight = mapNight;
    this.mapRetro = mapRetro;
    this.mapSilver = mapSilver;
    this.mapSombre = mapSombre;
    this.mapStandard = mapStandard;
  }

  /**
   * Returns the LinearLayout that bind received and cast.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires every listed child to be present. The card buttons, the loader and the four text
   * views are checked but not stored, so removing any of them from the layout still makes binding
   * throw. Lookups run in order, and the first missing view ends the search.
   */
  public static MapStyleBinding bind(View rootView) {
    // Always holds the id currently being checked, so that the exception at the end can name the
    // view that was missing.
    int id;
    id = R.id.buttonMapAubergine;
    CardView buttonMapAubergine = (CardView) d_2.F(R.id.buttonMapAubergine, rootView);
    if (buttonMapAubergine != null) {
      id = R.id.buttonMapDark;
      CardView buttonMapDark = (CardView) d_2.F(R.id.buttonMapDark, rootView);
      if (buttonMapDark != null) {
        id = R.id.buttonMapMarkerBorderColor;
        CardView buttonMapMarkerBorderColor = (CardView) d_2.F(R.id.buttonMapMarkerBorderColor, rootView);
        if (buttonMapMarkerBorderColor != null) {
          id = R.id.buttonMapNight;
          CardView buttonMapNight = (CardView) d_2.F(R.id.buttonMapNight, rootView);
          if (buttonMapNight != null) {
            id = R.id.buttonMapRetro;
            CardView buttonMapRetro = (CardView) d_2.F(R.id.buttonMapRetro, rootView);
            if (buttonMapRetro != null) {
              id = R.id.buttonMapStandard;
              CardView buttonMapStandard = (CardView) d_2.F(R.id.buttonMapStandard, rootView);
              if (buttonMapStandard != null) {
                // The id uses a lowercase "silver" in buttonMapsilver, unlike the other button
                // ids. It must match the layout spelling exactly.
                id = R.id.buttonMapsilver;
                CardView buttonMapsilver = (CardView) d_2.F(R.id.buttonMapsilver, rootView);
                if (buttonMapsilver != null) {
                  id = R.id.buttonMarkerBorderWhite;
                  CardView buttonMarkerBorderWhite = (CardView) d_2.F(R.id.buttonMarkerBorderWhite, rootView);
                  if (buttonMarkerBorderWhite != null) {
                    // The marker ids use "Solide", but the constructor parameter and field use
                    // "Solid". The value found here becomes the checkboxMarkerSolid field.
                    id = R.id.buttonMarkerSolide;
                    CardView buttonMarkerSolide = (CardView) d_2.F(R.id.buttonMarkerSolide, rootView);
                    if (buttonMarkerSolide != null) {
                      id = R.id.buttonSubmit;
                      Button submitButton = (Button) d_2.F(R.id.buttonSubmit, rootView);
                      if (submitButton != null) {
                        id = R.id.checkboxAubergine;
                        MaterialCheckBox checkboxAubergine = (MaterialCheckBox) d_2.F(R.id.checkboxAubergine, rootView);
                        if (checkboxAubergine != null) {
                          id = R.id.checkboxDefault;
                          MaterialCheckBox checkboxDefault = (MaterialCheckBox) d_2.F(R.id.checkboxDefault, rootView);
                          if (checkboxDefault != null) {
                            id = R.id.checkboxMarkerBorderColor;
                            MaterialCheckBox checkboxMarkerBorderColor = (MaterialCheckBox) d_2.F(R.id.checkboxMarkerBorderColor, rootView);
                            if (checkboxMarkerBorderColor != null) {
                              id = R.id.checkboxMarkerBorderWhite;
                              MaterialCheckBox checkboxMarkerBorderWhite = (MaterialCheckBox) d_2.F(R.id.checkboxMarkerBorderWhite, rootView);
                              if (checkboxMarkerBorderWhite != null) {
                                id = R.id.checkboxMarkerSolide;
                                MaterialCheckBox checkboxMarkerSolide = (MaterialCheckBox) d_2.F(R.id.checkboxMarkerSolide, rootView);
                                if (checkboxMarkerSolide != null) {
                                  id = R.id.checkboxNight;
                                  MaterialCheckBox checkboxNight = (MaterialCheckBox) d_2.F(R.id.checkboxNight, rootView);
                                  if (checkboxNight != null) {
                                    id = R.id.checkboxRetro;
                                    MaterialCheckBox checkboxRetro = (MaterialCheckBox) d_2.F(R.id.checkboxRetro, rootView);
                                    if (checkboxRetro != null) {
                                      id = R.id.checkboxSilver;
                                      MaterialCheckBox checkboxSilver = (MaterialCheckBox) d_2.F(R.id.checkboxSilver, rootView);
                                      if (checkboxSilver != null) {
                                        id = R.id.checkboxSombre;
                                        MaterialCheckBox checkboxSombre = (MaterialCheckBox) d_2.F(R.id.checkboxSombre, rootView);
                                        if (checkboxSombre != null) {
                                          id = R.id.loader;
                                          // Checked but not stored, so no caller can reach the
                                          // loader through this binding.
                                          AVLoadingIndicatorView loader = (AVLoadingIndicatorView) d_2.F(R.id.loader, rootView);
                                          if (loader != null) {
                                            id = R.id.textView24;
                                            TextView textView24 = (TextView) d_2.F(R.id.textView24, rootView);
                                            if (textView24 != null) {
                                              id = R.id.textView46;
                                              TextView textView46 = (TextView) d_2.F(R.id.textView46, rootView);
                                              if (textView46 != null) {
                                                id = R.id.textView460;
                                                TextView textView460 = (TextView) d_2.F(R.id.textView460, rootView);
                                                if (textView460 != null) {
                                                  id = R.id.textViewReportSub;
                                                  TextView textViewReportSub = (TextView) d_2.F(R.id.textViewReportSub, rootView);
                                                  if (textViewReportSub != null) {
                                                    id = R.id.viewMapAubergine;
                                                    MapView viewMapAubergine = (MapView) d_2.F(R.id.viewMapAubergine, rootView);
                                                    if (viewMapAubergine != null) {
                                                      id = R.id.viewMapMarkerBorderColor;
                                                      MapView viewMapMarkerBorderColor = (MapView) d_2.F(R.id.viewMapMarkerBorderColor, rootView);
                                                      if (viewMapMarkerBorderColor != null) {
                                                        id = R.id.viewMapMarkerBorderWhite;
                                                        MapView viewMapMarkerBorderWhite = (MapView) d_2.F(R.id.viewMapMarkerBorderWhite, rootView);
                                                        if (viewMapMarkerBorderWhite != null) {
                                                          id = R.id.viewMapMarkerSolid;
                                                          MapView viewMapMarkerSolid = (MapView) d_2.F(R.id.viewMapMarkerSolid, rootView);
                                                          if (viewMapMarkerSolid != null) {
                                                            id = R.id.viewMapNight;
                                                            MapView viewMapNight = (MapView) d_2.F(R.id.viewMapNight, rootView);
                                                            if (viewMapNight != null) {
                                                              id = R.id.viewMapRetro;
                                                              MapView viewMapRetro = (MapView) d_2.F(R.id.viewMapRetro, rootView);
                                                              if (viewMapRetro != null) {
                                                                id = R.id.viewMapSilver;
                                                                MapView viewMapSilver = (MapView) d_2.F(R.id.viewMapSilver, rootView);
                                                                if (viewMapSilver != null) {
                                                                  id = R.id.viewMapSombre;
                                                                  MapView viewMapSombre = (MapView) d_2.F(R.id.viewMapSombre, rootView);
                                                                  if (viewMapSombre != null) {
                                                                    id = R.id.viewMapStandard;
                                                                    MapView viewMapStandard = (MapView) d_2.F(R.id.viewMapStandard, rootView);
                                                                    if (viewMapStandard != null) {
                                                                      // checkboxMarkerSolide fills the checkboxMarkerSolid
                                                                      // slot, and each viewMap* lookup fills the matching
                                                                      // map* field. The root must be a LinearLayout, or
                                                                      // the cast throws ClassCastException.
                                                                      return new MapStyleBinding((LinearLayout) rootView, submitButton, checkboxAubergine, checkboxDefault, checkboxMarkerBorderColor, checkboxMarkerBorderWhite, checkboxMarkerSolide, checkboxNight, checkboxRetro, checkboxSilver, checkboxSombre, viewMapAubergine, viewMapMarkerBorderColor, viewMapMarkerBorderWhite, viewMapMarkerSolid, viewMapNight, viewMapRetro, viewMapSilver, viewMapSombre, viewMapStandard);
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached on the first null lookup. getResourceName resolves the stored id to a readable
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
