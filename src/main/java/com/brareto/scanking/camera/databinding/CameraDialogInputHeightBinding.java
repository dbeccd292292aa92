/*
 * Typed view holder for the camera_dialog_input_height layout: a title, a close button, cancel and
 * post buttons, an editable input field and a unit label. Instances come from the inflate
 * overloads, which inflate the layout and build the binding, or from bind on a root already
 * inflated from it. No bindable variables exist, so the input text is read and written directly
 * through etInput.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;

public abstract class CameraDialogInputHeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnPost;

  /**
   * No binding expression writes to this field, so its content changes only through the user or
   * direct calls on the view.
   */
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in the order the subclass passes them. Because four of them are TextViews, a
   * wrong order would silently assign the wrong widget to a field of the same type.
   */
  protected CameraDialogInputHeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, AppCompatImageView btnClose, TextView btnPost,
      AppCompatEditText etInput, TextView tvCm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnPost = btnPost;
    this.etInput = etInput;
    this.tvCm = tvCm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CameraDialogInputHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraDialogInputHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraDialogInputHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraDialogInputHeightBinding>inflateInternal(inflater, R.layout.camera_dialog_input_height, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraDialogInputHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root detached.
    return ViewDataBinding.<CameraDialogInputHeightBinding>inflateInternal(inflater, R.layout.camera_dialog_input_height, null, false, component);
  }

  public static CameraDialogInputHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraDialogInputHeightBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from camera_dialog_input_height.
    return (CameraDialogInputHeightBinding)bind(component, view, R.layout.camera_dialog_input_height);
  }
}
