/*
 * Connects this module's three data-binding layouts to their binding classes, and maps tag text
 * and variable ids back to ids and names. A layout resource id is first turned into a small local
 * code through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's tag then selects the concrete
 * binding class. getLayoutId goes the other way, from tag text to resource id, and
 * convertBrIdToString turns a numeric variable id into its name. collectDependencies hands back
 * the mappers of other libraries so that they can answer for layouts this one does not know.
 */
package com.brareto.scanking.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.mine.databinding.MineActivityStationBindingImpl;
import com.brareto.scanking.mine.databinding.MineFragmentMineBindingImpl;
import com.brareto.scanking.mine.databinding.MineItemStationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_MINEACTIVITYSTATION = 1;

  private static final int LAYOUT_MINEFRAGMENTMINE = 2;

  private static final int LAYOUT_MINEITEMSTATION = 3;

  /**
   * Keyed by layout resource id, with the LAYOUT_* codes as values; the capacity of 3 matches the
   * three entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_station, LAYOUT_MINEACTIVITYSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_station, LAYOUT_MINEITEMSTATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 fits exactly the six mappers added below, and the list keeps the order in
    // which they are added.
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0, skips the block and returns null, leaving the layout to another
    // mapper; for example, R.layout.mine_item_station (0x7f0c00b0) gives 3.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the exact "layout/..._0" text for the matched layout, or the case
      // throws IllegalArgumentException instead of building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYSTATION: {
          if ("layout/mine_activity_station_0".equals(tag)) {
            return new MineActivityStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_station is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINE: {
          if ("layout/mine_fragment_mine_0".equals(tag)) {
            return new MineFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEITEMSTATION: {
          if ("layout/mine_item_station_0".equals(tag)) {
            return new MineItemStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_station is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 answer as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing avoids a NullPointerException for unknown tags.
    Integer tmpVal = LayoutTagIds.TAG_TO_LAYOUT_ID.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 to 3.
    String tmpVal = BrIdNames.NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Every path here returns null or throws, because nothing after the tag check builds a binding
    // from several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Names for variable ids 0 to 3, read by convertBrIdToString.
   */
  private static class BrIdNames {
    static final SparseArray<String> NAMES = new SparseArray<String>(4);

    static {
      NAMES.put(0, "_all");
      NAMES.put(1, "bean");
      NAMES.put(2, "info");
      NAMES.put(3, "vm");
    }
  }

  /**
   * The keys must stay identical to the tag strings compared in getDataBinder, or getLayoutId and
   * getDataBinder would disagree.
   */
  private static class LayoutTagIds {
    static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(3);

    static {
      TAG_TO_LAYOUT_ID.put("layout/mine_activity_station_0", com.brareto.scanking.mine.R.layout.mine_activity_station);
      TAG_TO_LAYOUT_ID.put("layout/mine_fragment_mine_0", com.brareto.scanking.mine.R.layout.mine_fragment_mine);
      TAG_TO_LAYOUT_ID.put("layout/mine_item_station_0", com.brareto.scanking.mine.R.layout.mine_item_station);
    }
  }
}
