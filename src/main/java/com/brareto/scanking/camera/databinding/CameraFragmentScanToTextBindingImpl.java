/*
 * Binds the text-scan camera screen to a SingleImageSaveAltViewModel and a CameraViewModel,
 * driving four views' visibility from two LiveData booleans: the save-enabled flag and isReady.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads and re-registers only the dirty
 * inputs, and passes each inverted flag to bindShowOrInvisible. flTakePhoto and tvImportPic follow
 * the inverted save flag, while mboundView1 and tvGoBack follow the inverted isReady flag.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public class CameraFragmentScanToTextBindingImpl extends CameraFragmentScanToTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 of the bindings array belong to views found by id; slots 0 to 4 hold the bound
     * views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceTitleArea, 5);
        sViewsWithIds.put(R.id.spacePreviewArea, 6);
        sViewsWithIds.put(R.id.spaceTabArea, 7);
        sViewsWithIds.put(R.id.spaceFunctionArea, 8);
        sViewsWithIds.put(R.id.flGuideRoot, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.view.View mboundView1;

    /**
     * Bits: 0x1 save-enabled LiveData (slot 0), 0x2 isReady LiveData (slot 1), 0x4 vm replaced,
     * 0x8 cameraVm replaced, 0x10 full refresh. The value is -1 until the constructor's
     * invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public CameraFragmentScanToTextBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 10 bindings-array slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CameraFragmentScanToTextBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 2 LiveData slots, matching ids 0 and 1 in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2, (android.widget.FrameLayout)bindings[9], (com.noober.background.view.BLFrameLayout)bindings[2], (android.widget.Space)bindings[8], (android.widget.Space)bindings[6], (android.widget.Space)bindings[7], (android.widget.Space)bindings[5], (android.widget.TextView)bindings[3], (android.widget.TextView)bindings[4]);
        flTakePhoto.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.view.View)bindings[1];
        mboundView1.setTag(null);
        tvGoBack.setTag(null);
        tvImportPic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks in executeBindings (0x15 and 0x1a), so it forces
                // every view to be set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a model of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.SingleImageSaveAltViewModel) variable);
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
    public void setVm(@Nullable com.brareto.scanking.camera.vm.SingleImageSaveAltViewModel Vm) {
        // Storing the model before requesting the rebind lets the next pass read it. A null model
        // makes the save flag read as false, so the views receive true.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setCameraVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel CameraVm) {
        this.mCameraVm = CameraVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cameraVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the save-enabled LiveData and slot 1 is isReady; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCameraVmTabEnabledSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowGuide, int fieldId) {
        // Only a BR._all change raises 0x1; returning true lets the base binding schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraVmTabEnabledSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraVmTabEnabledSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps bits raised during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.scanking.camera.vm.SingleImageSaveAltViewModel vm = mVm;
        com.brareto.scanking.camera.vm.CameraViewModel cameraVm = mCameraVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cameraVmTabEnabledSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowGuide = null;
        boolean vmShowGuideNot = false;
        boolean cameraReady = false;

        // 0x15 means a save-enabled change, a replaced vm or a full refresh. For example, setVm
        // alone sets 0x4, which reaches this block but not the 0x1a one.
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.saveEnabled
                    vmShowGuide = vm.getSaveEnabled();
                }
                // Registers whatever LiveData the current vm returns, null included, in slot 0.
                updateLiveDataRegistration(0, vmShowGuide);


                // read !android.databinding.ViewDataBinding.safeUnbox(vm.saveEnabled)
                vmShowGuideNot = !androidx.databinding.ViewDataBinding.safeUnbox(vmShowGuide != null ? vmShowGuide.getValue() : null);
        }

        // 0x1a means an isReady change, a replaced cameraVm or a full refresh; cameraReady ends up
        // true when isReady's value is false or null.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (cameraVm != null) {
                    // read cameraVm.isReady()
                    cameraVmTabEnabledSwitch = cameraVm.isReady();
                }
                updateLiveDataRegistration(1, cameraVmTabEnabledSwitch);


                // read !android.databinding.ViewDataBinding.safeUnbox(cameraVm.isReady())
                cameraReady = !androidx.databinding.ViewDataBinding.safeUnbox(cameraVmTabEnabledSwitch != null ? cameraVmTabEnabledSwitch.getValue() : null);
        }

        if ((dirtyFlags & 0x15L) != 0) {

            // Both views take the same inverted save flag, so they always change together.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.flTakePhoto, vmShowGuideNot);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvImportPic, vmShowGuideNot);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both views take cameraReady and are updated only under 0x1a.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView1, cameraReady);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvGoBack, cameraReady);
        }
    }
}
