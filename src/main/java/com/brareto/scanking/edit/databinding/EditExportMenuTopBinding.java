/*
 * Declares the top export menu's binding: public handles to the back and more icons, the
 * cancel-select text and the title, plus the bound ExportViewModel. The inflate and bind shortcuts
 * pass the default DataBindingComponent to deprecated overloads, which resolve the
 * edit_export_menu_top layout. The concrete subclass implements setVm and applies the model to the
 * views.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.ExportViewModel;

public abstract class EditExportMenuTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnCancelSelect;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ExportViewModel mVm;

  /**
   * The views come in resolved; _localFieldCount tells the base class how many observable slots to
   * reserve.
   */
  protected EditExportMenuTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, TextView btnCancelSelect, AppCompatImageView btnMore,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCancelSelect = btnCancelSelect;
    this.btnMore = btnMore;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable ExportViewModel vm);

  /**
   * Returns the model last passed to setVm, or null before any call.
   */
  @Nullable
  public ExportViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditExportMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditExportMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditExportMenuTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditExportMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here with the edit_export_menu_top layout.
    return ViewDataBinding.<EditExportMenuTopBinding>inflateInternal(inflater, R.layout.edit_export_menu_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditExportMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditExportMenuTopBinding>inflateInternal(inflater, R.layout.edit_export_menu_top, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditExportMenuTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an already inflated view of this layout.
    return (EditExportMenuTopBinding)bind(component, view, R.layout.edit_export_menu_top);
  }
}
