/*
 * Keeps the views of the multi-image scan screen in step with two view models: a
 * BatchEditViewModel set as vm and a CameraViewModel set as cameraVm. The setters and the observer
 * callbacks for four LiveData slots only set bits in mDirtyFlags, guarded by synchronized(this),
 * and then request a rebind. executeBindings later takes and clears those bits, re-reads and
 * re-observes only the LiveData whose bits are set, and derives visibility flags. It then pushes
 * those flags, the current image and the image count to the views. mDirtyFlags starts at -1, so a
 * rebind is reported as pending until the first pass runs.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.BR;

/**
 * Along with the public view fields filled through the superclass constructor, holds private
 * references to the views in tag slots 0, 1, 5 and 7. Slot 0 is the root ConstraintLayout; the
 * other three receive values in executeBindings.
 */
public class CameraFragmentScanMultiBindingImpl extends CameraFragmentScanMultiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 8 to 14 of the array built by mapBindings. Slots 0 to 7 come from
        // the binding tags in the layout, which is why the array has 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spaceTitleArea, 8);
        sViewsWithIds.put(R.id.spacePreviewArea, 9);
        sViewsWithIds.put(R.id.spaceTabArea, 10);
        sViewsWithIds.put(R.id.spaceFunctionArea, 11);
        sViewsWithIds.put(R.id.flGuideRoot, 12);
        sViewsWithIds.put(R.id.ivAllImage, 13);
        sViewsWithIds.put(R.id.ivMore, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;

    /* dirty flags:
        0x1L: vm.showGuide
        0x2L: vm.imageList
        0x4L: cameraVm.tabEnabledSwitch
        0x8L: vm.lastImage
        0x10L: vm
        0x20L: cameraVm
        0x40L: all
        0x80L, 0x200L: guide shown
        0x100L, 0x400L: guide hidden
    */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree once and returns the 15-slot array that the private
     * constructor casts into typed fields. sIncludes is null, so no included layout is bound.
     */
    public CameraFragmentScanMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CameraFragmentScanMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, matching cases 0 to 3 in onFieldChange
        // and the first argument of each updateLiveDataRegistration call. The array slots passed
        // here must follow the parameter order of the abstract constructor, or a cast fails or a
        // field points at the wrong view.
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
        // Clears the binding tag that mapBindings has already used to place this view in the
        // array.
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
        // Links the root view to this binding, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Replaces the initial -1 with 0x40. Every mask in executeBindings includes 0x40, so the
        // first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any pending bits. That is harmless,
                // because 0x40 alone selects every block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter, a LiveData change or invalidateAll has not yet been
            // consumed by executeBindings. With no included layouts, only this binding's own flags
            // are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than vm or cameraVm returns false and changes nothing. A value of the wrong
        // class for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.BatchEditViewModel) variable);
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
    public void setVm(@Nullable com.brareto.scanking.camera.vm.BatchEditViewModel Vm) {
        // Bit 0x10 is in masks 0x5b, 0x59, 0x58, 0x52 and 0x51. The next pass therefore re-reads
        // and re-registers slots 0, 1 and 3 from the new view model, even when it is null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setCameraVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel CameraVm) {
        // Bit 0x20 appears only in mask 0x64, so a new camera model rebinds only mboundView1 and
        // tvGoBack and re-registers slot 2.
        this.mCameraVm = CameraVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cameraVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the vm's
        // getBatchEnabled data, 1 getImageList, 2 the cameraVm's isReady and 3 the vm's
        // getCurrentImage. Any other slot returns false.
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
        // Only a BR._all notification marks the slot dirty, and returning true lets the base class
        // schedule a rebind. Bit 0x1 then reruns the blocks guarded by 0x59 and 0x51.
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
                    // Bit 0x2 is covered only by masks 0x5b and 0x52, so a list change refreshes
                    // only the count text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraVmTabEnabledSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CameraVmTabEnabledSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 only selects mask 0x64, which drives the two views that depend on
                    // isReady.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastImage(androidx.lifecycle.MutableLiveData<android.net.Uri> VmLastImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is in 0x59 as well as 0x58, so an image change also recomputes the
                    // visibility of the group and of tvImportPic.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.scanking.camera.vm.BatchEditViewModel vm = mVm;
        com.brareto.scanking.camera.vm.CameraViewModel cameraVm = mCameraVm;
        // read !vm.showGuide.getValue()
        boolean vmShowGuideGetValueNot = false;
        // read vm.imageList.getValue().size() + ""
        java.lang.String vmImageListSizeJavaLangString = null;
        // read vm.lastImage
        androidx.lifecycle.LiveData<android.net.Uri> vmLastImage = null;
        // read vm.lastImage.getValue()
        android.net.Uri vmLastImageGetValue = null;
        // read !cameraVm.tabEnabledSwitch.getValue()
        boolean cameraVmTabEnabledSwitchGetValueNot = false;
        // These derived flags stay false whenever the masks skip the blocks that set them.
        boolean vmShowGuideGetValueNotLastImageNull = false;
        boolean vmShowGuideGetValueNotLastImageNotNull = false;
        boolean tvImportPicVisible = false;
        boolean mboundView7Visible = false;

        // 0x5b is the union of every vm-side mask, so a change only to cameraVm or isReady skips
        // all vm reads.
        if ((dirtyFlags & 0x5bL) != 0) {
            // 0x8 is included because the two visibility flags derived from this value also depend
            // on the current image.
            if ((dirtyFlags & 0x59L) != 0) {

                    // read vm != null ? vm.showGuide : null
                    androidx.lifecycle.LiveData<java.lang.Boolean> vmShowGuide = ((vm != null) ? (vm.getBatchEnabled()) : (null));
                // Registering slot 0 with the LiveData just read replaces the observer held for a
                // previous instance.
                updateLiveDataRegistration(0, vmShowGuide);

                    // safeUnbox turns a null vm, a null LiveData or a null value into false. For
                    // example, a false or null value makes the negation true and adds bits 0x100
                    // and 0x400.
                    vmShowGuideGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(((vmShowGuide != null) ? (vmShowGuide.getValue()) : (null)));
                    // Bits 0x80 to 0x400 exist only in the local copy. They choose the branches
                    // below and are never written back to mDirtyFlags.
                    if(vmShowGuideGetValueNot) {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    // read vm != null ? vm.imageList : null
                    androidx.lifecycle.LiveData<java.util.ArrayList<android.net.Uri>> vmImageList = ((vm != null) ? (vm.getImageList()) : (null));
                updateLiveDataRegistration(1, vmImageList);

                    java.util.ArrayList<android.net.Uri> vmImageListGetValue = ((vmImageList != null) ? (vmImageList.getValue()) : (null));

                    // For example, a list of three Uris gives "3"; a null vm, LiveData or list
                    // gives "0".
                    vmImageListSizeJavaLangString = ("") + (((vmImageListGetValue) != (null)) ? (vmImageListGetValue.size()) : (0));
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    // read vm != null ? vm.lastImage : null
                    vmLastImage = ((vm != null) ? (vm.getCurrentImage()) : (null));
                updateLiveDataRegistration(3, vmLastImage);

                    // Stays null when the vm, its LiveData or the value is null.
                    vmLastImageGetValue = ((vmLastImage != null) ? (vmLastImage.getValue()) : (null));
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                // read cameraVm != null ? cameraVm.tabEnabledSwitch : null
                androidx.lifecycle.LiveData<java.lang.Boolean> cameraVmTabEnabledSwitch = ((cameraVm != null) ? (cameraVm.isReady()) : (null));
            updateLiveDataRegistration(2, cameraVmTabEnabledSwitch);

                cameraVmTabEnabledSwitchGetValueNot = !androidx.databinding.ViewDataBinding.safeUnbox(((cameraVmTabEnabledSwitch != null) ? (cameraVmTabEnabledSwitch.getValue()) : (null)));
        }
        // the last image is only needed while the guide is hidden
        if ((dirtyFlags & 0x500L) != 0) {
            // Runs whenever the negated value above is true, even if only bit 0x1 changed and the
            // 0x58 block was skipped, so the current image is read and observed here as well.
            // 0x100 and 0x400 are always set together, so either bit stands for this case.
            if (vm != null) {
                vmLastImage = vm.getCurrentImage();
            }
            updateLiveDataRegistration(3, vmLastImage);
            if (vmLastImage != null) {
                vmLastImageGetValue = vmLastImage.getValue();
            }

                // Example: with the negated value true and no current image, tvImportPicVisible
                // becomes true and mboundView7Visible false. With an image it is the other way
                // round, and with the negated value false both stay false.
                vmShowGuideGetValueNotLastImageNull = (dirtyFlags & 0x400L) != 0 && (vmLastImageGetValue) == (null);
                vmShowGuideGetValueNotLastImageNotNull = (dirtyFlags & 0x100L) != 0 && (vmLastImageGetValue) != (null);
        }
        if ((dirtyFlags & 0x59L) != 0) {

                // read !vm.showGuide.getValue() ? vm.lastImage.getValue() == null : false
                tvImportPicVisible = ((vmShowGuideGetValueNot) ? (vmShowGuideGetValueNotLastImageNull) : (false));

                // read !vm.showGuide.getValue() ? vm.lastImage.getValue() != null : false
                mboundView7Visible = ((vmShowGuideGetValueNot) ? (vmShowGuideGetValueNotLastImageNotNull) : (false));
        }

        // Mask 0x51 leaves out 0x8, so an image change alone does not rebind flTakePhoto, which
        // depends only on the getBatchEnabled value.
        if ((dirtyFlags & 0x51L) != 0) {

            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.flTakePhoto, vmShowGuideGetValueNot);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // mboundView1 and tvGoBack receive the same value, which is true when isReady's value
            // is false or null.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView1, cameraVmTabEnabledSwitchGetValueNot);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvGoBack, cameraVmTabEnabledSwitchGetValueNot);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The Uri may be null when the vm, its LiveData or its value is null, and it is passed
            // on unchanged.
            com.brareto.scanking.common.binding.ImageBindings.bindImageUri(this.mboundView5, vmLastImageGetValue);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView7, mboundView7Visible);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvImportPic, tvImportPicVisible);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Whenever this block runs, the 0x52 block above has also run, so the text is the
            // count string and never null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmImageListSizeJavaLangString);
        }
    }
}
