/*
 * Binds one row of the export "more" dialog: it looks up the icon and label views and keeps an
 * action variable, but writes nothing to any view. Construction maps the views, tags the root and
 * schedules one pass, and that pass only clears the dirty flags.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;

/**
 * No view reads action (the dialog sets icon and label itself); its root is llDelete.
 */
public class EditExportMoreDialogItemBindingImpl extends EditExportMoreDialogItemBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is the slot mapBindings fills for that view id; slot 0 is the root, so the array
    // built below has three slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.label, 2);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EditExportMoreDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EditExportMoreDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed fields; nothing in this layout is watched, so onFieldChange
    // never has work.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // setRootTag records this binding on the root view; invalidateAll then schedules the first
    // pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones start value with the single flag this class uses, rather than ORing
      // into it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false, telling the caller the layout has no such variable.
    if (BindingIds.action == variableId) {
      setAction((com.brareto.scanking.edit.ui.dialog.ExportMoreDialog.Action) variable);
      return true;
    }
    return false;
  }

  // no view reads action, so it is only kept
  @Override
  public void setAction(@Nullable com.brareto.scanking.edit.ui.dialog.ExportMoreDialog.Action action) {
    this.mAction = action;
    // Tells listeners on this binding about the change; no dirty flag is set, so this setter by
    // itself causes no rebind.
    notifyPropertyChanged(BindingIds.action);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions, a pass just clears the flags so hasPendingBindings turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
