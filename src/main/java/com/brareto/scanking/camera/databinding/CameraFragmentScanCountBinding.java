/*
 * Gives typed, non-null access to the views of the camera_fragment_scan_count layout and holds the
 * bindable vm variable. Every static inflate and bind overload fills in the library's default
 * component when none is given. Each then ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, so the concrete class the library maps to that id
 * builds the object. View fields are set once in the constructor. mVm is written by the subclass's
 * setVm and read back by getVm.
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
import com.brareto.scanking.camera.vm.ScanCountViewModel;

/**
 * <code>camera_fragment_scan_count.xml</code> 对应的DataBinding，由DataBinding自动生成。
 * 定义了包括View变量在内的相关信息，可直接用于View引用。
 * 同源的实现类为{@link CameraFragmentScanCountBindingImpl}
 *
 */
public abstract class CameraFragmentScanCountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSubFunctionHintRoot;

  @NonNull
  public final FrameLayout flSubFunctionRoot;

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

  @Bindable
  protected ScanCountViewModel mVm;

  /**
   * Receives the views the subclass has already located and stores them unchanged.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected CameraFragmentScanCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSubFunctionHintRoot, FrameLayout flSubFunctionRoot,
      RecyclerView rvSubFunctionRoot, Space spaceFunctionArea, Space spacePreviewArea,
      Space spaceTabArea, Space spaceTitleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSubFunctionHintRoot = flSubFunctionHintRoot;
    this.flSubFunctionRoot = flSubFunctionRoot;
    this.rvSubFunctionRoot = rvSubFunctionRoot;
    this.spaceFunctionArea = spaceFunctionArea;
    this.spacePreviewArea = spacePreviewArea;
    this.spaceTabArea = spaceTabArea;
    this.spaceTitleArea = spaceTitleArea;
  }

  /**
   * Inflates a fresh copy of the layout. When attachToRoot is true the new root is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static CameraFragmentScanCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static CameraFragmentScanCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  @NonNull
  public static CameraFragmentScanCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the inflate overloads. The layout id is fixed, so only the parent, the
   * attach flag and the component vary.
   */
  @NonNull
  @Deprecated
  public static CameraFragmentScanCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCountBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_count, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCountBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_count, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for this layout id, and the result
    // is cast to this type.
    return (CameraFragmentScanCountBinding)bind(component, view, R.layout.camera_fragment_scan_count);
  }

  /**
   * Returns null until setVm has been called.
   */
  @Nullable
  public ScanCountViewModel getVm() {
    return mVm;
  }

  /**
   * Subclasses decide whether assigning a model marks bindings dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable ScanCountViewModel vm);
}
