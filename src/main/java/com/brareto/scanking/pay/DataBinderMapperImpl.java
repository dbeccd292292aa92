/*
 * Maps the pay module's two dialog layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds the matching Impl. getLayoutId goes the other way from a tag, and convertBrIdToString
 * names a variable id. collectDependencies lists the base adapters' mapper and the common module's
 * mapper.
 */
package com.brareto.scanking.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.pay.databinding.PayDialogRenewBindingImpl;
import com.brareto.scanking.pay.databinding.PayDialogRuleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PAYDIALOGRENEW = 1;

  private static final int LAYOUT_PAYDIALOGRULE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.pay.R.layout.pay_dialog_renew, LAYOUT_PAYDIALOGRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.pay.R.layout.pay_dialog_rule, LAYOUT_PAYDIALOGRULE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown id, and the local constants start at 1, so 0 means
    // the layout is not one of these two and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag, or with the tag of another layout, throws instead of binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYDIALOGRENEW: {
          // Only the tag ending in _0 is accepted for each layout.
          if ("layout/pay_dialog_renew_0".equals(tag)) {
            return new PayDialogRenewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_renew is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYDIALOGRULE: {
          if ("layout/pay_dialog_rule_0".equals(tag)) {
            return new PayDialogRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_dialog_rule is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout, so none of these bindings is built from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each listed mapper is consulted for layouts this mapper returns null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brareto.scanking.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The same ids as BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Each tag maps back to the resource id that INTERNAL_LAYOUT_ID_LOOKUP starts from.
      sKeys.put("layout/pay_dialog_renew_0", com.brareto.scanking.pay.R.layout.pay_dialog_renew);
      sKeys.put("layout/pay_dialog_rule_0", com.brareto.scanking.pay.R.layout.pay_dialog_rule);
    }
  }
}
