/*
 * Gives typed access to the empty camera page layout. inflate creates it from
 * R.layout.camera_fragment_empty, and bind attaches to an already inflated view, both using the
 * default binding component.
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
 * The empty page: no views, no variables.
 */
public abstract class CameraFragmentEmptyBinding extends ViewDataBinding {
  protected CameraFragmentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CameraFragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CameraFragmentEmptyBinding>inflateInternal(inflater, R.layout.camera_fragment_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CameraFragmentEmptyBinding bind(@NonNull View view) {
    // The layout id is passed along so the binding is looked up for camera_fragment_empty, then
    // cast to this type.
    return (CameraFragmentEmptyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_fragment_empty);
  }
}
