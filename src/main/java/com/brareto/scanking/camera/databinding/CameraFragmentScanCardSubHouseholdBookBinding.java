/*
 * Declares the typed handle for the household-book scan card layout. Public fields expose its
 * views, two bindable fields hold the function item and the image-list view model, and static
 * factories inflate or bind the layout. Each plain factory supplies DataBindingUtil's default
 * component and forwards to the deprecated overload that takes a component. That overload passes
 * this layout's resource id to the data binding runtime. The item and view model are meant to
 * change through the abstract setters, so the subclass can mark them dirty and schedule a rebind.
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
import com.brareto.scanking.camera.vm.ImageListViewModel;
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

/**
 * Abstract so the view references and variable storage live here, while the subclass decides how
 * variable changes reach the views.
 */
public abstract class CameraFragmentScanCardSubHouseholdBookBinding extends ViewDataBinding {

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
   * Item whose name the subclass writes into the title text; it is read back through getItem and
   * changed through setItem.
   */
  @Bindable
  protected CameraFunctionListBean mItem;

  /**
   * View model supplying the image list and selected image; a null value leaves the count at 0 and
   * makes the import button's flag true.
   */
  @Bindable
  protected ImageListViewModel mVm;

  /**
   * _localFieldCount tells the runtime how many observable slots the subclass tracks; the view
   * arguments arrive already looked up from the inflated hierarchy.
   */
  protected CameraFragmentScanCardSubHouseholdBookBinding(Object _bindingComponent, View _root,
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

  /**
   * Implementations store the value and schedule a rebind; assigning mItem directly would set no
   * dirty bit and leave the views stale.
   */
  public abstract void setItem(@Nullable CameraFunctionListBean item);

  public abstract void setVm(@Nullable ImageListViewModel vm);

  @Nullable
  public CameraFunctionListBean getItem() {
    return mItem;
  }

  @Nullable
  public ImageListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CameraFragmentScanCardSubHouseholdBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentScanCardSubHouseholdBookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentScanCardSubHouseholdBookBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraFragmentScanCardSubHouseholdBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCardSubHouseholdBookBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card_sub_household_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CameraFragmentScanCardSubHouseholdBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentScanCardSubHouseholdBookBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card_sub_household_book, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CameraFragmentScanCardSubHouseholdBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, since the layout id selects which
    // binding is created.
    return (CameraFragmentScanCardSubHouseholdBookBinding)bind(component, view, R.layout.camera_fragment_scan_card_sub_household_book);
  }
}
