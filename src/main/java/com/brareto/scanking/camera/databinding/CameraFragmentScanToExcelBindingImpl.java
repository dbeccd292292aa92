/*
 * Binds the Excel-scan camera screen's views to two models: a SyncedBatchEditViewModel supplies
 * the batch-enabled flag, the image list and the current image, and a CameraViewModel supplies the
 * isReady LiveData. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, re-reads only the inputs whose
 * bits are set, re-registers the observed LiveData, and pushes visibility, the image URI and the
 * count text into the views. Every access to mDirtyFlags synchronizes on this, so bits raised
 * during a binding pass are kept for the next pass.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public class CameraFragmentScanToExcelBindingImpl extends CameraFragmentScanToExcelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array slot (8 to 14) of each view that mapBindings finds by resource id;
     * slots 0 to 7 hold the bound views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceTitleArea, 8);
        sViewsWithIds.put(R.id.spacePreviewArea, 9);
        sViewsWithIds.put(R.id.spaceTabArea, 10);
        sViewsWithIds.put(R.id.spaceFunctionArea, 11);
        sViewsWithIds.put(R.id.flGuideRoot, 12);
        sViewsWithIds.put(R.id.ivAllImage, 13);
        sViewsWithIds.put(R.id.ivMore, 14);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.view.View mboundView1;

    private final android.widget.ImageView mboundView5;

    private final androidx.constraintlayout.widget.Group mboundView7;

    /**
     * Pending work as bits: 0x1 batch-enabled LiveData, 0x2 image list, 0x4 camera isReady, 0x8
     * current image, 0x10 vm replaced, 0x20 cameraVm replaced, 0x40 full refresh. It starts at -1
     * (every bit set) until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public CameraFragmentScanToExcelBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 15 is the size of the bindings array, one slot per indexed view from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CameraFragmentScanToExcelBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 4 is the number of LiveData slots, matching ids 0 to 3 in updateLiveDataRegistration
        // and onFieldChange; each cast fixes which array slot a public view field receives.
        super(bindingComponent, root, 4, (android.widget.FrameLayout)bindings[12], (com.noober.background.view.BLFrameLayout)bindings[2], (androidx.cardview.widget.CardView)bindings[13], (android.widget.ImageView)bindings[14], (android.widget.Space)bindings[11], (android.widget.Space)bindings[9], (android.widget.Space)bindings[10], (android.widget.Space)bindings[8], (com.noober.background.view.BLTextView)bindings[6], (android.widget.TextView)bindings[3], (android.widget.TextView)bindings[4]);
        flTakePhoto.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.view.View)bindings[1];
        mboundView1.setTag(null);
        mboundView5 = (android.widget.ImageView)bindings[5];
        mboundView5.setTag(null);
        mboundView7 = (androidx.constraintlayout.widget.Group)bindings[7];
        mboundView7.setTag(null);
        tvCount.setTag(null);
        tvGoBack.setTag(null);
        tvImportPic.setTag(null);
        // Tags root with this binding; invalidateAll then queues a first full pass, so every view
        // gets values before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every input mask in executeBindings includes 0x40, so this value alone forces
                // all inputs to be re-read and all views to be set.
                mDirtyFlags = 0x40L;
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
        // Returns false for any id other than vm or cameraVm, so the caller can tell the variable
        // is not part of this layout; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.SyncedBatchEditViewModel) variable);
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
    public void setVm(@Nullable com.brareto.scanking.camera.vm.SyncedBatchEditViewModel Vm) {
        // The field is stored before the bit is raised and the rebind requested, so the next pass
        // reads the new model. A null model is accepted: the flag then reads as false, the count
        // text becomes "0" and the current image is null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setCameraVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel CameraVm) {
        this.mCameraVm = CameraVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cameraVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 batch-enabled flag, 1
        // image list, 2 camera isReady, 3 current image; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmImageList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>>) object, fieldId);
            case 2 :
                return onChangeCameraVmTabEnabledSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmLastImage((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowGuide, int fieldId) {
        // Only a change reported as BR._all marks the slot dirty; returning true lets the base
        // binding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImageList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>> VmImageList, int fieldId) {
        // Same rule as slot 0, raising 0x2 for the image list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraVmTabEnabledSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraVmTabEnabledSwitch, int fieldId) {
        // Same rule, raising 0x4 for the camera isReady LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastImage(androidx.lifecycle.MutableLiveData<android.net.Uri> VmLastImage, int fieldId) {
        // Same rule, raising 0x8 for the current image.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: bits raised while views are being updated land in
        // mDirtyFlags again and cause a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are read once into locals, so a setter running mid-pass cannot swap models
        // between reads.
        com.brareto.scanking.camera.vm.SyncedBatchEditViewModel vm = mVm;
        com.brareto.scanking.camera.vm.CameraViewModel cameraVm = mCameraVm;
        java.lang.String vmImageListV = null;
        boolean vmShowGuideNot = false;
        boolean vmLastImageNull = false;
        boolean vmLastImageNotNull = false;
        boolean showImportPic = false;
        boolean showLastImage = false;
        java.util.ArrayList<android.net.Uri> vmImageListVmImageList = null;
        android.net.Uri vmLastImageV = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowGuide = null;
        boolean cameraReady = false;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>> vmImageList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cameraVmTabEnabledSwitch = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> vmLastImage = null;

        // 0x5b covers every input from vm (its three LiveData bits, vm replaced and full refresh);
        // each inner block narrows this to the bits it depends on.
        if ((dirtyFlags & 0x5bL) != 0) {

                if ((dirtyFlags & 0x59L) != 0) {

                    if (vm != null) {
                        // read vm.showGuide
                        vmShowGuide = vm.getBatchEnabled();
                    }
                    // Registers whatever LiveData the current vm returns, null included, in slot
                    // 0, so later changes to it arrive through onFieldChange.
                    updateLiveDataRegistration(0, vmShowGuide);


                    // read !android.databinding.ViewDataBinding.safeUnbox(vm.showGuide)
                    vmShowGuideNot = !androidx.databinding.ViewDataBinding.safeUnbox(vmShowGuide != null ? vmShowGuide.getValue() : null);
                // The 0x80 to 0x400 bits go only into the local copy and choose a branch. A false
                // or null flag sets 0x100 and 0x400, so the current-image checks in the 0x500
                // block run; a true flag sets 0x80 and 0x200 instead, and that block is skipped.
                if((dirtyFlags & 0x59L) != 0) {
                    if(vmShowGuideNot) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                }

                if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.imageList
                        vmImageList = vm.getImageList();
                    }
                    updateLiveDataRegistration(1, vmImageList);


                    // Example: a list of 3 URIs gives the text "3"; a null LiveData or a null list
                    // gives "0".
                    vmImageListVmImageList = vmImageList != null ? vmImageList.getValue() : null;

                    // read ("" + vm.imageList.size())
                    vmImageListV = ("" + ((vmImageListVmImageList != null)?(vmImageListVmImageList.size()):0));
                }

                if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.currentImage
                        vmLastImage = vm.getCurrentImage();
                    }
                    updateLiveDataRegistration(3, vmLastImage);


                    // read vm.currentImage.getValue()
                    vmLastImageV = vmLastImage != null ? vmLastImage.getValue() : null;
                }
        }

        if ((dirtyFlags & 0x64L) != 0) {

                if (cameraVm != null) {
                    // read cameraVm.isReady()
                    cameraVmTabEnabledSwitch = cameraVm.isReady();
                }
                updateLiveDataRegistration(2, cameraVmTabEnabledSwitch);


                // read !android.databinding.ViewDataBinding.safeUnbox(cameraVm.isReady())
                cameraReady = !androidx.databinding.ViewDataBinding.safeUnbox(cameraVmTabEnabledSwitch != null ? cameraVmTabEnabledSwitch.getValue() : null);
        }

        // only needed while the guide is hidden
        if ((dirtyFlags & 0x500L) != 0) {

                if (vm != null) {
                    // read vm.currentImage
                    vmLastImage = vm.getCurrentImage();
                }
                updateLiveDataRegistration(3, vmLastImage);


                if (vmLastImage != null) {
                    // read vm.currentImage.getValue()
                    vmLastImageV = vmLastImage.getValue();
                }

                // Each result also needs its own branch bit. For example, a false flag with no
                // current image gives vmLastImageNull true and vmLastImageNotNull false.
                vmLastImageNull = (dirtyFlags & 0x400L) != 0 && vmLastImageV == null;
                vmLastImageNotNull = (dirtyFlags & 0x100L) != 0 && vmLastImageV != null;
        }

        if ((dirtyFlags & 0x59L) != 0) {

            // When the flag is true, both results are false whatever the image is; otherwise
            // exactly one is true, because the current image is either null or not.
            showImportPic = vmShowGuideNot ? vmLastImageNull : false;
            showLastImage = vmShowGuideNot ? vmLastImageNotNull : false;
        }

        if ((dirtyFlags & 0x51L) != 0) {

            // flTakePhoto follows the inverted flag directly and is refreshed only on flag, vm or
            // full-refresh changes (0x51).
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.flTakePhoto, vmShowGuideNot);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both views follow cameraReady, which is true when the isReady value is false or
            // null; only isReady, cameraVm or a full refresh (0x64) updates them.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView1, cameraReady);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvGoBack, cameraReady);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The current image URI, possibly null, goes to mboundView5 whenever the current
            // image, vm or a full refresh is dirty (0x58).
            com.brareto.scanking.common.binding.ImageBindings.bindImageUri(this.mboundView5, vmLastImageV);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            // Uses the same 0x59 mask that guards showImportPic and showLastImage, so these views
            // change only when those values were recomputed in this pass.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView7, showLastImage);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvImportPic, showImportPic);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // tvCount gets the size text on image-list, vm or full-refresh changes (0x52).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmImageListV);
        }
    }
}
