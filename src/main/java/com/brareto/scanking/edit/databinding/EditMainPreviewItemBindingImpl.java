/*
 * Copies the page label string into the page TextView and leaves the PreviewView to other code.
 * setPageLabel stores the string, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings clears both bits and writes the text when either was set. Nothing is
 * observed, so the view changes only through these calls.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.ui.widget.PreviewView;

public class EditMainPreviewItemBindingImpl extends EditMainPreviewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // preview is found by id in slot 2, while page takes slot 1 and the root slot 0 of the
    // three-slot array.
    sViewsWithIds.put(R.id.preview, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public EditMainPreviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EditMainPreviewItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (PreviewView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.page.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // Only BindingIds.pageLabel is accepted; any other id returns false and changes nothing.
    if (BindingIds.pageLabel == variableId) {
      setPageLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageLabel(@Nullable String PageLabel) {
    this.mPageLabel = PageLabel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.pageLabel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under the lock, so a label set during this pass sets bit
      // 0x1 again for the next one.
      mDirtyFlags = 0;
    }
    String pageLabel = mPageLabel;

    // Example: after setPageLabel with a new string the flags are 0x1, 0x1 & 0x3 is nonzero, and
    // the text is written; a null label is passed on as it is.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.page, pageLabel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
