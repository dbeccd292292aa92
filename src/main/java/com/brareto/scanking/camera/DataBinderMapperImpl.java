/*
 * Maps this module's data-binding layouts to their generated binding classes for the Android data
 * binding runtime. A static table turns each R.layout id into a small local id from 1 to 26.
 * getDataBinder switches on that local id, checks the root view's tag, and constructs the matching
 * binding. getLayoutId goes the other way, turning a tag string back into an R.layout id, and
 * convertBrIdToString names binding variable ids from a second table. collectDependencies returns
 * the mappers of other modules so layouts not listed here can still be resolved; all tables are
 * filled in static initializers and only read afterwards.
 */
package com.brareto.scanking.camera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.databinding.CameraActivityBindingImpl;
import com.brareto.scanking.camera.databinding.CameraActivityMeasureHeightBindingImpl;
import com.brareto.scanking.camera.databinding.CameraDialogAllFunctionBindingImpl;
import com.brareto.scanking.camera.databinding.CameraDialogInputHeightBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentCommonGuideBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentEmptyBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentPhotoFixBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubBankCardBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubDrivingLicenseBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubHouseholdBookBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubIdCardBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubPassportBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubVehicleLicenseBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCountBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanCountSubAiBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanMultiBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanSingleBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanToExcelBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanToTextBindingImpl;
import com.brareto.scanking.camera.databinding.CameraFragmentScanToWordBindingImpl;
import com.brareto.scanking.camera.databinding.CameraItemAllFunctionBitBindingImpl;
import com.brareto.scanking.camera.databinding.CameraItemAllFunctionGroupBindingImpl;
import com.brareto.scanking.camera.databinding.CameraItemSubFunctionBindingImpl;
import com.brareto.scanking.camera.databinding.CameraViewHeightCenterLineBindingImpl;
import com.brareto.scanking.camera.databinding.CameraViewHeightGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own, because all lookup state is static. Four things must stay
 * in step: the constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup.
 * Adding a layout therefore means a new constant, a put in the static block, a case in
 * getDataBinder and a tag entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 through 26 with no gaps or repeats. They must stay above zero, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout that
   * does not belong to this module.
   */
  private static final int LAYOUT_CAMERAACTIVITY = 1;

  private static final int LAYOUT_CAMERAACTIVITYMEASUREHEIGHT = 2;

  private static final int LAYOUT_CAMERADIALOGALLFUNCTION = 3;

  private static final int LAYOUT_CAMERADIALOGINPUTHEIGHT = 4;

  private static final int LAYOUT_CAMERAFRAGMENTCOMMONGUIDE = 5;

  private static final int LAYOUT_CAMERAFRAGMENTEMPTY = 6;

  private static final int LAYOUT_CAMERAFRAGMENTPHOTOFIX = 7;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCARD = 8;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCARDSUBBANKCARD = 9;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCARDSUBDRIVINGLICENSE = 10;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCARDSUBHOUSEHOLDBOOK = 11;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCARDSUBIDCARD = 12;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCARDSUBPASSPORT = 13;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCARDSUBVEHICLELICENSE = 14;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCOUNT = 15;

  private static final int LAYOUT_CAMERAFRAGMENTSCANCOUNTSUBAI = 16;

  private static final int LAYOUT_CAMERAFRAGMENTSCANMULTI = 17;

  private static final int LAYOUT_CAMERAFRAGMENTSCANSINGLE = 18;

  private static final int LAYOUT_CAMERAFRAGMENTSCANTOEXCEL = 19;

  private static final int LAYOUT_CAMERAFRAGMENTSCANTOTEXT = 20;

  private static final int LAYOUT_CAMERAFRAGMENTSCANTOWORD = 21;

  private static final int LAYOUT_CAMERAITEMALLFUNCTIONBIT = 22;

  private static final int LAYOUT_CAMERAITEMALLFUNCTIONGROUP = 23;

  private static final int LAYOUT_CAMERAITEMSUBFUNCTION = 24;

  private static final int LAYOUT_CAMERAVIEWHEIGHTCENTERLINE = 25;

  /**
   * This is the highest local id. The count of 26 also sizes both lookup tables below, but
   * capacity is only a starting size, so a table with more entries grows rather than losing any.
   */
  private static final int LAYOUT_CAMERAVIEWHEIGHTGUIDE = 26;

  /**
   * Keyed by R.layout resource id and valued by the local constants above, so the int keys need no
   * boxing. The initial capacity of 26 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // There is one entry per layout, listed in the same order as the constants. That order carries
    // no meaning, because every lookup goes by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity, LAYOUT_CAMERAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_activity_measure_height, LAYOUT_CAMERAACTIVITYMEASUREHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_dialog_all_function, LAYOUT_CAMERADIALOGALLFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_dialog_input_height, LAYOUT_CAMERADIALOGINPUTHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_common_guide, LAYOUT_CAMERAFRAGMENTCOMMONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_empty, LAYOUT_CAMERAFRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_photo_fix, LAYOUT_CAMERAFRAGMENTPHOTOFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_card, LAYOUT_CAMERAFRAGMENTSCANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_card_sub_bank_card, LAYOUT_CAMERAFRAGMENTSCANCARDSUBBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_card_sub_driving_license, LAYOUT_CAMERAFRAGMENTSCANCARDSUBDRIVINGLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_card_sub_household_book, LAYOUT_CAMERAFRAGMENTSCANCARDSUBHOUSEHOLDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_card_sub_id_card, LAYOUT_CAMERAFRAGMENTSCANCARDSUBIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_card_sub_passport, LAYOUT_CAMERAFRAGMENTSCANCARDSUBPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_card_sub_vehicle_license, LAYOUT_CAMERAFRAGMENTSCANCARDSUBVEHICLELICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_count, LAYOUT_CAMERAFRAGMENTSCANCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_count_sub_ai, LAYOUT_CAMERAFRAGMENTSCANCOUNTSUBAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_multi, LAYOUT_CAMERAFRAGMENTSCANMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_single, LAYOUT_CAMERAFRAGMENTSCANSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_to_excel, LAYOUT_CAMERAFRAGMENTSCANTOEXCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_to_text, LAYOUT_CAMERAFRAGMENTSCANTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fragment_scan_to_word, LAYOUT_CAMERAFRAGMENTSCANTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_item_all_function_bit, LAYOUT_CAMERAITEMALLFUNCTIONBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_item_all_function_group, LAYOUT_CAMERAITEMALLFUNCTIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_item_sub_function, LAYOUT_CAMERAITEMSUBFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_height_center_line, LAYOUT_CAMERAVIEWHEIGHTCENTERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_view_height_guide, LAYOUT_CAMERAVIEWHEIGHTGUIDE);
  }

  /**
   * Returns a new list on each call holding six mappers: the data binding base adapters mapper and
   * mappers from other modules. The runtime can use them to resolve layouts and variable ids this
   * class does not know. The initial capacity of 6 matches the six adds, and the list keeps the
   * order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper from the data binding library is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.scanking.common.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view to its binding in three steps. First, layoutId is translated to a
   * local id; an unknown id (0) falls through to null. Second, a known layout needs a non-null
   * tag. Third, the tag must equal that layout's exact tag string, or the method throws. Foreign
   * layouts return null rather than throwing, so a caller can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 here, and the > 0 check below relies on that.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. Views from other
      // modules are never asked for a tag by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a miss, so it throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case compares its string literal to the tag with equals. Any other Object,
        // including a String that differs only in case or suffix, fails the check and reaches the
        // throw below it.
        case  LAYOUT_CAMERAACTIVITY: {
          if ("layout/camera_activity_0".equals(tag)) {
            return new CameraActivityBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which uses the
          // tag's toString.
          throw new IllegalArgumentException("The tag for camera_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAACTIVITYMEASUREHEIGHT: {
          if ("layout/camera_activity_measure_height_0".equals(tag)) {
            return new CameraActivityMeasureHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_activity_measure_height is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERADIALOGALLFUNCTION: {
          if ("layout/camera_dialog_all_function_0".equals(tag)) {
            return new CameraDialogAllFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_dialog_all_function is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERADIALOGINPUTHEIGHT: {
          if ("layout/camera_dialog_input_height_0".equals(tag)) {
            return new CameraDialogInputHeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_dialog_input_height is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTCOMMONGUIDE: {
          if ("layout/camera_fragment_common_guide_0".equals(tag)) {
            return new CameraFragmentCommonGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_common_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTEMPTY: {
          if ("layout/camera_fragment_empty_0".equals(tag)) {
            return new CameraFragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTPHOTOFIX: {
          if ("layout/camera_fragment_photo_fix_0".equals(tag)) {
            return new CameraFragmentPhotoFixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_photo_fix is invalid. Received: " + tag);
        }
        // Worked path: layoutId R.layout.camera_fragment_scan_card looks up local id 8 and lands
        // in this case. With tag "layout/camera_fragment_scan_card_0" it returns a new
        // CameraFragmentScanCardBindingImpl built from that component and view.
        case  LAYOUT_CAMERAFRAGMENTSCANCARD: {
          if ("layout/camera_fragment_scan_card_0".equals(tag)) {
            return new CameraFragmentScanCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_card is invalid. Received: " + tag);
        }
        // The sub-card cases with local ids 9 to 14 follow the same pattern. Each tag names its
        // own layout, so a view tagged for a sub layout throws when passed with the parent scan
        // card layout id.
        case  LAYOUT_CAMERAFRAGMENTSCANCARDSUBBANKCARD: {
          if ("layout/camera_fragment_scan_card_sub_bank_card_0".equals(tag)) {
            return new CameraFragmentScanCardSubBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_card_sub_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANCARDSUBDRIVINGLICENSE: {
          if ("layout/camera_fragment_scan_card_sub_driving_license_0".equals(tag)) {
            return new CameraFragmentScanCardSubDrivingLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_card_sub_driving_license is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANCARDSUBHOUSEHOLDBOOK: {
          if ("layout/camera_fragment_scan_card_sub_household_book_0".equals(tag)) {
            return new CameraFragmentScanCardSubHouseholdBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_card_sub_household_book is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANCARDSUBIDCARD: {
          if ("layout/camera_fragment_scan_card_sub_id_card_0".equals(tag)) {
            return new CameraFragmentScanCardSubIdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_card_sub_id_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANCARDSUBPASSPORT: {
          if ("layout/camera_fragment_scan_card_sub_passport_0".equals(tag)) {
            return new CameraFragmentScanCardSubPassportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_card_sub_passport is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANCARDSUBVEHICLELICENSE: {
          if ("layout/camera_fragment_scan_card_sub_vehicle_license_0".equals(tag)) {
            return new CameraFragmentScanCardSubVehicleLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_card_sub_vehicle_license is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANCOUNT: {
          if ("layout/camera_fragment_scan_count_0".equals(tag)) {
            return new CameraFragmentScanCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_count is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANCOUNTSUBAI: {
          if ("layout/camera_fragment_scan_count_sub_ai_0".equals(tag)) {
            return new CameraFragmentScanCountSubAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_count_sub_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANMULTI: {
          if ("layout/camera_fragment_scan_multi_0".equals(tag)) {
            return new CameraFragmentScanMultiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANSINGLE: {
          if ("layout/camera_fragment_scan_single_0".equals(tag)) {
            return new CameraFragmentScanSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_single is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANTOEXCEL: {
          if ("layout/camera_fragment_scan_to_excel_0".equals(tag)) {
            return new CameraFragmentScanToExcelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_to_excel is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANTOTEXT: {
          if ("layout/camera_fragment_scan_to_text_0".equals(tag)) {
            return new CameraFragmentScanToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_to_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFRAGMENTSCANTOWORD: {
          if ("layout/camera_fragment_scan_to_word_0".equals(tag)) {
            return new CameraFragmentScanToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment_scan_to_word is invalid. Received: " + tag);
        }
        // Item layouts are resolved exactly like the activity, dialog and fragment layouts;
        // nothing in this mapper treats them differently.
        case  LAYOUT_CAMERAITEMALLFUNCTIONBIT: {
          if ("layout/camera_item_all_function_bit_0".equals(tag)) {
            return new CameraItemAllFunctionBitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_item_all_function_bit is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAITEMALLFUNCTIONGROUP: {
          if ("layout/camera_item_all_function_group_0".equals(tag)) {
            return new CameraItemAllFunctionGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_item_all_function_group is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAITEMSUBFUNCTION: {
          if ("layout/camera_item_sub_function_0".equals(tag)) {
            return new CameraItemSubFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_item_sub_function is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAVIEWHEIGHTCENTERLINE: {
          if ("layout/camera_view_height_center_line_0".equals(tag)) {
            return new CameraViewHeightCenterLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_height_center_line is invalid. Received: " + tag);
        }
        // This is the last case. Every local id from 1 to 26 has a case, and each case either
        // returns or throws, so a matched id never leaves the switch.
        case  LAYOUT_CAMERAVIEWHEIGHTGUIDE: {
          if ("layout/camera_view_height_guide_0".equals(tag)) {
            return new CameraViewHeightGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_height_guide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // returns a binding or throws above.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id through InnerLayoutIdLookup, and both null and
   * unknown tags give 0. Example: "layout/camera_fragment_empty_0" returns
   * R.layout.camera_fragment_empty. getDataBinder then turns that id into local id 6 and accepts
   * the same tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the only read of InnerLayoutIdLookup.sKeys. The nested class is initialized on first
    // access, so its map is built on the first call here rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer, so a missing key cannot cause a
    // NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. Ids 0 through 9 return names, so 1 gives
   * "cameraVm" and 9 gives "vm". Any other id, negative ones included, returns null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Variant for a layout whose root is an array of views. A null or empty array returns null
   * before any lookup; otherwise the tag check mirrors the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and later elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases are listed, so for a known layout with a tag, control leaves the switch and
      // returns null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds the variable names. As a nested static class it is initialized on first access to sKeys,
   * which in this class happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 10 equals the ten entries, and the keys are dense from 0 to 9.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // The puts run in ascending id order, with the names in alphabetical order. Lookups go by
      // key, so reordering the lines would change nothing.
      sKeys.put(0, "_all");
      sKeys.put(1, "cameraVm");
      sKeys.put(2, "curSelectedFunction");
      sKeys.put(3, "guideHint");
      sKeys.put(4, "guideResource");
      sKeys.put(5, "icon");
      sKeys.put(6, "info");
      sKeys.put(7, "item");
      sKeys.put(8, "title");
      sKeys.put(9, "vm");
    }
  }

  /**
   * Holds the map from tags to layout ids, built the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag literals that getDataBinder compares against. Values are the R.layout
     * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, and the capacity of 26 matches the entry
     * count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each tag is "layout/" plus the layout name plus "_0". A tag changed here must also change
      // in the matching getDataBinder case. Otherwise getLayoutId would return a layout id whose
      // case then rejects that same tag.
      sKeys.put("layout/camera_activity_0", R.layout.camera_activity);
      sKeys.put("layout/camera_activity_measure_height_0", R.layout.camera_activity_measure_height);
      sKeys.put("layout/camera_dialog_all_function_0", R.layout.camera_dialog_all_function);
      sKeys.put("layout/camera_dialog_input_height_0", R.layout.camera_dialog_input_height);
      sKeys.put("layout/camera_fragment_common_guide_0", R.layout.camera_fragment_common_guide);
      sKeys.put("layout/camera_fragment_empty_0", R.layout.camera_fragment_empty);
      sKeys.put("layout/camera_fragment_photo_fix_0", R.layout.camera_fragment_photo_fix);
      sKeys.put("layout/camera_fragment_scan_card_0", R.layout.camera_fragment_scan_card);
      sKeys.put("layout/camera_fragment_scan_card_sub_bank_card_0", R.layout.camera_fragment_scan_card_sub_bank_card);
      sKeys.put("layout/camera_fragment_scan_card_sub_driving_license_0", R.layout.camera_fragment_scan_card_sub_driving_license);
      sKeys.put("layout/camera_fragment_scan_card_sub_household_book_0", R.layout.camera_fragment_scan_card_sub_household_book);
      sKeys.put("layout/camera_fragment_scan_card_sub_id_card_0", R.layout.camera_fragment_scan_card_sub_id_card);
      sKeys.put("layout/camera_fragment_scan_card_sub_passport_0", R.layout.camera_fragment_scan_card_sub_passport);
      sKeys.put("layout/camera_fragment_scan_card_sub_vehicle_license_0", R.layout.camera_fragment_scan_card_sub_vehicle_license);
      sKeys.put("layout/camera_fragment_scan_count_0", R.layout.camera_fragment_scan_count);
      sKeys.put("layout/camera_fragment_scan_count_sub_ai_0", R.layout.camera_fragment_scan_count_sub_ai);
      sKeys.put("layout/camera_fragment_scan_multi_0", R.layout.camera_fragment_scan_multi);
      sKeys.put("layout/camera_fragment_scan_single_0", R.layout.camera_fragment_scan_single);
      sKeys.put("layout/camera_fragment_scan_to_excel_0", R.layout.camera_fragment_scan_to_excel);
      sKeys.put("layout/camera_fragment_scan_to_text_0", R.layout.camera_fragment_scan_to_text);
      sKeys.put("layout/camera_fragment_scan_to_word_0", R.layout.camera_fragment_scan_to_word);
      sKeys.put("layout/camera_item_all_function_bit_0", R.layout.camera_item_all_function_bit);
      sKeys.put("layout/camera_item_all_function_group_0", R.layout.camera_item_all_function_group);
      sKeys.put("layout/camera_item_sub_function_0", R.layout.camera_item_sub_function);
      sKeys.put("layout/camera_view_height_center_line_0", R.layout.camera_view_height_center_line);
      sKeys.put("layout/camera_view_height_guide_0", R.layout.camera_view_height_guide);
    }
  }
}
