/*
 * Binds camera_fragment_scan_count_sub_ai by showing the item's name in the TextView that has no
 * id (slot 1), and observes no LiveData or observable field. mDirtyFlags holds 0x2 for a new item
 * and 0x4 for a full invalidation, and executeBindings applies the text when either is set. The vm
 * variable is only stored: setting it changes no flag and requests no rebind, and executeBindings
 * never reads it.
 */
package com.brareto.scanking.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public class CameraFragmentScanCountSubAiBindingImpl extends CameraFragmentScanCountSubAiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are not listed here; mapBindings finds those two views by their binding tags.
    sViewsWithIds.put(R.id.spaceTitleArea, 2);
    sViewsWithIds.put(R.id.spacePreviewArea, 3);
    sViewsWithIds.put(R.id.spaceTabArea, 4);
    sViewsWithIds.put(R.id.spaceFunctionArea, 5);
    sViewsWithIds.put(R.id.flTakePhoto, 6);
    sViewsWithIds.put(R.id.tvGoBack, 7);
    sViewsWithIds.put(R.id.tvImportPic, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;
  public CameraFragmentScanCountSubAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, covering indexes 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CameraFragmentScanCountSubAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange has no slot to report.
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLFrameLayout) bindings[6]
        , (android.widget.Space) bindings[5]
        , (android.widget.Space) bindings[3]
        , (android.widget.Space) bindings[4]
        , (android.widget.Space) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the tags that were used to locate the two views that have no id.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses assignment rather than OR, because 0x4 alone passes the 0x6 mask.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false and leave both variables as they were.
    if (BR.vm == variableId) {
      setVm((com.brareto.scanking.camera.vm.SingleImageEditViewModel) variable);
    }
    else if (BR.item == variableId) {
      setItem((com.brareto.scanking.common.provider.camera.CameraFunctionListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.brareto.scanking.camera.vm.SingleImageEditViewModel Vm) {
    // Sets no dirty bit, sends no notification and requests no rebind, so the views keep what the
    // last pass produced.
    this.mVm = Vm;
  }
  public void setItem(@Nullable com.brareto.scanking.common.provider.camera.CameraFunctionListBean Item) {
    // Sets 0x2 and requests a rebind. Passing the same item again still triggers one.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are copied and cleared under the lock, so a concurrent setItem sets new bits for
      // the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemJavaName = null;
    com.brareto.scanking.common.provider.camera.CameraFunctionListBean item = mItem;

    // 0x6 is 0x2 | 0x4, meaning either a new item or a full invalidation.
    if ((dirtyFlags & 0x6L) != 0) {



        if (item != null) {
          // read item.name
          itemJavaName = item.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

      // itemJavaName stays null when item is null and is passed on unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemJavaName);
    }
  }
}
