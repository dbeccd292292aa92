/*
 * Gives typed access to the header views of R.layout.home_fragment_home_head_full (a banner, two
 * card and image pairs and a ViewPager) and holds one HomeViewModel variable. The static inflate
 * and bind overloads build an instance from that layout id; the shorter ones supply
 * DataBindingUtil's default component. setVm is implemented by
 * HomeFragmentHomeHeadFullBindingImpl, which marks the binding dirty and rebinds both images.
 */
package com.brareto.scanking.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brareto.scanking.home.R;
import com.brareto.scanking.home.vm.HomeViewModel;
import com.youth.banner.Banner;

public abstract class HomeFragmentHomeHeadFullBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cvBigLeftRoot;

  @NonNull
  public final CardView cvBigRightRoot;

  @NonNull
  public final ImageView ivBigLeft;

  @NonNull
  public final ImageView ivBigRight;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The subclass reads this during each binding pass to reach the two feature LiveData objects;
   * null leaves both icon strings null.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * _localFieldCount reaches the base class; the subclass passes 2, one slot for each observed
   * feature LiveData.
   */
  protected HomeFragmentHomeHeadFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, CardView cvBigLeftRoot, CardView cvBigRightRoot,
      ImageView ivBigLeft, ImageView ivBigRight, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cvBigLeftRoot = cvBigLeftRoot;
    this.cvBigRightRoot = cvBigRightRoot;
    this.ivBigLeft = ivBigLeft;
    this.ivBigRight = ivBigRight;
    this.vpContent = vpContent;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentHomeHeadFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentHomeHeadFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeHeadFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the call below, so only these calls name the layout
    // id.
    return ViewDataBinding.<HomeFragmentHomeHeadFullBinding>inflateInternal(inflater, R.layout.home_fragment_home_head_full, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeHeadFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeHeadFullBinding>inflateInternal(inflater, R.layout.home_fragment_home_head_full, null, false, component);
  }

  public static HomeFragmentHomeHeadFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHomeHeadFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from home_fragment_home_head_full; the result is cast to this type.
    return (HomeFragmentHomeHeadFullBinding)bind(component, view, R.layout.home_fragment_home_head_full);
  }
}
