/*
 * Resolves this module's six data-binding layouts to their generated binding classes.
 * getDataBinder turns a global layout id into a local number from 1 to 6, checks the root's tag
 * against the expected "layout/<name>_0" string and builds the matching Impl; layouts outside the
 * module give null. getLayoutId and convertBrIdToString answer the reverse lookups from tag and
 * variable id, and collectDependencies returns six further mappers to be consulted alongside this
 * one.
 */
package com.brareto.scanking.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.home.databinding.HomeFragmentHomeBindingImpl;
import com.brareto.scanking.home.databinding.HomeFragmentHomeHeadFullBindingImpl;
import com.brareto.scanking.home.databinding.HomeFragmentHomeHeadSmallBindingImpl;
import com.brareto.scanking.home.databinding.HomeItemHistoryBindingImpl;
import com.brareto.scanking.home.databinding.HomeItemHomeHeadFunctionBitBindingImpl;
import com.brareto.scanking.home.databinding.HomeViewHomeHeadFunctionBitGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0, which SparseIntArray.get returns for missing keys, means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_HOMEFRAGMENTHOME = 1;

  private static final int LAYOUT_HOMEFRAGMENTHOMEHEADFULL = 2;

  private static final int LAYOUT_HOMEFRAGMENTHOMEHEADSMALL = 3;

  private static final int LAYOUT_HOMEITEMHISTORY = 4;

  private static final int LAYOUT_HOMEITEMHOMEHEADFUNCTIONBIT = 5;

  private static final int LAYOUT_HOMEVIEWHOMEHEADFUNCTIONBITGROUP = 6;

  /**
   * Keys are the R.layout ids; values are the local numbers the switch uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.home.R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.home.R.layout.home_fragment_home_head_full, LAYOUT_HOMEFRAGMENTHOMEHEADFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.home.R.layout.home_fragment_home_head_small, LAYOUT_HOMEFRAGMENTHOMEHEADSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.home.R.layout.home_item_history, LAYOUT_HOMEITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.home.R.layout.home_item_home_head_function_bit, LAYOUT_HOMEITEMHOMEHEADFUNCTIONBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brareto.scanking.home.R.layout.home_view_home_head_function_bit_group, LAYOUT_HOMEVIEWHOMEHEADFUNCTIONBITGROUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not listed here; the method falls through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every branch compares the tag, so a missing tag fails here before the switch.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEFRAGMENTHOME: {
          // Only the exact tag string is accepted; any other tag throws IllegalArgumentException
          // naming the tag received.
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOMEHEADFULL: {
          if ("layout/home_fragment_home_head_full_0".equals(tag)) {
            return new HomeFragmentHomeHeadFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home_head_full is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOMEHEADSMALL: {
          if ("layout/home_fragment_home_head_small_0".equals(tag)) {
            return new HomeFragmentHomeHeadSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home_head_small is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMHISTORY: {
          // For example, a root tagged "layout/home_item_history_0" builds
          // HomeItemHistoryBindingImpl on that view.
          if ("layout/home_item_history_0".equals(tag)) {
            return new HomeItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMHOMEHEADFUNCTIONBIT: {
          if ("layout/home_item_home_head_function_bit_0".equals(tag)) {
            return new HomeItemHomeHeadFunctionBitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_home_head_function_bit is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEVIEWHOMEHEADFUNCTIONBITGROUP: {
          if ("layout/home_view_home_head_function_bit_group_0".equals(tag)) {
            return new HomeViewHomeHeadFunctionBitGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_view_home_head_function_bit_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each positive
    // local number has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // There is no switch here, so after this tag check the method returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag gives 0 above, and so does an unknown one; "layout/home_item_history_0" gives
    // R.layout.home_item_history.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside the table, such as 6.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of new mapper instances is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brareto.architecture.DataBinderMapperImpl());
    result.add(new com.brareto.picture.DataBinderMapperImpl());
    result.add(new com.brareto.scanking.common.DataBinderMapperImpl());
    result.add(new com.brareto.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index is the variable id and value its name, as convertBrIdToString returns it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // The same ids as BindingVariables.
      sKeys.put(0, "_all");
      sKeys.put(1, "icon");
      sKeys.put(2, "imageUrl");
      sKeys.put(3, "time");
      sKeys.put(4, "title");
      sKeys.put(5, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag string to R.layout id, the same six strings the switch in getDataBinder compares
     * against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/home_fragment_home_0", com.brareto.scanking.home.R.layout.home_fragment_home);
      sKeys.put("layout/home_fragment_home_head_full_0", com.brareto.scanking.home.R.layout.home_fragment_home_head_full);
      sKeys.put("layout/home_fragment_home_head_small_0", com.brareto.scanking.home.R.layout.home_fragment_home_head_small);
      sKeys.put("layout/home_item_history_0", com.brareto.scanking.home.R.layout.home_item_history);
      sKeys.put("layout/home_item_home_head_function_bit_0", com.brareto.scanking.home.R.layout.home_item_home_head_function_bit);
      sKeys.put("layout/home_view_home_head_function_bit_group_0", com.brareto.scanking.home.R.layout.home_view_home_head_function_bit_group);
    }
  }
}
