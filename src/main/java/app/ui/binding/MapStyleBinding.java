/*
 * Binds a layout whose root is a LinearLayout to typed view references. The static bind looks up
 * 33 ids one after another under the root, and only when every one is present does it build an
 * instance holding the submit button, nine check boxes and nine MapView fields. The other 14 views
 * it finds (nine CardViews, a loading indicator and four TextViews) must exist but are not kept. A
 * caller passes an inflated root to bind, then reads the public final fields and uses getRoot for
 * the top view. Nothing changes after construction, so one instance always describes one view
 * tree.
 */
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor, so an instance never moves to another view
 * tree; binding a new tree means calling bind again and using the new instance.
 */
public final class MapStyleBinding implements ViewBinding {
  /**
   * Set by bind from a cast of the very view it was given, so this is the caller's own root
   * object, not a child of it.
   */
  public final LinearLayout rootView;

  /**
   * Filled from the view with id buttonSubmit, so the field name and the layout id differ; look
   * for buttonSubmit when editing the layout.
   */
  public final Button submitButton;

  public final MaterialCheckBox checkboxAubergine;

  public final MaterialCheckBox checkboxDefault;

  public final MaterialCheckBox checkboxMarkerBorderColor;

  public final MaterialCheckBox checkboxMarkerBorderWhite;

  /**
   * Filled from the view with id checkboxMarkerSolide, while mapMarkerSolid below comes from
   * viewMapMarkerSolid, so the two related ids are spelled differently.
   */
  public final MaterialCheckBox checkboxMarkerSolid;

  public final MaterialCheckBox checkboxNight;

  public final MaterialCheckBox checkboxRetro;

  public final MaterialCheckBox checkboxSilver;

  public final MaterialCheckBox checkboxSombre;

  /**
   * Each MapView field comes from the id with a viewMap prefix, for example mapNight from
   * viewMapNight and mapStandard from viewMapStandard.
   */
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
   * Stores each argument as given, with no null checks; bind calls it only after every lookup has
   * returned non-null, but a direct caller could pass nulls and the fields would hold them.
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

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required id with ViewBindings.findChildViewById, which searches the views below
   * rootView, and nests one null check per lookup so the first missing view ends the search. Each
   * result is cast to the expected widget type, so a view of another class under a correct id
   * fails with ClassCastException rather than the message at the end.
   */
  public static MapStyleBinding bind(View rootView) {
    // Holds the id of the lookup in progress; it is written before each lookup so that, when the
    // nesting falls through, it names the view that was null. Example: if buttonMapAubergine and
    // buttonMapDark exist but buttonMapMarkerBorderColor does not, id ends as
    // R.id.buttonMapMarkerBorderColor and no later lookup runs.
    int id;
    // The nine CardView lookups from here through buttonMarkerSolide only confirm that those views
    // exist; none of them is passed to the constructor.
    id = R.id.buttonMapAubergine;
    CardView buttonMapAubergine = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMapAubergine);
    if (buttonMapAubergine != null) {
      id = R.id.buttonMapDark;
      CardView buttonMapDark = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMapDark);
      if (buttonMapDark != null) {
        id = R.id.buttonMapMarkerBorderColor;
        CardView buttonMapMarkerBorderColor = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMapMarkerBorderColor);
        if (buttonMapMarkerBorderColor != null) {
          id = R.id.buttonMapNight;
          CardView buttonMapNight = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMapNight);
          if (buttonMapNight != null) {
            id = R.id.buttonMapRetro;
            CardView buttonMapRetro = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMapRetro);
            if (buttonMapRetro != null) {
              id = R.id.buttonMapStandard;
              CardView buttonMapStandard = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMapStandard);
              if (buttonMapStandard != null) {
                id = R.id.buttonMapsilver;
                CardView buttonMapsilver = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMapsilver);
                if (buttonMapsilver != null) {
                  id = R.id.buttonMarkerBorderWhite;
                  CardView buttonMarkerBorderWhite = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMarkerBorderWhite);
                  if (buttonMarkerBorderWhite != null) {
                    id = R.id.buttonMarkerSolide;
                    CardView buttonMarkerSolide = (CardView) ViewBindings.findChildViewById(rootView, R.id.buttonMarkerSolide);
                    if (buttonMarkerSolide != null) {
                      // The first lookup whose result is kept; everything before it is a presence
                      // check only.
                      id = R.id.buttonSubmit;
                      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonSubmit);
                      if (submitButton != null) {
                        id = R.id.checkboxAubergine;
                        MaterialCheckBox checkboxAubergine = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxAubergine);
                        if (checkboxAubergine != null) {
                          id = R.id.checkboxDefault;
                          MaterialCheckBox checkboxDefault = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxDefault);
                          if (checkboxDefault != null) {
                            id = R.id.checkboxMarkerBorderColor;
                            MaterialCheckBox checkboxMarkerBorderColor = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxMarkerBorderColor);
                            if (checkboxMarkerBorderColor != null) {
                              id = R.id.checkboxMarkerBorderWhite;
                              MaterialCheckBox checkboxMarkerBorderWhite = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxMarkerBorderWhite);
                              if (checkboxMarkerBorderWhite != null) {
                                // The local keeps the layout's spelling but is passed into the
                                // checkboxMarkerSolid field.
                                id = R.id.checkboxMarkerSolide;
                                MaterialCheckBox checkboxMarkerSolide = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxMarkerSolide);
                                if (checkboxMarkerSolide != null) {
                                  id = R.id.checkboxNight;
                                  MaterialCheckBox checkboxNight = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxNight);
                                  if (checkboxNight != null) {
                                    id = R.id.checkboxRetro;
                                    MaterialCheckBox checkboxRetro = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxRetro);
                                    if (checkboxRetro != null) {
                                      id = R.id.checkboxSilver;
                                      MaterialCheckBox checkboxSilver = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxSilver);
                                      if (checkboxSilver != null) {
                                        id = R.id.checkboxSombre;
                                        MaterialCheckBox checkboxSombre = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.checkboxSombre);
                                        if (checkboxSombre != null) {
                                          // The loader and the four TextViews after it are checked
                                          // for presence and then dropped, like the CardViews
                                          // above.
                                          id = R.id.loader;
                                          AVLoadingIndicatorView loader = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, R.id.loader);
                                          if (loader != null) {
                                            id = R.id.textView24;
                                            TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView24);
                                            if (textView24 != null) {
                                              id = R.id.textView46;
                                              TextView textView46 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView46);
                                              if (textView46 != null) {
                                                id = R.id.textView460;
                                                TextView textView460 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView460);
                                                if (textView460 != null) {
                                                  id = R.id.textViewReportSub;
                                                  TextView textViewReportSub = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewReportSub);
                                                  if (textViewReportSub != null) {
                                                    // The nine MapView lookups from here fill the map
                                                    // fields. MapView needs its host to forward
                                                    // lifecycle calls to it, and none are made here.
                                                    id = R.id.viewMapAubergine;
                                                    MapView viewMapAubergine = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapAubergine);
                                                    if (viewMapAubergine != null) {
                                                      id = R.id.viewMapMarkerBorderColor;
                                                      MapView viewMapMarkerBorderColor = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapMarkerBorderColor);
                                                      if (viewMapMarkerBorderColor != null) {
                                                        id = R.id.viewMapMarkerBorderWhite;
                                                        MapView viewMapMarkerBorderWhite = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapMarkerBorderWhite);
                                                        if (viewMapMarkerBorderWhite != null) {
                                                          id = R.id.viewMapMarkerSolid;
                                                          MapView viewMapMarkerSolid = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapMarkerSolid);
                                                          if (viewMapMarkerSolid != null) {
                                                            id = R.id.viewMapNight;
                                                            MapView viewMapNight = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapNight);
                                                            if (viewMapNight != null) {
                                                              id = R.id.viewMapRetro;
                                                              MapView viewMapRetro = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapRetro);
                                                              if (viewMapRetro != null) {
                                                                id = R.id.viewMapSilver;
                                                                MapView viewMapSilver = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapSilver);
                                                                if (viewMapSilver != null) {
                                                                  id = R.id.viewMapSombre;
                                                                  MapView viewMapSombre = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapSombre);
                                                                  if (viewMapSombre != null) {
                                                                    id = R.id.viewMapStandard;
                                                                    MapView viewMapStandard = (MapView) ViewBindings.findChildViewById(rootView, R.id.viewMapStandard);
                                                                    if (viewMapStandard != null) {
                                                                      // Reached only when all 33 lookups succeeded. The
                                                                      // cast of rootView throws ClassCastException if the
                                                                      // layout's root is not a LinearLayout. Arguments are
                                                                      // positional and many neighbours share a type, so a
                                                                      // swapped pair would still compile and wire the
                                                                      // wrong view to a field.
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
    // Reached when any lookup returned null; getResourceName turns the numeric id into its
    // package:type/entry name, so the message points at the layout id. The exception type is
    // NullPointerException, which is what a caller must catch to handle a binding failure.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
