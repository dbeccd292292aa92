/*
 * Gives typed, non-null handles to the views of the camera_fragment_scan_card_sub_vehicle_license
 * layout and holds its two bindable variables, a MultiImageEditViewModel2 and a
 * CameraFunctionListBean. Instances come only from the static inflate and bind methods, which go
 * through ViewDataBinding to build the concrete subclass implementing setVm and setItem. The
 * constructor just keeps the views that subclass extracted. Callers create the binding, then set
 * vm and item, and the views follow on the next binding pass.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brareto.scanking.camera.vm.MultiImageEditViewModel2;
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

/**
 * The getters here only return the stored fields. The setters are abstract because they must also
 * set dirty bits and request a rebind, which the subclass does.
 */
public abstract class CameraFragmentScanCardSubVehicleLicenseBinding extends ViewDataBinding {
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

  /**
   * Changed through setVm in the subclass. Writing the field directly would skip the dirty bit,
   * and the views would keep showing the old model.
   */
  @Bindable
  protected MultiImageEditViewModel2 mVm;

  @Bindable
  protected CameraFunctionListBean mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. It goes to
   * ViewDataBinding together with the root view.
   */
  protected CameraFragmentScanCardSubVehicleLicenseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLFrameLayout flTakePhoto, CardView ivAllImage, ImageView ivMore,
      Space spaceFunctionArea, Space spacePreviewArea, Space spaceTabArea, Space spaceTitleArea,
      BLTextView tvCount, TextView tvGoBack, TextView tvImportPic) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setVm(@Nullable MultiImageEditViewModel2 vm);

  @Nullable
  public MultiImageEditViewModel2 getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable CameraFunctionListBean item);

  @Nullable
  public CameraFunctionListBean getItem() {
    return mItem;
  }

  @NonNull
  public static CameraFragmentScanCardSubVehicleLicenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and delegates to the overload that takes one,
    // keeping root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCardSubVehicleLicenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is
    // returned without a parent.
    return ViewDataBinding.<CameraFragmentScanCardSubVehicleLicenseBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card_sub_vehicle_license, root, attachToRoot, component);
  }

  @NonNull
  public static CameraFragmentScanCardSubVehicleLicenseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentScanCardSubVehicleLicenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and the caller must place the returned root itself.
    return ViewDataBinding.<CameraFragmentScanCardSubVehicleLicenseBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card_sub_vehicle_license, null, false, component);
  }

  public static CameraFragmentScanCardSubVehicleLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFragmentScanCardSubVehicleLicenseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the camera_fragment_scan_card_sub_vehicle_license layout for the
    // lookup to yield this binding type.
    return (CameraFragmentScanCardSubVehicleLicenseBinding)bind(component, view, R.layout.camera_fragment_scan_card_sub_vehicle_license);
  }
}
