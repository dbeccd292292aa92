/*
 * Gives typed access to R.layout.home_fragment_home_head_small, whose only bound view is the
 * ViewPager vpContent, and declares no binding variables. The static inflate and bind overloads
 * create an instance from that layout id; the shorter ones supply DataBindingUtil's default
 * component.
 */
package com.brareto.scanking.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brareto.scanking.home.R;

public abstract class HomeFragmentHomeHeadSmallBinding extends ViewDataBinding {
  /**
   * Also the layout root: the subclass takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final ViewPager vpContent;

  protected HomeFragmentHomeHeadSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpContent = vpContent;
  }

  @NonNull
  public static HomeFragmentHomeHeadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentHomeHeadSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeHeadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeHeadSmallBinding>inflateInternal(inflater, R.layout.home_fragment_home_head_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeHeadSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<HomeFragmentHomeHeadSmallBinding>inflateInternal(inflater, R.layout.home_fragment_home_head_small, null, false, component);
  }

  public static HomeFragmentHomeHeadSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHomeHeadSmallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed must be the ViewPager root inflated from this layout.
    return (HomeFragmentHomeHeadSmallBinding)bind(component, view, R.layout.home_fragment_home_head_small);
  }
}
