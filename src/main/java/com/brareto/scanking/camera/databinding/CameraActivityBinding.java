/*
 * Holds typed references to the views of the camera_activity layout and one bindable
 * CameraViewModel variable, on top of the AndroidX ViewDataBinding base class. The static inflate
 * and bind factories create the concrete binding, either from a LayoutInflater or from a view that
 * is already inflated. All of them hand R.layout.camera_activity to ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil's default component. Subclasses implement
 * setVm, which has to store the model in mVm so that getVm and the binding expressions can see it.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.ui.widget.CameraTabView;
import com.brareto.scanking.camera.vm.CameraViewModel;
import com.brareto.ui.widget.ScrollableViewPager;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;

/**
 * Each view field is assigned exactly once, in the constructor, from views found in the inflated
 * layout.
 */
public abstract class CameraActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlashBtn;

  @NonNull
  public final ImageView ivPhotoSaveAnim;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Space spaceSubFunctionArea;

  @NonNull
  public final Space spaceTakePhotoBtnArea;

  @NonNull
  public final CameraTabView tabRoot;

  @NonNull
  public final TextView tvAllFunction;

  @NonNull
  public final View vFlashAnim;

  @NonNull
  public final BLView vFocusFailView;

  @NonNull
  public final BLView vFocusSuccessView;

  @NonNull
  public final BLFrameLayout vFocusView;

  @NonNull
  public final View vTouchProcess;

  @NonNull
  public final ScrollableViewPager vpSubRoot;

  /**
   * Current view model. The subclass's setVm writes it and getVm reads it; it stays null until a
   * model is set.
   */
  @Bindable
  protected CameraViewModel mVm;

  /**
   * Receives views the subclass has already looked up. _localFieldCount goes to the base class as
   * the number of observable fields that the subclass tracks.
   */
  protected CameraActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleRoot, ImageView ivBack, ImageView ivFlashBtn, ImageView ivPhotoSaveAnim,
      PreviewView previewView, Space spaceSubFunctionArea, Space spaceTakePhotoBtnArea,
      CameraTabView tabRoot, TextView tvAllFunction, View vFlashAnim, BLView vFocusFailView,
      BLView vFocusSuccessView, BLFrameLayout vFocusView, View vTouchProcess,
      ScrollableViewPager vpSubRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleRoot = clTitleRoot;
    this.ivBack = ivBack;
    this.ivFlashBtn = ivFlashBtn;
    this.ivPhotoSaveAnim = ivPhotoSaveAnim;
    this.previewView = previewView;
    this.spaceSubFunctionArea = spaceSubFunctionArea;
    this.spaceTakePhotoBtnArea = spaceTakePhotoBtnArea;
    this.tabRoot = tabRoot;
    this.tvAllFunction = tvAllFunction;
    this.vFlashAnim = vFlashAnim;
    this.vFocusFailView = vFocusFailView;
    this.vFocusSuccessView = vFocusSuccessView;
    this.vFocusView = vFocusView;
    this.vTouchProcess = vTouchProcess;
    this.vpSubRoot = vpSubRoot;
  }

  /**
   * The implementation stores vm in mVm, marks it dirty and requests a rebind, so the expressions
   * are evaluated again.
   */
  public abstract void setVm(@Nullable CameraViewModel vm);

  @Nullable
  public CameraViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only if attachToRoot is set, and
    // returns the binding created for that layout.
    return ViewDataBinding.<CameraActivityBinding>inflateInternal(inflater, R.layout.camera_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached to any container.
    return ViewDataBinding.<CameraActivityBinding>inflateInternal(inflater, R.layout.camera_activity, null, false, component);
  }

  public static CameraActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects that view to come from
    // camera_activity.
    return (CameraActivityBinding)bind(component, view, R.layout.camera_activity);
  }
}
