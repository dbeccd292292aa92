/*
 * Abstract holder for an image item in the export layout. It exposes a single image view and two
 * bindable variables, an image url and an ExportViewModel, whose setters are left abstract for the
 * concrete binding. Static helpers inflate or bind R.layout.edit_export_item_image.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.ExportViewModel;

public abstract class EditExportItemImageBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  /**
   * Holds the last url stored; getUrl returns it as is, possibly null.
   */
  @Bindable
  protected String mUrl;

  @Bindable
  protected ExportViewModel mVm;

  /**
   * The single image view is fixed at construction from the mapped bindings.
   */
  protected EditExportItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  /**
   * Like setUrl, this is left to the concrete binding; getVm returns whatever was last stored in
   * mVm.
   */
  public abstract void setVm(@Nullable ExportViewModel vm);

  @Nullable
  public ExportViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditExportItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditExportItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditExportItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditExportItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_export_item_image and returns the binding tied to its root.
    return ViewDataBinding.<EditExportItemImageBinding>inflateInternal(inflater, R.layout.edit_export_item_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditExportItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditExportItemImageBinding>inflateInternal(inflater, R.layout.edit_export_item_image, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EditExportItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from edit_export_item_image.
    return (EditExportItemImageBinding)bind(component, view, R.layout.edit_export_item_image);
  }
}
