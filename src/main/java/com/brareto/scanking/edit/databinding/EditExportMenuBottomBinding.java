/*
 * Declares the bottom export menu's binding: public handles to the delete, export, save, share and
 * confirm controls, the menu container and a label, plus the bound ExportViewModel. Every static
 * inflate and bind shortcut ends in the four-argument inflate or the two-argument bind. Those
 * resolve the edit_export_menu_bottom layout and return it as this type. The concrete subclass
 * supplies setVm and the rebinding.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.ExportViewModel;

public abstract class EditExportMenuBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnExportPDF;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final CardView btnSure;

  @NonNull
  public final LinearLayout menuList;

  @NonNull
  public final TextView tvLabel;

  @Bindable
  protected ExportViewModel mVm;

  /**
   * The views arrive already resolved from the layout; _localFieldCount tells the base class how
   * many observable slots the subclass will register.
   */
  protected EditExportMenuBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDelete, LinearLayout btnExportPDF, LinearLayout btnSave, LinearLayout btnShare,
      CardView btnSure, LinearLayout menuList, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnExportPDF = btnExportPDF;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnSure = btnSure;
    this.menuList = menuList;
    this.tvLabel = tvLabel;
  }

  /**
   * Implementations store the model in mVm and schedule a rebind; getVm just returns that field,
   * which is null until set.
   */
  public abstract void setVm(@Nullable ExportViewModel vm);

  @Nullable
  public ExportViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditExportMenuBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditExportMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditExportMenuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditExportMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditExportMenuBottomBinding>inflateInternal(inflater, R.layout.edit_export_menu_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditExportMenuBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and the layout root's params are not
    // resolved against a container.
    return ViewDataBinding.<EditExportMenuBottomBinding>inflateInternal(inflater, R.layout.edit_export_menu_bottom, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditExportMenuBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (EditExportMenuBottomBinding)bind(component, view, R.layout.edit_export_menu_bottom);
  }
}
