/*
 * Typed view holder for the camera_dialog_all_function layout, exposing its close icon and its
 * content RecyclerView. The inflate overloads inflate the layout and build its binding, while bind
 * attaches to a root already inflated from that layout. No bindable variables are declared, so the
 * binding only carries view references.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.scanking.camera.R;

public abstract class CameraDialogAllFunctionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Only stores the two views, in the order the subclass passes them.
   */
  protected CameraDialogAllFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvContent = rvContent;
  }

  @NonNull
  public static CameraDialogAllFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraDialogAllFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraDialogAllFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraDialogAllFunctionBinding>inflateInternal(inflater, R.layout.camera_dialog_all_function, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraDialogAllFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; null and false leave the root
    // detached.
    return ViewDataBinding.<CameraDialogAllFunctionBinding>inflateInternal(inflater, R.layout.camera_dialog_all_function, null, false, component);
  }

  public static CameraDialogAllFunctionBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraDialogAllFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraDialogAllFunctionBinding)bind(component, view, R.layout.camera_dialog_all_function);
  }
}
