/*
 * Declares typed fields for the main screen layout: the fragment container, the tab bar root, the
 * home and mine tab rows, the camera view and a bindable MainTabViewModel slot. The static inflate
 * and bind overloads all reach ViewDataBinding with the main_activity_main layout id, using the
 * default component unless one is supplied. The subclass's setVm stores the view model in the
 * protected mVm field and schedules the rebind that reads it; getVm simply returns that field.
 */
package com.brareto.scanking.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brareto.scanking.main.R;
import com.brareto.scanking.main.vm.MainTabViewModel;

/**
 * This class holds all View Bindings for {@link MainActivityMainBindingImpl}
 */
@SuppressWarnings("unchecked")
public abstract class MainActivityMainBinding extends ViewDataBinding {

  public final ConstraintLayout clTabRoot;

  public final FragmentContainerView fcvContent;

  public final LinearLayout tvTabHome;

  public final LinearLayout tvTabMine;

  public final View vTabCamera;

  /**
   * Written only through setVm in the implementation; reading or writing it directly does not
   * trigger a rebind.
   */
  @Bindable
  protected MainTabViewModel mVm;

  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTabRoot, FragmentContainerView fcvContent, LinearLayout tvTabHome,
      LinearLayout tvTabMine, View vTabCamera) {
    // The base constructor runs first and receives the observed local field count, which the
    // subclass passes as 1 for the tab LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTabRoot = clTabRoot;
    this.fcvContent = fcvContent;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
    this.vTabCamera = vTabCamera;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must attach.
    return inflate(inflater, null, false, component);
  }

  /**
   * An implementation has to store the model in mVm and request a rebind, or the tab views keep
   * their previous look.
   */
  public abstract void setVm(@Nullable MainTabViewModel vm);

  @Nullable
  public MainTabViewModel getVm() {
    // Null until setVm has been called with a model.
    return mVm;
  }
}
