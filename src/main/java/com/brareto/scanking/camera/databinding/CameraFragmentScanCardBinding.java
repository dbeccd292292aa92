/*
 * Declares the seven mapped views and the single bindable ScanCardViewModel slot of the
 * camera_fragment_scan_card layout, along with static entry points that inflate the layout or bind
 * an existing view tree. The non-deprecated overloads fetch DataBindingUtil's default component
 * and forward it to the deprecated ones, which hand the layout id to ViewDataBinding. getVm
 * returns the value the subclass's setVm last stored, or null before any call.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.vm.ScanCardViewModel;
/**
 * The card-scan page: the sub-function list, its guide and the sub-function page; vm is the ScanCardViewModel.
 */
public abstract class CameraFragmentScanCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flScanCardSubFunctionHintRoot;

  @NonNull
  public final FrameLayout flCardSubFunctionRoot;

  @NonNull
  public final RecyclerView rvSubFunctionRoot;

  @NonNull
  public final Space spaceFunctionArea;

  @NonNull
  public final Space spacePreviewArea;

  @NonNull
  public final Space spaceTabArea;

  @NonNull
  public final Space spaceTitleArea;
  /**
   * Holds the model passed to setVm and is null until then.
   */
  @Bindable
  protected ScanCardViewModel mVm;
  /**
   * Each view argument is stored in a final field, so the view references never change for the
   * life of the binding.
   */
  protected CameraFragmentScanCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flScanCardSubFunctionHintRoot, FrameLayout flCardSubFunctionRoot,
      RecyclerView rvSubFunctionRoot, Space spaceFunctionArea, Space spacePreviewArea,
      Space spaceTabArea, Space spaceTitleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flScanCardSubFunctionHintRoot = flScanCardSubFunctionHintRoot;
    this.flCardSubFunctionRoot = flCardSubFunctionRoot;
    this.rvSubFunctionRoot = rvSubFunctionRoot;
    this.spaceFunctionArea = spaceFunctionArea;
    this.spacePreviewArea = spacePreviewArea;
    this.spaceTabArea = spaceTabArea;
    this.spaceTitleArea = spaceTitleArea;
  }
  @NonNull
  public static CameraFragmentScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CameraFragmentScanCardBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated camera_fragment_scan_card tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding type to build, which is why the result can
    // be typed as this class.
    return ViewDataBinding.<CameraFragmentScanCardBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCardBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CameraFragmentScanCardBinding)bind(component, view, R.layout.camera_fragment_scan_card);
  }

  @Nullable
  public ScanCardViewModel getVm() {
    return mVm;
  }
  /**
   * The subclass stores vm, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable ScanCardViewModel vm);
}
