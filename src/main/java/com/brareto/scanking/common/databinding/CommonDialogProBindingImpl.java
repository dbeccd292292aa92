/*
 * Concrete binding for the agree/disagree dialog. Its constructor gathers the views into an array
 * by id, passes them up to the parent and schedules a first bind. No variables or observed fields
 * exist, so executeBindings only clears the dirty flag and setVariable stores nothing.
 */
package com.brareto.scanking.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.common.R;

public class CommonDialogProBindingImpl extends CommonDialogProBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Slot 0 holds the root BLConstraintLayout, so the four ids take slots 1 to 4 and mapBindings
    // needs 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.tv_disagree, 3);
    sViewsWithIds.put(R.id.tv_agree, 4);
  }
  // views
  @NonNull
  private final com.noober.background.view.BLConstraintLayout mboundView0;

  public CommonDialogProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CommonDialogProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the slot table: 4 is the agree view, 2 the description, 3 the disagree
    // view, 1 the title.
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLTextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the one pending bind; requestRebind then schedules executeBindings, which sets the
        // flag back to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag starts at -1 and stays non-zero until executeBindings runs, so a fresh binding
    // reports pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = -1L;
}
