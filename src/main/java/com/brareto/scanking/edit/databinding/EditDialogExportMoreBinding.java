/*
 * Holds the more-menu layout's single view, its root LinearLayout llMenus, and static inflate and
 * bind entry points that use the default binding component.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.scanking.edit.R;

/**
 * The export screen's more menu: its rows go into llMenus, the root; no variables.
 */
public abstract class EditDialogExportMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenus;

  /**
   * llMenus is the same view as the binding's root.
   */
  protected EditDialogExportMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMenus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenus = llMenus;
  }

  @NonNull
  public static EditDialogExportMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to a parent; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogExportMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EditDialogExportMoreBinding>inflateInternal(inflater, R.layout.edit_dialog_export_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditDialogExportMoreBinding bind(@NonNull View view) {
    // view is expected to be this layout's root; the result is cast to this type.
    return (EditDialogExportMoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_dialog_export_more);
  }
}
