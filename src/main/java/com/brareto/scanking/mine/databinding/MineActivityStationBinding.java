/*
 * Abstract typed handle for the mine_activity_station layout, giving its RecyclerView and the
 * included title-bar binding as final fields set once in the constructor. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.mine_activity_station. The shorter forms only fill in
 * DataBindingUtil.getDefaultComponent(), and the mapper picks the concrete subclass from the root
 * view's tag.
 */
package com.brareto.scanking.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.scanking.common.databinding.CommonLayoutTitlebarBinding;
import com.brareto.scanking.mine.R;

public abstract class MineActivityStationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CommonLayoutTitlebarBinding titleBar;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, for the title bar.
   */
  protected MineActivityStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, CommonLayoutTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.titleBar = titleBar;
  }

  @NonNull
  public static MineActivityStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityStationBinding>inflateInternal(inflater, R.layout.mine_activity_station, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached to anything, so the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<MineActivityStationBinding>inflateInternal(inflater, R.layout.mine_activity_station, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's tag resolves to this layout; any other tag makes the
    // mapper throw first.
    return (MineActivityStationBinding)bind(component, view, R.layout.mine_activity_station);
  }
}
