package com.brareto.scanking.home.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one feature in the home header grid: icon feeds the image and title the text.
 */
public abstract class HomeItemHomeHeadFunctionBitBinding extends ViewDataBinding {
  @Bindable
  protected String mIcon;

  @Bindable
  protected String mTitle;

  protected HomeItemHomeHeadFunctionBitBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(@Nullable String icon);

  @Nullable
  public String getIcon() {
    return mIcon;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
