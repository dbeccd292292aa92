/*
 * Connects a constraint-layout screen to two view models by watching four LiveData values and
 * recording which inputs changed as bits in one long. setVm and setCameraVm store a model and set
 * a bit, and LiveData changes arrive in onFieldChange, which sets the matching bit.
 * executeBindings takes and clears the bits under the lock, reads the values the set bits call for
 * and pushes them only to the views those bits touch. Each pass re-registers the LiveData objects
 * it reads, so later changes keep flowing back through onFieldChange. The constructor ends with
 * invalidateAll, so the first pass updates every bound view.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public  class CameraFragmentScanToWordBindingImpl extends CameraFragmentScanToWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by resource id, and each id gets a fixed
        // slot from 8 to 14 in the array that mapBindings fills. The private constructor reads
        // those slots back by the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceTitleArea, 8);
        sViewsWithIds.put(R.id.spacePreviewArea, 9);
        sViewsWithIds.put(R.id.spaceTabArea, 10);
        sViewsWithIds.put(R.id.spaceFunctionArea, 11);
        sViewsWithIds.put(R.id.flGuideRoot, 12);
        sViewsWithIds.put(R.id.ivAllImage, 13);
        sViewsWithIds.put(R.id.ivMore, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;

    public CameraFragmentScanToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: indexes 0 to 7 hold the views that carry binding expressions and are
        // located through their tags, and 8 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CameraFragmentScanToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData registration ids (0 to 3) that
        // updateLiveDataRegistration and onFieldChange use below.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[12]
            , (com.noober.background.view.BLFrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used to locate these views during mapBindings.
        this.flTakePhoto.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCount.setTag(null);
        this.tvGoBack.setTag(null);
        this.tvImportPic.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single 0x40 bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x5b, 0x59, 0x52, 0x58,
                // 0x64, 0x51), so one call forces every view to be recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter, LiveData change or invalidateAll until the next
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than vm and cameraVm return false and store nothing. A value of the wrong type
        // for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.CameraViewModel2) variable);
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
    public void setVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel2 Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in every mask that reads vm's LiveData, so a new vm makes the next pass
            // re-read and re-register all three of them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setCameraVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel CameraVm) {
        this.mCameraVm = CameraVm;
        synchronized(this) {
            // 0x20 appears only in mask 0x64, so a new cameraVm refreshes only mboundView1 and
            // tvGoBack.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cameraVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for getCameraEnabled, 1
        // for getImageList, 2 for isReady and 3 for getCurrentImage. Returning true asks for a
        // rebind, and unknown ids return false.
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
        // Only the whole-value field id _all marks the bit. Any other field id is ignored and asks
        // for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmImageList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>> VmImageList, int fieldId) {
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
    private boolean onChangeVmLastImage(androidx.lifecycle.MutableLiveData<android.net.Uri> VmLastImage, int fieldId) {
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
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShowGuide = null;
        com.brareto.scanking.camera.vm.CameraViewModel2 vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> cameraVmTabEnabledSwitch = null;
        boolean cameraVmTabEnabledSwitchBoolean = false;
        java.lang.String vmImageListImagesSize = null;
        boolean vmShowGuideBoolean = false;
        com.brareto.scanking.camera.vm.CameraViewModel cameraVm = mCameraVm;
        androidx.lifecycle.LiveData<java.util.ArrayList<android.net.Uri>> vmImageList = null;
        androidx.lifecycle.LiveData<android.net.Uri> vmLastImage = null;
        android.net.Uri vmLastImageGetValue = null;
        java.util.ArrayList<android.net.Uri> vmImageListValue = null;
        boolean vmLastImageGetValueNull = false;
        boolean vmLastImageGetValueNotNull = false;
        boolean vmShowGuideFalseVmLastImageGetValueNull = false;
        boolean vmShowGuideFalseVmLastImageGetValueNotNull = false;

        // 0x5b is the union of every bit that needs vm's LiveData: vm itself, invalidateAll and
        // its three LiveData bits.
        if ((dirtyFlags & 0x5bL) != 0) {
            // Runs for vm, invalidateAll, getCameraEnabled or current-image changes, because the
            // two visibility values computed at the end depend on both LiveData values.
            if ((dirtyFlags & 0x59L) != 0) {

                if (vm != null) {
                    // read vm.showGuide
                    vmShowGuide = vm.getCameraEnabled();
                }
                // Registering under id 0 routes later changes of this LiveData to onFieldChange
                // case 0. The call runs even when vm is null, in which case the LiveData passed is
                // null.
                updateLiveDataRegistration(0, vmShowGuide);

                // read !vm.showGuide.getValue()
                vmShowGuideBoolean = !safeUnbox(vmShowGuide != null ? vmShowGuide.getValue() : null);
                // safeUnbox turns a null LiveData or null value into false, so the negated flag is
                // true unless the value is exactly true. True adds the local bits 0x100 and 0x400,
                // which make the 0x500 block below read the current image; false adds 0x80 and
                // 0x200 instead.
                if(vmShowGuideBoolean) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // The count text depends only on vm, invalidateAll and the image-list LiveData.
            if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.imageList
                    vmImageList = vm.getImageList();
                }
                // Id 1 routes later list changes to onFieldChange case 1.
                updateLiveDataRegistration(1, vmImageList);

                // Example: a list of 3 Uris gives the text "3".
                if (vmImageList != null) {
                    // read vm.imageList.getValue()
                    vmImageListValue = vmImageList.getValue();
                }

                // read vm.imageList.getValue().size(), 0 when there is no list
                vmImageListImagesSize = "" + (vmImageListValue != null ? vmImageListValue.size() : 0);
            }
            // Reads the current image whenever vm, invalidateAll or its own LiveData changed, so
            // bindImageUri below gets the new value.
            if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read vm.lastImage
                    vmLastImage = vm.getCurrentImage();
                }
                // Id 3 routes later image changes to onFieldChange case 3.
                updateLiveDataRegistration(3, vmLastImage);

                if (vmLastImage != null) {
                    // read vm.lastImage.getValue()
                    vmLastImageGetValue = vmLastImage.getValue();
                }
            }
        }
        // Only cameraVm, its isReady LiveData (0x4) and invalidateAll reach this block, so changes
        // in vm never touch mboundView1 or tvGoBack.
        if ((dirtyFlags & 0x64L) != 0) {

                if (cameraVm != null) {
                    // read cameraVm.tabEnabledSwitch
                    cameraVmTabEnabledSwitch = cameraVm.isReady();
                }
                // Id 2 routes later changes to onFieldChange case 2. The negated safeUnbox below
                // gives true when the value is false or null.
                updateLiveDataRegistration(2, cameraVmTabEnabledSwitch);

                // read !cameraVm.tabEnabledSwitch.getValue()
                cameraVmTabEnabledSwitchBoolean = !safeUnbox(cameraVmTabEnabledSwitch != null ? cameraVmTabEnabledSwitch.getValue() : null);
        }
        // Entered only when the negated getCameraEnabled value was true. The image is read again
        // here because a getCameraEnabled change alone (flags 0x1) skips the 0x58 block above.
        // Example: the value goes from true to false, the flags are 0x1, the 0x59 block adds
        // 0x500, and this block reads the Uri.
        if ((dirtyFlags & 0x500L) != 0) {

                if (vm != null) {
                    // read vm.lastImage
                    vmLastImage = vm.getCurrentImage();
                }
                updateLiveDataRegistration(3, vmLastImage);

                if (vmLastImage != null) {
                    // read vm.lastImage.getValue()
                    vmLastImageGetValue = vmLastImage.getValue();
                }

                // Both local bits are always set together, so once this block runs exactly one of
                // the two results is true: a null image selects tvImportPic and a non-null one
                // selects mboundView7.
                vmLastImageGetValueNull = (dirtyFlags & 0x400L) != 0 && vmLastImageGetValue == null;
                vmLastImageGetValueNotNull = (dirtyFlags & 0x100L) != 0 && vmLastImageGetValue != null;
        }

        // Gates both results by the negated value again, so when getCameraEnabled holds true both
        // views receive false whatever the image is.
        if ((dirtyFlags & 0x59L) != 0) {
            // !vm.showGuide.getValue() ? ... : false
            vmShowGuideFalseVmLastImageGetValueNull = vmShowGuideBoolean ? vmLastImageGetValueNull : false;
            vmShowGuideFalseVmLastImageGetValueNotNull = vmShowGuideBoolean ? vmLastImageGetValueNotNull : false;
        }

        if ((dirtyFlags & 0x51L) != 0) {
            // flTakePhoto depends only on the negated getCameraEnabled value, which is why mask
            // 0x51 leaves out the image bit.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.flTakePhoto, vmShowGuideBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Both views receive the same flag: true when isReady holds false or null.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView1, cameraVmTabEnabledSwitchBoolean);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvGoBack, cameraVmTabEnabledSwitchBoolean);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Passes the Uri as read, which is null when vm, the LiveData or its value is null.
            com.brareto.scanking.common.binding.ImageBindings.bindImageUri(this.mboundView5, vmLastImageGetValue);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // Example: a negated value of true with a non-null image gives mboundView7 true and
            // tvImportPic false. With a null image the two swap, and a negated value of false
            // gives both false.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView7, vmShowGuideFalseVmLastImageGetValueNotNull);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvImportPic, vmShowGuideFalseVmLastImageGetValueNull);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The text is "0" when vm, the LiveData or the list is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmImageListImagesSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showGuide
        flag 1 (0x2L): vm.imageList
        flag 2 (0x4L): cameraVm.tabEnabledSwitch
        flag 3 (0x8L): vm.lastImage
        flag 4 (0x10L): vm
        flag 5 (0x20L): cameraVm
        flag 6 (0x40L): null
        flag 7 (0x80L): !vm.showGuide.getValue() is false
        flag 8 (0x100L): !vm.showGuide.getValue() ? vm.lastImage.getValue() != null : false
        flag 9 (0x200L): !vm.showGuide.getValue() is false
        flag 10 (0x400L): !vm.showGuide.getValue() ? vm.lastImage.getValue() == null : false
    flag mapping end*/
}
