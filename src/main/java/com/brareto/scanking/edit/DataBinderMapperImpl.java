/*
 * Turns a layout resource id and an inflated root view into the matching binding object for 23
 * layouts. Two tables keep the layouts in step. INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to
 * a local constant from 1 to 23, and the single-view getDataBinder switches on that constant.
 * LayoutIdLookup maps the same layouts the other way, from tag string to R.layout id, for
 * getLayoutId. A binding is built only when the root view's tag equals the expected
 * "layout/<name>_0" string. Any other tag fails loudly instead of returning a wrong binding.
 */
package com.brareto.scanking.edit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.databinding.EditActivityAiResultBindingImpl;
import com.brareto.scanking.edit.databinding.EditActivityExportBindingImpl;
import com.brareto.scanking.edit.databinding.EditActivityMainBindingImpl;
import com.brareto.scanking.edit.databinding.EditActivityOfficeSaveBindingImpl;
import com.brareto.scanking.edit.databinding.EditDialogExportMoreBindingImpl;
import com.brareto.scanking.edit.databinding.EditDialogFilterBindingImpl;
import com.brareto.scanking.edit.databinding.EditDialogFilterItemBindingImpl;
import com.brareto.scanking.edit.databinding.EditDialogInputBindingImpl;
import com.brareto.scanking.edit.databinding.EditDlgWaitBindingImpl;
import com.brareto.scanking.edit.databinding.EditExportItemImageBindingImpl;
import com.brareto.scanking.edit.databinding.EditExportMenuBottomBindingImpl;
import com.brareto.scanking.edit.databinding.EditExportMenuTopBindingImpl;
import com.brareto.scanking.edit.databinding.EditExportMoreDialogItemBindingImpl;
import com.brareto.scanking.edit.databinding.EditFrgEditMultiBindingImpl;
import com.brareto.scanking.edit.databinding.EditFrgEditMultiChildBindingImpl;
import com.brareto.scanking.edit.databinding.EditFrgPreviewMultiBindingImpl;
import com.brareto.scanking.edit.databinding.EditLayoutAiCountBindingImpl;
import com.brareto.scanking.edit.databinding.EditMainMenuBottomBindingImpl;
import com.brareto.scanking.edit.databinding.EditMainMenuItemBindingImpl;
import com.brareto.scanking.edit.databinding.EditMainMenuTopBindingImpl;
import com.brareto.scanking.edit.databinding.EditMainPreviewItemBindingImpl;
import com.brareto.scanking.edit.databinding.EditOfficeMenuTopBindingImpl;
import com.brareto.scanking.edit.databinding.EditResultMeasureHeightBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local ids run from 1 to 23, one per layout. None is 0, because 0 is what
   * SparseIntArray.get returns for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_EDITACTIVITYAIRESULT = 1;

  private static final int LAYOUT_EDITACTIVITYEXPORT = 2;

  private static final int LAYOUT_EDITACTIVITYMAIN = 3;

  private static final int LAYOUT_EDITACTIVITYOFFICESAVE = 4;

  private static final int LAYOUT_EDITDIALOGEXPORTMORE = 5;

  private static final int LAYOUT_EDITDIALOGFILTER = 6;

  private static final int LAYOUT_EDITDIALOGFILTERITEM = 7;

  private static final int LAYOUT_EDITDIALOGINPUT = 8;

  private static final int LAYOUT_EDITDLGWAIT = 9;

  private static final int LAYOUT_EDITEXPORTITEMIMAGE = 10;

  private static final int LAYOUT_EDITEXPORTMENUBOTTOM = 11;

  private static final int LAYOUT_EDITEXPORTMENUTOP = 12;

  private static final int LAYOUT_EDITEXPORTMOREDIALOGITEM = 13;

  private static final int LAYOUT_EDITFRGEDITMULTI = 14;

  private static final int LAYOUT_EDITFRGEDITMULTICHILD = 15;

  private static final int LAYOUT_EDITFRGPREVIEWMULTI = 16;

  private static final int LAYOUT_EDITLAYOUTAICOUNT = 17;

  private static final int LAYOUT_EDITMAINMENUBOTTOM = 18;

  private static final int LAYOUT_EDITMAINMENUITEM = 19;

  private static final int LAYOUT_EDITMAINMENUTOP = 20;

  private static final int LAYOUT_EDITMAINPREVIEWITEM = 21;

  private static final int LAYOUT_EDITOFFICEMENUTOP = 22;

  private static final int LAYOUT_EDITRESULTMEASUREHEIGHT = 23;

  /**
   * The capacity of 23 equals the number of layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Adding a layout takes four matching edits: a constant above, a put here, a case in
    // getDataBinder, and a tag entry in LayoutIdLookup. If the put is missing, the layout silently
    // falls through to a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_activity_ai_result, LAYOUT_EDITACTIVITYAIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_activity_export, LAYOUT_EDITACTIVITYEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_activity_main, LAYOUT_EDITACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_activity_office_save, LAYOUT_EDITACTIVITYOFFICESAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_dialog_export_more, LAYOUT_EDITDIALOGEXPORTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_dialog_filter, LAYOUT_EDITDIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_dialog_filter_item, LAYOUT_EDITDIALOGFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_dialog_input, LAYOUT_EDITDIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_dlg_wait, LAYOUT_EDITDLGWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_export_item_image, LAYOUT_EDITEXPORTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_export_menu_bottom, LAYOUT_EDITEXPORTMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_export_menu_top, LAYOUT_EDITEXPORTMENUTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_export_more_dialog_item, LAYOUT_EDITEXPORTMOREDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_frg_edit_multi, LAYOUT_EDITFRGEDITMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_frg_edit_multi_child, LAYOUT_EDITFRGEDITMULTICHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_frg_preview_multi, LAYOUT_EDITFRGPREVIEWMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_layout_ai_count, LAYOUT_EDITLAYOUTAICOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_main_menu_bottom, LAYOUT_EDITMAINMENUBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_main_menu_item, LAYOUT_EDITMAINMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_main_menu_top, LAYOUT_EDITMAINMENUTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_main_preview_item, LAYOUT_EDITMAINPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_office_menu_top, LAYOUT_EDITOFFICEMENUTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_result_measure_height, LAYOUT_EDITRESULTMEASUREHEIGHT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The six mappers are returned in this order, and the list is rebuilt on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.scanking.common.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.edit_dlg_wait maps to 9 (LAYOUT_EDITDLGWAIT). An id from another
    // module maps to 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so foreign views are never
      // inspected.
      final Object tag = view.getTag();
      if(tag == null) {
          // A known layout whose root has no tag cannot be checked against the expected string, so
          // this throws before any binding is built.
          throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a fixed string and either builds one binding or throws. No
      // case falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_EDITACTIVITYAIRESULT: {
          // Only an exact match on the "_0" string is accepted. A view inflated from a different
          // layout that happens to share this resource id is rejected.
          if ("layout/edit_activity_ai_result_0".equals(tag)) {
            return new EditActivityAiResultBindingImpl(bindingComponent, view);
          }
          // The exception message carries the tag that was received, so a mismatched inflation
          // shows which layout the view really came from.
          throw new IllegalArgumentException("The tag for edit_activity_ai_result is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITACTIVITYEXPORT: {
          if ("layout/edit_activity_export_0".equals(tag)) {
            return new EditActivityExportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_activity_export is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITACTIVITYMAIN: {
          if ("layout/edit_activity_main_0".equals(tag)) {
            return new EditActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITACTIVITYOFFICESAVE: {
          if ("layout/edit_activity_office_save_0".equals(tag)) {
            return new EditActivityOfficeSaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_activity_office_save is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITDIALOGEXPORTMORE: {
          if ("layout/edit_dialog_export_more_0".equals(tag)) {
            return new EditDialogExportMoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_dialog_export_more is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITDIALOGFILTER: {
          if ("layout/edit_dialog_filter_0".equals(tag)) {
            return new EditDialogFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITDIALOGFILTERITEM: {
          if ("layout/edit_dialog_filter_item_0".equals(tag)) {
            return new EditDialogFilterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_dialog_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITDIALOGINPUT: {
          if ("layout/edit_dialog_input_0".equals(tag)) {
            return new EditDialogInputBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_dialog_input is invalid. Received: " + tag);
        }
        // For example, a root tagged "layout/edit_dlg_wait_0" yields an EditDlgWaitBindingImpl. A
        // root tagged "layout/edit_dlg_wait_1" reaches the throw below.
        case  LAYOUT_EDITDLGWAIT: {
          if ("layout/edit_dlg_wait_0".equals(tag)) {
            return new EditDlgWaitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_dlg_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITEXPORTITEMIMAGE: {
          if ("layout/edit_export_item_image_0".equals(tag)) {
            return new EditExportItemImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_export_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITEXPORTMENUBOTTOM: {
          if ("layout/edit_export_menu_bottom_0".equals(tag)) {
            return new EditExportMenuBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_export_menu_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITEXPORTMENUTOP: {
          if ("layout/edit_export_menu_top_0".equals(tag)) {
            return new EditExportMenuTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_export_menu_top is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITEXPORTMOREDIALOGITEM: {
          if ("layout/edit_export_more_dialog_item_0".equals(tag)) {
            return new EditExportMoreDialogItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_export_more_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITFRGEDITMULTI: {
          if ("layout/edit_frg_edit_multi_0".equals(tag)) {
            return new EditFrgEditMultiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_frg_edit_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITFRGEDITMULTICHILD: {
          if ("layout/edit_frg_edit_multi_child_0".equals(tag)) {
            return new EditFrgEditMultiChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_frg_edit_multi_child is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITFRGPREVIEWMULTI: {
          if ("layout/edit_frg_preview_multi_0".equals(tag)) {
            return new EditFrgPreviewMultiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_frg_preview_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITLAYOUTAICOUNT: {
          if ("layout/edit_layout_ai_count_0".equals(tag)) {
            return new EditLayoutAiCountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_layout_ai_count is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMAINMENUBOTTOM: {
          if ("layout/edit_main_menu_bottom_0".equals(tag)) {
            return new EditMainMenuBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_main_menu_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMAINMENUITEM: {
          if ("layout/edit_main_menu_item_0".equals(tag)) {
            return new EditMainMenuItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_main_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMAINMENUTOP: {
          if ("layout/edit_main_menu_top_0".equals(tag)) {
            return new EditMainMenuTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_main_menu_top is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITMAINPREVIEWITEM: {
          if ("layout/edit_main_preview_item_0".equals(tag)) {
            return new EditMainPreviewItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_main_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITOFFICEMENUTOP: {
          if ("layout/edit_office_menu_top_0".equals(tag)) {
            return new EditOfficeMenuTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_office_menu_top is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITRESULTMEASUREHEIGHT: {
          if ("layout/edit_result_measure_height_0".equals(tag)) {
            return new EditResultMeasureHeightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_result_measure_height is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP reach this point, because every
    // matched case either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because HashMap.get would accept a null key and simply miss, and
    // the explicit check makes 0 the stated answer.
    if (tag == null) {
      return 0;
    }
    // A tag such as "layout/edit_main_menu_top_0" gives R.layout.edit_main_menu_top. The same id
    // fed to getDataBinder then reaches case 20.
    Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
    // A missing tag gives 0 rather than null. Unboxing is only done on a non-null value, so this
    // line cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 8 give the names registered in BrIdLookup. SparseArray.get returns null for any
    // other id.
    return BrIdLookup.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    // Only the first view's tag is checked. The rest of the array is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
          throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module is built from several root views. After the tag check, every call
    // returns null, including calls for the 23 known layouts.
    return null;
  }

  /**
   * The table sits in a nested holder class, so it is filled on first use of convertBrIdToString
   * rather than when the outer class loads.
   */
  private static class BrIdLookup {
    /**
     * The capacity of 9 covers ids 0 to 8. The names are registered in sorted order, matching
     * their ids.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(9);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(1, "action");
      brIdToName.put(2, "filter");
      brIdToName.put(3, "info");
      brIdToName.put(4, "menu");
      brIdToName.put(5, "pageLabel");
      brIdToName.put(6, "url");
      brIdToName.put(7, "viewModel");
      brIdToName.put(8, "vm");
    }
  }

  /**
   * The holder class delays filling this table until getLayoutId first runs.
   */
  private static class LayoutIdLookup {
    /**
     * The capacity of 23 matches the layouts listed in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(23);

    static {
      // Each key must be identical to the string compared in the matching getDataBinder case, or a
      // view tagged with it would be rejected there.
      layoutIdByTag.put("layout/edit_activity_ai_result_0", R.layout.edit_activity_ai_result);
      layoutIdByTag.put("layout/edit_activity_export_0", R.layout.edit_activity_export);
      layoutIdByTag.put("layout/edit_activity_main_0", R.layout.edit_activity_main);
      layoutIdByTag.put("layout/edit_activity_office_save_0", R.layout.edit_activity_office_save);
      layoutIdByTag.put("layout/edit_dialog_export_more_0", R.layout.edit_dialog_export_more);
      layoutIdByTag.put("layout/edit_dialog_filter_0", R.layout.edit_dialog_filter);
      layoutIdByTag.put("layout/edit_dialog_filter_item_0", R.layout.edit_dialog_filter_item);
      layoutIdByTag.put("layout/edit_dialog_input_0", R.layout.edit_dialog_input);
      layoutIdByTag.put("layout/edit_dlg_wait_0", R.layout.edit_dlg_wait);
      layoutIdByTag.put("layout/edit_export_item_image_0", R.layout.edit_export_item_image);
      layoutIdByTag.put("layout/edit_export_menu_bottom_0", R.layout.edit_export_menu_bottom);
      layoutIdByTag.put("layout/edit_export_menu_top_0", R.layout.edit_export_menu_top);
      layoutIdByTag.put("layout/edit_export_more_dialog_item_0", R.layout.edit_export_more_dialog_item);
      layoutIdByTag.put("layout/edit_frg_edit_multi_0", R.layout.edit_frg_edit_multi);
      layoutIdByTag.put("layout/edit_frg_edit_multi_child_0", R.layout.edit_frg_edit_multi_child);
      layoutIdByTag.put("layout/edit_frg_preview_multi_0", R.layout.edit_frg_preview_multi);
      layoutIdByTag.put("layout/edit_layout_ai_count_0", R.layout.edit_layout_ai_count);
      layoutIdByTag.put("layout/edit_main_menu_bottom_0", R.layout.edit_main_menu_bottom);
      layoutIdByTag.put("layout/edit_main_menu_item_0", R.layout.edit_main_menu_item);
      layoutIdByTag.put("layout/edit_main_menu_top_0", R.layout.edit_main_menu_top);
      layoutIdByTag.put("layout/edit_main_preview_item_0", R.layout.edit_main_preview_item);
      layoutIdByTag.put("layout/edit_office_menu_top_0", R.layout.edit_office_menu_top);
      layoutIdByTag.put("layout/edit_result_measure_height_0", R.layout.edit_result_measure_height);
    }
  }
}
