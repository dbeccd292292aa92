/*
 * Gives typed access to the views of R.layout.home_fragment_home and holds one HomeViewModel
 * variable. The static factories create an instance by inflating that layout or by binding a view
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overloads that take one, which pass the layout id to
 * ViewDataBinding.inflateInternal or bind. The constructor only stores the views it is given.
 * setVm is left to HomeFragmentHomeBindingImpl, which decides whether a new view model causes a
 * rebind.
 */
package com.brareto.scanking.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brareto.scanking.home.R;
import com.brareto.scanking.home.vm.HomeViewModel;

public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flFullRoot;

  @NonNull
  public final FrameLayout flSmallRoot;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final RecyclerView rvHistoryContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final View vStatusBar;

  /**
   * Backing field for the vm variable; getVm returns it and the subclass's setVm writes it, so it
   * is null until setVm is called.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * _localFieldCount goes to the base class as the number of observed fields; the view arguments
   * arrive already cast from the mapped view array.
   */
  protected HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout flFullRoot, FrameLayout flSmallRoot, ImageView ivVip,
      View layoutEmpty, RecyclerView rvHistoryContent, Toolbar toolbar, TextView tvHomeTitle,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flFullRoot = flFullRoot;
    this.flSmallRoot = flSmallRoot;
    this.ivVip = ivVip;
    this.layoutEmpty = layoutEmpty;
    this.rvHistoryContent = rvHistoryContent;
    this.toolbar = toolbar;
    this.tvHomeTitle = tvHomeTitle;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; attachToRoot true adds the
    // inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent and the
    // caller must add it to a container itself.
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, null, false, component);
  }

  public static HomeFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from home_fragment_home; the base bind call returns a ViewDataBinding
    // that is cast to this type.
    return (HomeFragmentHomeBinding)bind(component, view, R.layout.home_fragment_home);
  }
}
