/*
 * Keeps the photo-fix views in step with three Boolean LiveData values read from the two view
 * models. Setting vm or cameraVm, or any change in an observed LiveData, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the views whose masks they hit. Slot 0 tracks the LiveData from
 * vm.getEnabled(), slot 2 tracks cameraVm.isReady(), and slot 1 tracks
 * cameraVm.getSingleScanMode(), which is read only while the isReady value is false. Null models
 * and null values count as false.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.camera.BR;

/**
 * Binds the old-photo-fix layout as the single-shot one: capture and import hide while the guide shows.
 */
public class CameraFragmentPhotoFixBindingImpl extends CameraFragmentPhotoFixBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the views without expressions the fixed indices 5 to 9 in the bindings array.
        // Indices 0 to 4 hold the root and the four views with bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.scanking.camera.R.id.spaceTitleArea, 5);
        sViewsWithIds.put(com.brareto.scanking.camera.R.id.spacePreviewArea, 6);
        sViewsWithIds.put(com.brareto.scanking.camera.R.id.spaceTabArea, 7);
        sViewsWithIds.put(com.brareto.scanking.camera.R.id.spaceFunctionArea, 8);
        sViewsWithIds.put(com.brareto.scanking.camera.R.id.flGuideRoot, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    /* dirty flags:
        0x1L: vm.showGuide
        0x2L: cameraVm.singleMode
        0x4L: cameraVm.tabEnabledSwitch
        0x8L: vm
        0x10L: cameraVm
        0x20L: all
        0x40L: tab switch enabled
        0x80L: tab switch disabled
    */
    private long mDirtyFlags = -1L;

    public CameraFragmentPhotoFixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one entry for each index from 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CameraFragmentPhotoFixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots (0, 1 and 2) reported through onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[9]
            , (com.noober.background.view.BLFrameLayout) bindings[2]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Bound views have their tags cleared once mapping has used them.
        this.flTakePhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGoBack.setTag(null);
        this.tvImportPic.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The first pass runs with the all bit 0x20, which is part of every mask in
        // executeBindings, so every view is bound once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already selects every branch.
                mDirtyFlags = 0x20L;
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
        // Returns false for any other id so the caller can tell the variable was ignored. A value
        // of the wrong type throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.CameraEditViewModel) variable);
        }
        else if (BR.cameraVm == variableId) {
            setCameraVm((com.brareto.scanking.camera.vm.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.camera.vm.CameraEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only the vm bit. The slot 0 observer moves to the new model's LiveData during
            // the next executeBindings, not here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setCameraVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel CameraVm) {
        this.mCameraVm = CameraVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cameraVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCameraVmSingleMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCameraVmTabEnabledSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowGuide, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks the slot dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraVmSingleMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraVmSingleMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraVmTabEnabledSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraVmTabEnabledSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits that a setter sets during this pass are
        // kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.scanking.camera.vm.CameraEditViewModel vm = mVm;
        com.brareto.scanking.camera.vm.CameraViewModel cameraVm = mCameraVm;
        boolean vmShowGuideGetValueNot = false;
        boolean cameraVmTabEnabledSwitchGetValueNot = false;
        boolean cameraVmSingleModeGetValueNot = false;

        // 0x29 covers all, vm and the showGuide slot, so a change to cameraVm alone skips this
        // block.
        if ((dirtyFlags & 0x29L) != 0) {

                androidx.lifecycle.LiveData<java.lang.Boolean> vmShowGuide = ((vm != null) ? (vm.getEnabled()) : (null));
            // Registering on every pass moves the observer to whatever LiveData the current vm
            // returns, and drops it when vm is null.
            updateLiveDataRegistration(0, vmShowGuide);

                // safeUnbox turns null into false, so a null vm or an unset value gives
                // vmShowGuideGetValueNot = true.
                vmShowGuideGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(((vmShowGuide != null) ? (vmShowGuide.getValue()) : (null)));
        }
        // 0x36 covers all, cameraVm, the singleMode slot and the tabEnabledSwitch slot, so a
        // singleMode change alone also rereads the isReady value that decides whether singleMode
        // matters.
        if ((dirtyFlags & 0x36L) != 0) {

                androidx.lifecycle.LiveData<java.lang.Boolean> cameraVmTabEnabledSwitch = ((cameraVm != null) ? (cameraVm.isReady()) : (null));
            updateLiveDataRegistration(2, cameraVmTabEnabledSwitch);

                cameraVmTabEnabledSwitchGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(((cameraVmTabEnabledSwitch != null) ? (cameraVmTabEnabledSwitch.getValue()) : (null)));
                // 0x80 and 0x40 exist only in this local copy. 0x80 gates the singleMode read
                // below.
                if(cameraVmTabEnabledSwitchGetValueNot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // Skipped when the isReady value is true, because tvGoBackVisible is then false whatever
        // singleMode holds.
        if ((dirtyFlags & 0x80L) != 0) {

                androidx.lifecycle.LiveData<java.lang.Boolean> cameraVmSingleMode = ((cameraVm != null) ? (cameraVm.getSingleScanMode()) : (null));
            updateLiveDataRegistration(1, cameraVmSingleMode);

                cameraVmSingleModeGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(((cameraVmSingleMode != null) ? (cameraVmSingleMode.getValue()) : (null)));
        }

        // Example: an isReady value of false and a singleScanMode value of false give true ?
        // !false, which is true. An isReady value of true gives false without reading singleMode.
        boolean tvGoBackVisible = ((dirtyFlags & 0x36L) != 0 && cameraVmTabEnabledSwitchGetValueNot) ? (cameraVmSingleModeGetValueNot) : (false);

        if ((dirtyFlags & 0x29L) != 0) {

            // flTakePhoto and tvImportPic always receive the same flag, the negated getEnabled
            // value.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.flTakePhoto, vmShowGuideGetValueNot);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvImportPic, vmShowGuideGetValueNot);
        }
        // 0x34 leaves out the singleMode bit 0x2, since mboundView1 depends only on the isReady
        // value.
        if ((dirtyFlags & 0x34L) != 0) {

            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView1, cameraVmTabEnabledSwitchGetValueNot);
        }
        // tvGoBack uses the full 0x36 mask because its flag depends on both the isReady and
        // singleMode values.
        if ((dirtyFlags & 0x36L) != 0) {

            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvGoBack, tvGoBackVisible);
        }
    }
}
