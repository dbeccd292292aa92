/*
 * Declares the page binding's one view field, rvContent, and static bind methods that attach a
 * binding to a view already inflated from home_view_home_head_function_bit_group.
 */
package com.brareto.scanking.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.scanking.home.R;

/**
 * Binding for one page of the home header grid. Its only view is the root RecyclerView, and it has
 * no variables.
 */
public abstract class HomeViewHomeHeadFunctionBitGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  protected HomeViewHomeHeadFunctionBitGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  /**
   * Uses the default component registered with DataBindingUtil.
   */
  public static HomeViewHomeHeadFunctionBitGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeViewHomeHeadFunctionBitGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding comes from the registered mappers by layout id; the cast holds only when they
    // return this layout's binding class.
    return (HomeViewHomeHeadFunctionBitGroupBinding)bind(component, view, R.layout.home_view_home_head_function_bit_group);
  }
}
