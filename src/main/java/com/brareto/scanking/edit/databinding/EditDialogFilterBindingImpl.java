/*
 * Binds the filter dialog layout, with the root FrameLayout in slot 0 and rvFilter in slot 1.
 * setVariable routes the vm id to setVm, which stores the model and notifies that property without
 * marking anything dirty. invalidateAll sets bit 2, and each rebind clears it.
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
 * No view reads vm; binding looks up the filter grid.
 */
public class EditDialogFilterBindingImpl extends EditDialogFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rvFilter takes slot 1 of a two-slot array.
    sViewsWithIds.put(R.id.rvFilter, 1);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EditDialogFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EditDialogFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    ((android.widget.FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind.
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
    // Only vm is recognised; its value must be a FilterViewModel or null, or the cast throws
    // ClassCastException.
    if (BindingIds.vm == variableId) {
      setVm((com.brareto.scanking.edit.vm.FilterViewModel) variable);
      return true;
    }
    return false;
  }

  // no view reads vm, so it is only kept
  @Override
  public void setVm(@Nullable com.brareto.scanking.edit.vm.FilterViewModel vm) {
    this.mVm = vm;
    // Listeners of the vm property hear the change, but no rebind is requested.
    notifyPropertyChanged(BindingIds.vm);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
