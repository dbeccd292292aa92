/*
 * Generated binding for one crop page that only finds its views: construction maps the root, the
 * picture and the BoundView, tags the root and schedules a pass that clears the dirty flags.
 * setVariable and onFieldChange always return false since the layout has neither variables nor
 * observed fields.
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
 * Nothing in this layout is bound; binding looks up the picture and the corner frame.
 */
public class EditFrgEditMultiChildBindingImpl extends EditFrgEditMultiChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 2 is the BoundView and slot 1 the picture, matching the casts below; slot 0 is the
    // root.
    sViewsWithIds.put(R.id.boundView, 2);
    sViewsWithIds.put(R.id.imPic, 1);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EditFrgEditMultiChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root and the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EditFrgEditMultiChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brareto.scanking.edit.ui.widget.BoundView) bindings[2]
        , (android.widget.ImageView) bindings[1]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Its single flag; executeBindings zeroes it.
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
    // False for every id, as the layout declares no variables.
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
