/*
 * Gives typed, non-null access to the eleven views of the camera_fragment_scan_multi layout. It
 * holds two bindable variables, cameraVm (a CameraViewModel) and vm (a BatchEditViewModel). The
 * static inflate and bind overloads fill in the library's default component when none is given.
 * They end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, so
 * the class registered for that id builds the object. View fields are fixed in the constructor.
 * Both variables are written only through the subclass's abstract setters and read back by the
 * getters, which return null until a setter has run.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.vm.BatchEditViewModel;
import com.brareto.scanking.camera.vm.CameraViewModel;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

/**
 * <code>camera_fragment_scan_multi.xml</code> 对应的DataBinding，由DataBinding自动生成。
 * 定义了包括View变量在内的相关信息，可直接用于View引用。
 * 同源的实现类为{@link CameraFragmentScanMultiBindingImpl}
 *
 */
public abstract class CameraFragmentScanMultiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGuideRoot;

  @NonNull
  public final BLFrameLayout flTakePhoto;

  @NonNull
  public final CardView ivAllImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Space spaceFunctionArea;

  @NonNull
  public final Space spacePreviewArea;

  @NonNull
  public final Space spaceTabArea;

  @NonNull
  public final Space spaceTitleArea;

  @NonNull
  public final BLTextView tvCount;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvImportPic;

  @Bindable
  protected CameraViewModel mCameraVm;

  @Bindable
  protected BatchEditViewModel mVm;

  /**
   * Stores the views the subclass has already located, in argument order. _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  protected CameraFragmentScanMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flGuideRoot, BLFrameLayout flTakePhoto,
      CardView ivAllImage, ImageView ivMore, Space spaceFunctionArea, Space spacePreviewArea,
      Space spaceTabArea, Space spaceTitleArea, BLTextView tvCount, TextView tvGoBack,
      TextView tvImportPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGuideRoot = flGuideRoot;
    this.flTakePhoto = flTakePhoto;
    this.ivAllImage = ivAllImage;
    this.ivMore = ivMore;
    this.spaceFunctionArea = spaceFunctionArea;
    this.spacePreviewArea = spacePreviewArea;
    this.spaceTabArea = spaceTabArea;
    this.spaceTitleArea = spaceTitleArea;
    this.tvCount = tvCount;
    this.tvGoBack = tvGoBack;
    this.tvImportPic = tvImportPic;
  }

  /**
   * When attachToRoot is true the new root is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static CameraFragmentScanMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static CameraFragmentScanMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new copy.
   */
  @NonNull
  public static CameraFragmentScanMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the inflate overloads. The layout id is fixed, so only the parent, the
   * attach flag and the component vary.
   */
  @NonNull
  @Deprecated
  public static CameraFragmentScanMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanMultiBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_multi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanMultiBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_multi, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanMultiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class registered for this layout id, and the result is cast
    // to this type.
    return (CameraFragmentScanMultiBinding)bind(component, view, R.layout.camera_fragment_scan_multi);
  }

  /**
   * Returns null until setCameraVm has been called.
   */
  @Nullable
  public CameraViewModel getCameraVm() {
    return mCameraVm;
  }

  /**
   * Returns null until setVm has been called.
   */
  @Nullable
  public BatchEditViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass decides whether assigning either model marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setCameraVm(@Nullable CameraViewModel cameraVm);

  public abstract void setVm(@Nullable BatchEditViewModel vm);
}
