/*
 * Declares the typed view holder for the camera_activity_measure_height layout. Its public final
 * fields expose each view that has an ID, the two nested bindings for included layouts, and a
 * bindable CameraViewModel slot. Callers get an instance in one of two ways: an inflate overload
 * inflates the layout and builds the concrete subclass, while bind attaches to a view already
 * inflated from that layout. The abstract constructor receives every view reference in a fixed
 * order and only stores them, so the subclass decides which mapped view goes to which parameter.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.vm.CameraViewModel;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public abstract class CameraActivityMeasureHeightBinding extends ViewDataBinding {
  /**
   * Nested binding for an included layout rather than a plain view; its own views are reached
   * through it, and the subclass hands it in already mapped.
   */
  @NonNull
  public final CameraViewHeightCenterLineBinding centerLine;

  @NonNull
  public final ConstraintLayout clTitleRoot;

  @NonNull
  public final BLConstraintLayout flTakePhoto;

  @NonNull
  public final CameraViewHeightGuideBinding guide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutEditHeight;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final BLTextView tvBtmTipDesc;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final BLTextView tvHeight;

  @NonNull
  public final BLView vFocusFailView;

  @NonNull
  public final BLView vFocusSuccessView;

  @NonNull
  public final BLFrameLayout vFocusView;

  @NonNull
  public final View vTouchProcess;

  @NonNull
  public final BLView view1;

  @NonNull
  public final BLView view2;

  @NonNull
  public final ImageView viewBtmTipShape;

  /**
   * Holds the last value passed to setVm, which getVm returns as-is; it is null until setVm is
   * first called.
   */
  @Bindable
  protected CameraViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The remaining
   * arguments are stored unchanged, so their order must match the order in which the subclass
   * passes the mapped views.
   */
  protected CameraActivityMeasureHeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraViewHeightCenterLineBinding centerLine,
      ConstraintLayout clTitleRoot, BLConstraintLayout flTakePhoto, CameraViewHeightGuideBinding guide,
      ImageView ivClose, LinearLayout layoutEditHeight, PreviewView previewView,
      BLTextView tvBtmTipDesc, TextView tvGoBack, BLTextView tvHeight, BLView vFocusFailView,
      BLView vFocusSuccessView, BLFrameLayout vFocusView, View vTouchProcess, BLView view1,
      BLView view2, ImageView viewBtmTipShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLine = centerLine;
    this.clTitleRoot = clTitleRoot;
    this.flTakePhoto = flTakePhoto;
    this.guide = guide;
    this.ivClose = ivClose;
    this.layoutEditHeight = layoutEditHeight;
    this.previewView = previewView;
    this.tvBtmTipDesc = tvBtmTipDesc;
    this.tvGoBack = tvGoBack;
    this.tvHeight = tvHeight;
    this.vFocusFailView = vFocusFailView;
    this.vFocusSuccessView = vFocusSuccessView;
    this.vFocusView = vFocusView;
    this.vTouchProcess = vTouchProcess;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBtmTipShape = viewBtmTipShape;
  }

  public abstract void setVm(@Nullable CameraViewModel vm);

  @Nullable
  public CameraViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CameraActivityMeasureHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraActivityMeasureHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes no parent and attachToRoot false, so no parent layout
    // params are applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraActivityMeasureHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.camera_activity_measure_height and returns the binding
    // created for it; with attachToRoot true the new root is also added to root.
    return ViewDataBinding.<CameraActivityMeasureHeightBinding>inflateInternal(inflater, R.layout.camera_activity_measure_height, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraActivityMeasureHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraActivityMeasureHeightBinding>inflateInternal(inflater, R.layout.camera_activity_measure_height, null, false, component);
  }

  public static CameraActivityMeasureHeightBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout, because the overload below casts the
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityMeasureHeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CameraActivityMeasureHeightBinding)bind(component, view, R.layout.camera_activity_measure_height);
  }
}
