/*
 * Maps the account module's layout resource ids and view tags to their binding classes for Android
 * data binding. getDataBinder turns a layout id into a local index from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected tag string
 * before it builds the matching binding. getLayoutId works the other way, from tag string to
 * layout id, and convertBrIdToString turns binding variable ids into their names.
 * collectDependencies supplies the mappers of other modules, so layouts that this mapper does not
 * know can be resolved by them.
 */
package com.brareto.scanking.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.account.databinding.AccountActivityDelAccountBindingImpl;
import com.brareto.scanking.account.databinding.AccountActivityEmailLoginBindingImpl;
import com.brareto.scanking.account.databinding.AccountActivityLoginBindingImpl;
import com.brareto.scanking.account.databinding.AccountActivityShortcutRouteBindingImpl;
import com.brareto.scanking.account.databinding.AccountActivitySubManagerBindingImpl;
import com.brareto.scanking.account.databinding.AccountActivityVipBindingImpl;
import com.brareto.scanking.account.databinding.AccountDialogDetainBindingImpl;
import com.brareto.scanking.account.databinding.AccountDialogVipDiscountBindingImpl;
import com.brareto.scanking.account.databinding.AccountDialogVipExitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACCOUNTACTIVITYDELACCOUNT = 1;

  private static final int LAYOUT_ACCOUNTACTIVITYEMAILLOGIN = 2;

  private static final int LAYOUT_ACCOUNTACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACCOUNTACTIVITYSHORTCUTROUTE = 4;

  private static final int LAYOUT_ACCOUNTACTIVITYSUBMANAGER = 5;

  private static final int LAYOUT_ACCOUNTACTIVITYVIP = 6;

  private static final int LAYOUT_ACCOUNTDIALOGDETAIN = 7;

  private static final int LAYOUT_ACCOUNTDIALOGVIPDISCOUNT = 8;

  private static final int LAYOUT_ACCOUNTDIALOGVIPEXIT = 9;

  /**
   * Translates each R.layout id of this module into its local index, with nine entries, one per
   * bindable layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Every layout that gets a case in getDataBinder needs an entry here; without one, the lookup
    // yields 0 and that layout silently gets a null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_del_account, LAYOUT_ACCOUNTACTIVITYDELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_email_login, LAYOUT_ACCOUNTACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_login, LAYOUT_ACCOUNTACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_shortcut_route, LAYOUT_ACCOUNTACTIVITYSHORTCUTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_sub_manager, LAYOUT_ACCOUNTACTIVITYSUBMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_vip, LAYOUT_ACCOUNTACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_detain, LAYOUT_ACCOUNTDIALOGDETAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_vip_discount, LAYOUT_ACCOUNTDIALOGVIPDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_dialog_vip_exit, LAYOUT_ACCOUNTDIALOGVIPEXIT);
  }

  /**
   * Lists seven mappers from the other modules and libraries this module builds on, so the data
   * binding runtime can also resolve layouts and variable ids defined there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.scanking.common.DataBinderMapperImpl());
    result.add(new com.brareto.scanking.main.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view, or returns null when the layout id does not belong
   * to this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.account_activity_login maps to 3 and an unknown id maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag carries the layout's name and variant, so an untagged view cannot be matched to a
      // binding and is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTACTIVITYDELACCOUNT: {
          // The tag must match the exact string that LayoutIdLookup maps to this layout. For
          // example, local index 1 needs "layout/account_activity_del_account_0", and any other
          // tag throws IllegalArgumentException instead of building a binding for the wrong view.
          if("layout/account_activity_del_account_0".equals(tag)) {
            return new AccountActivityDelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_del_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYEMAILLOGIN: {
          if("layout/account_activity_email_login_0".equals(tag)) {
            return new AccountActivityEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYLOGIN: {
          if("layout/account_activity_login_0".equals(tag)) {
            return new AccountActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYSHORTCUTROUTE: {
          if("layout/account_activity_shortcut_route_0".equals(tag)) {
            return new AccountActivityShortcutRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_shortcut_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYSUBMANAGER: {
          if("layout/account_activity_sub_manager_0".equals(tag)) {
            return new AccountActivitySubManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_sub_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYVIP: {
          if("layout/account_activity_vip_0".equals(tag)) {
            return new AccountActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDIALOGDETAIN: {
          if("layout/account_dialog_detain_0".equals(tag)) {
            return new AccountDialogDetainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dialog_detain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDIALOGVIPDISCOUNT: {
          if("layout/account_dialog_vip_discount_0".equals(tag)) {
            return new AccountDialogVipDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dialog_vip_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDIALOGVIPEXIT: {
          if("layout/account_dialog_vip_exit_0".equals(tag)) {
            return new AccountDialogVipExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_dialog_vip_exit is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, which leaves the caller
    // to consult other mappers.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "unknown" here, matching the 0 that SparseIntArray returns for missing keys.
    if(tag == null) {
      return 0;
    }
    // For example, "layout/account_dialog_vip_exit_0" yields R.layout.account_dialog_vip_exit, and
    // an unlisted tag yields null, which becomes 0.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose root is several views; the tag is read from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array cannot carry a tag, so it returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module, a missing tag on the first view throws, just as in the
      // single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this variant returns null for all inputs,
    // including layouts of this module with a valid tag.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in sKeys, so an unknown id gives null rather than
    // an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the binding variables by numeric id and is built lazily on first use of
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the name used for "all variables"; ids 1 and 2 are the two variables that layouts
      // here bind.
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Its keys must match, character for character, the tag strings that getDataBinder compares
   * against.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(9);

    static {
      // Each tag is the layout name with the prefix "layout/" and the suffix "_0", and it points
      // back to the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP.
      tagToLayoutId.put("layout/account_activity_del_account_0", com.brareto.scanking.account.R.layout.account_activity_del_account);
      tagToLayoutId.put("layout/account_activity_email_login_0", com.brareto.scanking.account.R.layout.account_activity_email_login);
      tagToLayoutId.put("layout/account_activity_login_0", com.brareto.scanking.account.R.layout.account_activity_login);
      tagToLayoutId.put("layout/account_activity_shortcut_route_0", com.brareto.scanking.account.R.layout.account_activity_shortcut_route);
      tagToLayoutId.put("layout/account_activity_sub_manager_0", com.brareto.scanking.account.R.layout.account_activity_sub_manager);
      tagToLayoutId.put("layout/account_activity_vip_0", com.brareto.scanking.account.R.layout.account_activity_vip);
      tagToLayoutId.put("layout/account_dialog_detain_0", com.brareto.scanking.account.R.layout.account_dialog_detain);
      tagToLayoutId.put("layout/account_dialog_vip_discount_0", com.brareto.scanking.account.R.layout.account_dialog_vip_discount);
      tagToLayoutId.put("layout/account_dialog_vip_exit_0", com.brareto.scanking.account.R.layout.account_dialog_vip_exit);
    }
  }
}
