/*
 * Connects the camera_fragment_scan_count views to a ScanCountViewModel. It shows or hides one
 * view and the RecyclerView from a LiveData Boolean that the model returns from getVisible.
 * Changes are recorded as bits in mDirtyFlags: 0x1 for a new LiveData value, 0x2 for a new vm and
 * 0x4 for a full invalidation. Each setter or callback sets its bit and requests a rebind.
 * executeBindings later takes the bits, registers the current LiveData as observed field 0 and
 * applies its value through bindShowOrInvisible.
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
 * <code>camera_fragment_scan_count.xml</code> 对应的DataBinding实现类，由DataBinding自动生成。
 * 同源的描述类为{@link CameraFragmentScanCountBinding}
 *
 */
public class CameraFragmentScanCountBindingImpl extends CameraFragmentScanCountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are not listed, because
   * mapBindings finds those views by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spaceTitleArea, 3);
    sViewsWithIds.put(R.id.spacePreviewArea, 4);
    sViewsWithIds.put(R.id.spaceTabArea, 5);
    sViewsWithIds.put(R.id.spaceFunctionArea, 6);
    sViewsWithIds.put(R.id.flSubFunctionHintRoot, 7);
    sViewsWithIds.put(R.id.flSubFunctionRoot, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
   */
  private long mDirtyFlags = -1L;
  public CameraFragmentScanCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine is the slot count, covering indexes 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CameraFragmentScanCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field: the LiveData watched in slot 0. Each view is cast from the slot
    // sViewsWithIds gave it; for example, slot 7 becomes flSubFunctionHintRoot.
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
    // Clears the tags that mapBindings used to find these untitled views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.rvSubFunctionRoot.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses plain assignment rather than OR: 0x4 alone already passes executeBindings' 0x7
        // mask, so older bits add nothing.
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
    // Any id other than BR.vm returns false and leaves the variable unset.
    if (BR.vm == variableId) {
      setVm((com.brareto.scanking.camera.vm.ScanCountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.brareto.scanking.camera.vm.ScanCountViewModel Vm) {
    // There is no equality check, so passing the same model again still marks 0x2 and forces a
    // rebind.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the visibility LiveData, is observed; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeVmShowSubFunctionList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmShowSubFunctionList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowSubFunctionList, int fieldId) {
    // A LiveData change (BR._all) sets bit 0x1. Other field ids return false and schedule nothing.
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
    // The bits are copied and cleared under the lock. A change that arrives during this pass
    // therefore sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> vmShowSubFunctionList = null;
    java.lang.Boolean vmShowSubFunctionListGetValue = null;
    com.brareto.scanking.camera.vm.ScanCountViewModel Vm = mVm;

    // The 0x7 mask covers all three causes. For example, a LiveData update leaves 0x1, and 0x1 &
    // 0x7 = 1, so the value is read again.
    if ((dirtyFlags & 0x7L) != 0) {



        if (Vm != null) {
          // read vm.showSubFunctionList
          vmShowSubFunctionList = Vm.getVisible();
        }
        // This runs even with null, which drops the observer on any LiveData from a previous
        // model; a new LiveData takes its place in slot 0.
        updateLiveDataRegistration(0, vmShowSubFunctionList);


        if (vmShowSubFunctionList != null) {
          // read vm.showSubFunctionList.getValue()
          vmShowSubFunctionListGetValue = vmShowSubFunctionList.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // Both views receive the same Boolean. It is null when the model, its LiveData or the
      // current value is null.
      com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView1, vmShowSubFunctionListGetValue);
      com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.rvSubFunctionRoot, vmShowSubFunctionListGetValue);
    }
  }
}
