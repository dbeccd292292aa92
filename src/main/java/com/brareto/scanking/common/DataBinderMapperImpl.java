/*
 * Turns a view and its layout resource id into the data-binding object for one of this module's
 * three layouts. The resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local constant. The view's tag must then equal that layout's "layout/<name>_0" string before its
 * binding class is built. getLayoutId maps a tag string back to a resource id, convertBrIdToString
 * maps variable ids to names, and collectDependencies returns the mappers of five other modules.
 */
package com.brareto.scanking.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.common.databinding.CommonDialogDoubleBindingImpl;
import com.brareto.scanking.common.databinding.CommonDialogProBindingImpl;
import com.brareto.scanking.common.databinding.CommonLayoutTitlebarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout that is not in this module.
   */
  private static final int LAYOUT_COMMONDIALOGDOUBLE = 1;

  private static final int LAYOUT_COMMONDIALOGPRO = 2;

  private static final int LAYOUT_COMMONLAYOUTTITLEBAR = 3;

  /**
   * Sized for the three entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.common.R.layout.common_dialog_double, LAYOUT_COMMONDIALOGDOUBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.common.R.layout.common_dialog_pro, LAYOUT_COMMONDIALOGPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.common.R.layout.common_layout_titlebar, LAYOUT_COMMONLAYOUTTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module reads as 0, skips the switch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONDIALOGDOUBLE: {
          // The tag must match exactly; a known layout carrying any other tag throws
          // IllegalArgumentException instead of falling through to null.
          if ("layout/common_dialog_double_0".equals(tag)) {
            return new CommonDialogDoubleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_double is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGPRO: {
          if ("layout/common_dialog_pro_0".equals(tag)) {
            return new CommonDialogProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTTITLEBAR: {
          if ("layout/common_layout_titlebar_0".equals(tag)) {
            return new CommonLayoutTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_titlebar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed value is unboxed only when it is present; a missing key gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give "_all" and "info"; any other id, such as 2, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes like this are initialized only on first access, so each table is filled the
   * first time its sKeys is read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/common_dialog_double_0", com.brareto.scanking.common.R.layout.common_dialog_double);
      sKeys.put("layout/common_dialog_pro_0", com.brareto.scanking.common.R.layout.common_dialog_pro);
      sKeys.put("layout/common_layout_titlebar_0", com.brareto.scanking.common.R.layout.common_layout_titlebar);
    }
  }
}
