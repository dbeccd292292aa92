/*
 * Generated binding for the count result card that only looks views up. Construction maps six
 * slots, the LinearLayout root in slot 0 and the five views with ids after it, clears the root's
 * lookup tag, records the binding on the root and schedules one pass, which only zeroes the dirty
 * flags.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brareto.scanking.edit.R;

/**
 * Nothing in this layout is bound; binding looks up the count views.
 */
public class EditLayoutAiCountBindingImpl extends EditLayoutAiCountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order differs from field order: tvAppName is slot 5 but the second constructor
    // argument, so the casts below pick each view by slot.
    sViewsWithIds.put(R.id.ivUserPic, 1);
    sViewsWithIds.put(R.id.tvAppName, 5);
    sViewsWithIds.put(R.id.tvCount, 2);
    sViewsWithIds.put(R.id.tvTime, 4);
    sViewsWithIds.put(R.id.tvUnit, 3);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EditLayoutAiCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EditLayoutAiCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brareto.scanking.edit.ui.widget.AICountView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Always false: no variables in this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
