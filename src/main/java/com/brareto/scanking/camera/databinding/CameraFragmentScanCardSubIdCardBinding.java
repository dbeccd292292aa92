/*
 * Declares the typed handle for the ID-card scan card layout. Public fields expose its views,
 * bindable fields hold the function item and the ID-card view model, and static factories inflate
 * or bind the layout. The plain factories supply DataBindingUtil's default component and forward
 * to the deprecated overloads, which hand this layout's resource id to the data binding runtime.
 * The item and view model are meant to change through the abstract setters, which the subclass
 * uses to mark them dirty and schedule a rebind.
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
import com.brareto.scanking.camera.vm.IdCardViewModel;
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

/**
 * Holds the view references and variable storage; how changes reach the views is left to the
 * subclass.
 */
public abstract class CameraFragmentScanCardSubIdCardBinding extends ViewDataBinding {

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

  /**
   * The subclass passes it a visibility flag derived from the card side the view model reports.
   */
  @NonNull
  public final BLTextView tvRetake;

  @Bindable
  protected CameraFunctionListBean mItem;

  /**
   * A null view model leaves the card side null, so the retake button's flag is false.
   */
  @Bindable
  protected IdCardViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the subclass passes
   * one, for the card side.
   */
  protected CameraFragmentScanCardSubIdCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLFrameLayout flTakePhoto, Space spaceFunctionArea,
      Space spacePreviewArea, Space spaceTabArea, Space spaceTitleArea, TextView tvGoBack,
      TextView tvImportPic, BLTextView tvRetake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTakePhoto = flTakePhoto;
    this.spaceFunctionArea = spaceFunctionArea;
    this.spacePreviewArea = spacePreviewArea;
    this.spaceTabArea = spaceTabArea;
    this.spaceTitleArea = spaceTitleArea;
    this.tvGoBack = tvGoBack;
    this.tvImportPic = tvImportPic;
    this.tvRetake = tvRetake;
  }

  public abstract void setItem(@Nullable CameraFunctionListBean item);

  public abstract void setVm(@Nullable IdCardViewModel vm);

  @Nullable
  public CameraFunctionListBean getItem() {
    return mItem;
  }

  @Nullable
  public IdCardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CameraFragmentScanCardSubIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentScanCardSubIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentScanCardSubIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFragmentScanCardSubIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCardSubIdCardBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card_sub_id_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CameraFragmentScanCardSubIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCardSubIdCardBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card_sub_id_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CameraFragmentScanCardSubIdCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, whose id selects the binding created.
    return (CameraFragmentScanCardSubIdCardBinding)bind(component, view, R.layout.camera_fragment_scan_card_sub_id_card);
  }
}
