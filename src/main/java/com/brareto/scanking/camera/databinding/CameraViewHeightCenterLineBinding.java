/*
 * Declares the single mapped text view of camera_view_height_center_line and two static entry
 * points. Both pass DataBindingUtil's default component and this layout id straight to
 * ViewDataBinding.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;

/**
 * The measure-height aiming line and its text.
 */
public abstract class CameraViewHeightCenterLineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLineDesc;

  /**
   * tvLineDesc is fixed for the binding's lifetime. No bindable variables are declared here, so
   * there are no getters or setters.
   */
  protected CameraViewHeightCenterLineBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvLineDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLineDesc = tvLineDesc;
  }

  @NonNull
  public static CameraViewHeightCenterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root.
    return ViewDataBinding.<CameraViewHeightCenterLineBinding>inflateInternal(inflater, R.layout.camera_view_height_center_line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CameraViewHeightCenterLineBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated camera_view_height_center_line tree.
    return (CameraViewHeightCenterLineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_view_height_center_line);
  }
}
