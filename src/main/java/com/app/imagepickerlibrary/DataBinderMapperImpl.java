/*
 * Maps layout resources to their generated binding classes for data binding, and maps variable ids
 * and layout tags back to names and resource ids. A layout resource id is first turned into a
 * small local index through a lookup table. The inflated root's tag is then checked before the
 * matching binding implementation is built. The two nested lookup classes serve reverse queries:
 * variable id to name, and tag string to layout id. collectDependencies adds the base adapters
 * mapper so that its bindings are resolved alongside these.
 */
package com.app.imagepickerlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import formatting.MessageFormatter;

import com.app.imagepickerlibrary.databinding.ActivityImagePickerBindingImpl;
import com.app.imagepickerlibrary.databinding.BottomSheetImagePickerOptionsBindingImpl;
import com.app.imagepickerlibrary.databinding.DialogFragmentFullScreenImageBindingImpl;
import com.app.imagepickerlibrary.databinding.FragmentFolderBindingImpl;
import com.app.imagepickerlibrary.databinding.FragmentImageBindingImpl;
import com.app.imagepickerlibrary.databinding.ListItemFolderBindingImpl;
import com.app.imagepickerlibrary.databinding.ListItemImageBindingImpl;
import com.app.imagepickerlibrary.databinding.ToolbarImagePickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYIMAGEPICKER = 1;

  private static final int LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS = 2;

  private static final int LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE = 3;

  private static final int LAYOUT_FRAGMENTFOLDER = 4;

  private static final int LAYOUT_FRAGMENTIMAGE = 5;

  private static final int LAYOUT_LISTITEMFOLDER = 6;

  private static final int LAYOUT_LISTITEMIMAGE = 7;

  private static final int LAYOUT_TOOLBARIMAGEPICKER = 8;

  /**
   * Filled once in the static block below, with one entry for each of the eight layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_picker, LAYOUT_ACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_image_picker_options, LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_full_screen_image, LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_folder, LAYOUT_LISTITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image, LAYOUT_LISTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_image_picker, LAYOUT_TOOLBARIMAGEPICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout from another module yields 0 here, skips the switch and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag has the form "layout/<name>_0". A missing tag is treated as an error rather
      // than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEPICKER: {
          // The tag must match exactly. A known layout with any other tag throws
          // IllegalArgumentException, whose message includes the tag that was received.
          if ("layout/activity_image_picker_0".equals(tag)) {
            return new ActivityImagePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_image_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_BOTTOMSHEETIMAGEPICKEROPTIONS: {
          if ("layout/bottom_sheet_image_picker_options_0".equals(tag)) {
            return new BottomSheetImagePickerOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for bottom_sheet_image_picker_options is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFRAGMENTFULLSCREENIMAGE: {
          if ("layout/dialog_fragment_full_screen_image_0".equals(tag)) {
            return new DialogFragmentFullScreenImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_fragment_full_screen_image is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFOLDER: {
          if ("layout/fragment_folder_0".equals(tag)) {
            return new FragmentFolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_folder is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_image is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMFOLDER: {
          if ("layout/list_item_folder_0".equals(tag)) {
            return new ListItemFolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_folder is invalid. Received: ", tag));
        }
        case  LAYOUT_LISTITEMIMAGE: {
          if ("layout/list_item_image_0".equals(tag)) {
            return new ListItemImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_image is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOLBARIMAGEPICKER: {
          if ("layout/toolbar_image_picker_0".equals(tag)) {
            return new ToolbarImagePickerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for toolbar_image_picker is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts that are not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Handles layouts whose binding spans several root views. A null or empty array yields null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first root's tag is checked. No layout here has a multi-root binding, so every path
    // returns null or throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value that the lookup table
    // uses.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded: a missing key yields null, which is turned into 0 instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that has no entry. The entries mirror the constants in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper is created on each call. The list holds only that one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index-to-name pairs must stay in step with BR; for example, id 3 must map to "folder".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "folder");
      sKeys.put(4, "image");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, each mapped to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_image_picker_0", R.layout.activity_image_picker);
      sKeys.put("layout/bottom_sheet_image_picker_options_0", R.layout.bottom_sheet_image_picker_options);
      sKeys.put("layout/dialog_fragment_full_screen_image_0", R.layout.dialog_fragment_full_screen_image);
      sKeys.put("layout/fragment_folder_0", R.layout.fragment_folder);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/list_item_folder_0", R.layout.list_item_folder);
      sKeys.put("layout/list_item_image_0", R.layout.list_item_image);
      sKeys.put("layout/toolbar_image_picker_0", R.layout.toolbar_image_picker);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
