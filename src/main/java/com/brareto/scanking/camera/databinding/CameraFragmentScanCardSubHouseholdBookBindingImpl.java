/*
 * Keeps the household-book card's views in step with its item and image-list view model by
 * tracking changed inputs in a bit mask and recomputing only the affected views. Setters and
 * LiveData observers set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears the mask and writes the title, the selected-image preview,
 * the image count, and the visibility flags for the image group and the import button. The view
 * model's two LiveData fields sit in observer slots 0 and 1 and are re-registered on each pass
 * that touches them, so a swapped view model is followed.
 */
package com.brareto.scanking.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public class CameraFragmentScanCardSubHouseholdBookBindingImpl extends CameraFragmentScanCardSubHouseholdBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id-only views to binding slots 6 to 13; slots 0 to 5 are the tagged views that
        // carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spaceTitleArea, 6);
        sViewsWithIds.put(R.id.spacePreviewArea, 7);
        sViewsWithIds.put(R.id.spaceTabArea, 8);
        sViewsWithIds.put(R.id.spaceFunctionArea, 9);
        sViewsWithIds.put(R.id.flTakePhoto, 10);
        sViewsWithIds.put(R.id.tvGoBack, 11);
        sViewsWithIds.put(R.id.ivAllImage, 12);
        sViewsWithIds.put(R.id.ivMore, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;

    public CameraFragmentScanCardSubHouseholdBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one per indexed view from 0 to 13, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CameraFragmentScanCardSubHouseholdBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots hold the image list and the selected image LiveData.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLFrameLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag used during lookup is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCount.setTag(null);
        this.tvImportPic.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit, so the first pass writes every bound view even before
        // item or vm are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x10 is part of every mask in executeBindings, so it
                // alone makes each group run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit, including an unprocessed full refresh, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches the generic variable setter by BR id and returns false for any id this layout
     * does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.brareto.scanking.common.provider.camera.CameraFunctionListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.ImageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.brareto.scanking.common.provider.camera.CameraFunctionListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is only in mask 0x14, so a new item refreshes just the title text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.brareto.scanking.camera.vm.ImageListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 appears in both the list mask 0x19 and the selected-image mask 0x1a, so a new
            // view model refreshes the count, both visibility flags and the preview.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmImageList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>>) object, fieldId);
            case 1 :
                return onChangeVmLastImage((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImageList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>> VmImageList, int fieldId) {
        // Only whole-object notices (BR._all) mark the list dirty; returning true asks the runtime
        // to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastImage(androidx.lifecycle.MutableLiveData<android.net.Uri> VmLastImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 image list LiveData fired, 0x2 selected-image LiveData fired, 0x4 item set, 0x8
     * view model set, 0x10 full refresh; 0x20/0x40 and 0x80/0x100 are local marks for a non-null
     * or null list value. Masks combine them, e.g. 0x19 means list, view model or full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemName = null;
        com.brareto.scanking.common.provider.camera.CameraFunctionListBean item = mItem;
        java.util.ArrayList<android.net.Uri> vmImageListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>> vmImageList = null;
        android.net.Uri vmLastImageGetValue = null;
        com.brareto.scanking.camera.vm.ImageListViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<android.net.Uri> vmLastImage = null;
        int vmImageListSize = 0;
        java.lang.String vmImageListSizeString = null;
        boolean vmImageListNull = false;
        boolean vmImageListNotNull = false;
        boolean importPicVisible = false;
        boolean imageGroupVisible = false;

        // 0x14 means item set or full refresh; a null item leaves the name null.
        if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    // read item.name
                    javaLangStringItemName = item.getName();
                }
        }
        // 0x1b gathers every view-model-driven bit, so both LiveData reads sit under one check.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read vm.imageList
                if (vm != null) {
                    vmImageList = vm.getImageList();
                }
                // Registers slot 0 even when vmImageList is null, which drops any observer left on
                // a previous view model's list.
                updateLiveDataRegistration(0, vmImageList);

                if (vmImageList != null) {
                    // read vm.imageList.getValue()
                    vmImageListGetValue = vmImageList.getValue();
                }

                // read vm.imageList.getValue() != null
                vmImageListNotNull = (vmImageListGetValue) != (null);
                // read vm.imageList.getValue() == null
                vmImageListNull = (vmImageListGetValue) == (null);

                if((dirtyFlags & 0x19L) != 0) {
                    if(vmImageListNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmImageListNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if (vmImageListGetValue != null) {
                    // read vm.imageList.getValue().size()
                    vmImageListSize = vmImageListGetValue.size();
                }
                // Turns the size into text, e.g. 3 entries give "3"; a null list keeps the size at
                // 0 and shows "0".
                vmImageListSizeString = ("") + (vmImageListSize);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.lastImage
                    vmLastImage = vm.getSelectedImage();
                }
                // Slot 1 follows getSelectedImage; a null view model unregisters it and the
                // preview receives a null Uri.
                updateLiveDataRegistration(1, vmLastImage);

                if (vmLastImage != null) {
                    // read vm.lastImage.getValue()
                    vmLastImageGetValue = vmLastImage.getValue();
                }
            }
        }
        // Worked cases: a null list gives import true and group false; an empty list gives import
        // true and group false; three entries give import false and group true, with count 3.
        if ((dirtyFlags & 0x19L) != 0) {
            // import button shows while the list is missing or empty
            importPicVisible = vmImageListNull ? true : ((dirtyFlags & 0x20L) != 0 && vmImageListSize <= 0);
            // image group shows only while the list has entries
            imageGroupVisible = vmImageListNotNull ? ((dirtyFlags & 0x100L) != 0 && vmImageListSize > 0) : false;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringItemName);
        }
        // 0x1a means selected image fired, view model set or full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.brareto.scanking.common.binding.ImageBindings.bindImageUri(this.mboundView3, vmLastImageGetValue);
        }
        // The count and both visibility flags share mask 0x19 because all of them come from the
        // same list value.
        if ((dirtyFlags & 0x19L) != 0) {
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.mboundView5, imageGroupVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmImageListSizeString);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvImportPic, importPicVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
