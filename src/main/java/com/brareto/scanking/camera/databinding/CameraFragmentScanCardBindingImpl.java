/*
 * Binds the card-scan layout to one Boolean LiveData, the one ScanCardViewModel.getVisible
 * returns, which is observed in slot 0. setVm and changes in that LiveData set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, re-registers slot 0 against
 * the current model's LiveData and passes its value to mboundView1 and rvSubFunctionRoot. The bits
 * are 0x1 for the LiveData value, 0x2 for vm and 0x4 for all.
 */
package com.brareto.scanking.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;
/**
 * Shows the sub-function list and its backdrop while vm.visible is true.
 */
public class CameraFragmentScanCardBindingImpl extends CameraFragmentScanCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views without expressions get indices 3 to 8. Indices 0 to 2 hold the root, mboundView1 and
    // rvSubFunctionRoot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spaceTitleArea, 3);
    sViewsWithIds.put(R.id.spacePreviewArea, 4);
    sViewsWithIds.put(R.id.spaceTabArea, 5);
    sViewsWithIds.put(R.id.spaceFunctionArea, 6);
    sViewsWithIds.put(R.id.flScanCardSubFunctionHintRoot, 7);
    sViewsWithIds.put(R.id.flCardSubFunctionRoot, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  private long mDirtyFlags = -1L;
  public CameraFragmentScanCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 matches indices 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CameraFragmentScanCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One LiveData slot, slot 0, is used for the visible LiveData.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.Space) bindings[6]
        , (android.widget.Space) bindings[4]
        , (android.widget.Space) bindings[5]
        , (android.widget.Space) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.rvSubFunctionRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the all bit and falls inside the 0x7 mask, so the first pass binds both views.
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
    if (BR.vm == variableId) {
      setVm((com.brareto.scanking.camera.vm.ScanCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.brareto.scanking.camera.vm.ScanCardViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Setting vm alone does not move the observer. executeBindings re-registers slot 0 on the
      // next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVisible, int fieldId) {
    // LiveData changes are reported with BR._all, so other ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock keeps any bits set during this pass for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> vmVisible = null;
    java.lang.Boolean vmVisibleGetValue = null;
    com.brareto.scanking.camera.vm.ScanCardViewModel Vm = mVm;

    // 0x7 covers every bit, so any dirty state recomputes the value and rebinds both views.
    if ((dirtyFlags & 0x7L) != 0) {



        if (Vm != null) {
          vmVisible = Vm.getVisible();
        }
        // With a null vm the registration receives null and stops observing the previous LiveData.
        updateLiveDataRegistration(0, vmVisible);


        if (vmVisible != null) {
          vmVisibleGetValue = vmVisible.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // vmVisibleGetValue is a boxed Boolean and is null when vm, the LiveData or its value is
      // null. Both views receive the same value.
      com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView1, vmVisibleGetValue);
      com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.rvSubFunctionRoot, vmVisibleGetValue);
    }
  }
}
