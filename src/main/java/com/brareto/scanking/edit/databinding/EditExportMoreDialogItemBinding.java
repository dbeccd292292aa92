/*
 * Declares the binding for one entry of the export more dialog: public handles to the icon, the
 * label and the llDelete container, plus the bound ExportMoreDialog.Action. The one- and
 * three-argument inflate shortcuts and the one-argument bind pass the default DataBindingComponent
 * to deprecated overloads. Those overloads resolve the edit_export_more_dialog_item layout.
 * setAction is left to the concrete subclass.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.ui.dialog.ExportMoreDialog;

/**
 * Each instance holds the views of one inflated entry; the action is the only variable it exposes.
 */
public abstract class EditExportMoreDialogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout llDelete;

  @Bindable
  protected ExportMoreDialog.Action mAction;

  /**
   * Views arrive resolved from the layout; the base class reserves _localFieldCount observable
   * slots.
   */
  protected EditExportMoreDialogItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView label, ConstraintLayout llDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.llDelete = llDelete;
  }

  /**
   * Subclasses store the action in mAction; getAction returns it, null before it is set.
   */
  public abstract void setAction(@Nullable ExportMoreDialog.Action action);

  @Nullable
  public ExportMoreDialog.Action getAction() {
    return mAction;
  }

  @NonNull
  public static EditExportMoreDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditExportMoreDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditExportMoreDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditExportMoreDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the entry is added to root; the binding returned is for the inflated
    // entry.
    return ViewDataBinding.<EditExportMoreDialogItemBinding>inflateInternal(inflater, R.layout.edit_export_more_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditExportMoreDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<EditExportMoreDialogItemBinding>inflateInternal(inflater, R.layout.edit_export_more_dialog_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditExportMoreDialogItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (EditExportMoreDialogItemBinding)bind(component, view, R.layout.edit_export_more_dialog_item);
  }
}
