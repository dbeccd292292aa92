/*
 * Gives typed, non-null access to the views of camera_fragment_scan_count_sub_ai and holds two
 * bindable variables: item, a CameraFunctionListBean, and vm, a SingleImageEditViewModel. The
 * static inflate and bind overloads supply the default component when none is given. They end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Views are fixed
 * at construction. Both variables are written by the subclass setters and read back by the
 * getters, which return null until a setter has run.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.vm.SingleImageEditViewModel;
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean;
import com.noober.background.view.BLFrameLayout;

/**
 * <code>camera_fragment_scan_count_sub_ai.xml</code> 对应的DataBinding，由DataBinding自动生成。
 * 定义了包括View变量在内的相关信息，可直接用于View引用。
 * 同源的实现类为{@link CameraFragmentScanCountSubAiBindingImpl}
 *
 */
public abstract class CameraFragmentScanCountSubAiBinding extends ViewDataBinding {
  @NonNull
  public final BLFrameLayout flTakePhoto;

  @NonNull
  public final Space spaceFunctionArea;

  @NonNull
  public final Space spacePreviewArea;

  @NonNull
  public final Space spaceTabArea;

  @NonNull
  public final Space spaceTitleArea;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvImportPic;

  @Bindable
  protected CameraFunctionListBean mItem;

  @Bindable
  protected SingleImageEditViewModel mVm;

  /**
   * Stores the views the subclass has already found. _localFieldCount goes to ViewDataBinding to
   * size its table of observed fields.
   */
  protected CameraFragmentScanCountSubAiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLFrameLayout flTakePhoto, Space spaceFunctionArea,
      Space spacePreviewArea, Space spaceTabArea, Space spaceTitleArea, TextView tvGoBack,
      TextView tvImportPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTakePhoto = flTakePhoto;
    this.spaceFunctionArea = spaceFunctionArea;
    this.spacePreviewArea = spacePreviewArea;
    this.spaceTabArea = spaceTabArea;
    this.spaceTitleArea = spaceTitleArea;
    this.tvGoBack = tvGoBack;
    this.tvImportPic = tvImportPic;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static CameraFragmentScanCountSubAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CameraFragmentScanCountSubAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  @NonNull
  public static CameraFragmentScanCountSubAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, with the layout id fixed to
   * camera_fragment_scan_count_sub_ai.
   */
  @NonNull
  @Deprecated
  public static CameraFragmentScanCountSubAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCountSubAiBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_count_sub_ai, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCountSubAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCountSubAiBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_count_sub_ai, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCountSubAiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class registered for this layout id, and the result is cast to
    // this type.
    return (CameraFragmentScanCountSubAiBinding)bind(component, view, R.layout.camera_fragment_scan_count_sub_ai);
  }

  @Nullable
  public CameraFunctionListBean getItem() {
    return mItem;
  }

  @Nullable
  public SingleImageEditViewModel getVm() {
    return mVm;
  }

  /**
   * Whether a new item reaches the views, and when, is decided by the subclass.
   */
  public abstract void setItem(@Nullable CameraFunctionListBean item);

  /**
   * Like setItem, this is abstract; the subclass chooses whether a new model schedules a rebind.
   */
  public abstract void setVm(@Nullable SingleImageEditViewModel vm);
}
