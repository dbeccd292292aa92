/*
 * Drives the bank-card layout binding. It maps the inflated views into slots, tracks what changed
 * in a bit mask, and in executeBindings pushes the item name, the image count, two visibility
 * flags and the selected image Uri into the views. Setters and LiveData callbacks only set bits
 * under the object lock and request a rebind; executeBindings later snapshots and clears the mask
 * and recomputes only the outputs whose bits are set. Bits: 0x1 image list changed, 0x2 selected
 * image changed, 0x4 item set, 0x8 vm set, 0x10 full invalidation; 0x20 to 0x100 are set only
 * locally, to record null-check branches.
 */
package com.brareto.scanking.camera.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brareto.architecture.extens.ViewBindingAdapters;
import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.vm.MultiImageViewModel;
import com.brareto.scanking.common.binding.ImageBindings;
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;

public class CameraFragmentScanCardSubBankCardBindingImpl extends CameraFragmentScanCardSubBankCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but receive no bound value get fixed slots 6 to 13; slots 0 to 5
        // hold the root and the views that receive values.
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

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final Group mboundView5;
    /**
     * Pending-change mask, read and written under synchronized(this) in every method; the -1 start
     * is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CameraFragmentScanCardSubBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                        @NonNull View root) {
        // 14 is the slot count, one for each index 0 to 13 used below; mapBindings walks root and
        // fills the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private CameraFragmentScanCardSubBankCardBindingImpl(DataBindingComponent bindingComponent,
                                                         View root, Object[] bindings) {
        // 2 reserves the two observable slots, 0 for vm.imageList and 1 for vm.selectedImage,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (BLFrameLayout) bindings[10]
                , (CardView) bindings[12]
                , (ImageView) bindings[13]
                , (Space) bindings[9]
                , (Space) bindings[7]
                , (Space) bindings[8]
                , (Space) bindings[6]
                , (BLTextView) bindings[4]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
        );
        // Views used only by this class stay private; setTag(null) clears the tag each one carried
        // for mapping.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCount.setTag(null);
        this.tvImportPic.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view even if no variable is
        // ever set.
        invalidateAll();
    }

    /**
     * Overwrites the mask rather than ORing into it: 0x10 alone satisfies every mask tested in
     * executeBindings (0x14, 0x1b, 0x19, 0x1a).
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CameraFunctionListBean) variable);
        } else if (BR.vm == variableId) {
            setVm((MultiImageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CameraFunctionListBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable MultiImageViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmImageList((MutableLiveData<ArrayList<Uri>>) object, fieldId);
            case 1:
                return onChangeVmLastImage((MutableLiveData<Uri>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmImageList(MutableLiveData<ArrayList<Uri>> VmImageList,
                                        int fieldId) {
        // Only fieldId BR._all marks 0x1; any other id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLastImage(MutableLiveData<Uri> VmLastImage, int fieldId) {
        // Same rule, but marks 0x2, which lies only in masks 0x1b and 0x1a, so only the preview
        // image is rebound.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while this pass runs are kept for the
        // next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraFunctionListBean item = mItem;
        MultiImageViewModel vm = mVm;
        String tvCountTextJavaLangStringVmImageListSize = null;
        boolean vmImageListNotNull = false;
        boolean vmImageListSizeMoreThan0 = false;
        ArrayList vmImageListValue = null;
        LiveData vmImageList = null;
        int vmImageListSize = 0;
        boolean vmImageListSizeLessThanEqualsInteger0 = false;
        Uri vmLastImageValue = null;
        String itemName = null;
        boolean vmImageListNull = false;
        LiveData vmLastImage = null;
        boolean importPicVisible = false;
        boolean imageGroupVisible = false;

        // Runs on 0x4 or 0x10; a null item leaves itemName null, and that null is still written to
        // the text view.
        if ((dirtyFlags & 0x14L) != 0) {


            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        // 0x1b covers image-list, selected-image, vm and full changes; an item-only change (0x4)
        // skips every LiveData read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                // read vm.imageList
                if (vm != null) {
                    vmImageList = vm.getImageList();
                } else {
                    vmImageList = null;
                }
                // Points slot 0 at the current vm's list, or at null when vm is null, so a
                // replaced vm's old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, vmImageList);


                if (vmImageList != null) {
                    // read vm.imageList.getValue()
                    vmImageListValue = (ArrayList) vmImageList.getValue();
                }


                // read vm.imageList.getValue() != null
                vmImageListNotNull = (vmImageListValue) != (null);
                // read vm.imageList.getValue() == null
                vmImageListNull = (vmImageListValue) == (null);
                // Both blocks only record which side of each null test was taken; 0x100 later
                // gates the size > 0 test and 0x20 gates size <= 0, while 0x80 and 0x40 are not
                // read again.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (vmImageListNotNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (vmImageListNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // With a null list the size stays 0, so tvCount shows "0", exactly as for an empty
                // list.
                if (vmImageListValue != null) {
                    // read vm.imageList.getValue().size()
                    vmImageListSize = vmImageListValue.size();
                }


                // read ("" + vm.imageList.getValue().size())
                tvCountTextJavaLangStringVmImageListSize = ("" + vmImageListSize);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (vm != null) {
                    // read vm.selectedImage
                    vmLastImage = vm.getSelectedImage();
                }
                // Runs even when vm is null, passing null so that slot 1 stops observing any
                // earlier selectedImage.
                updateLiveDataRegistration(1, vmLastImage);


                if (vmLastImage != null) {
                    // read vm.selectedImage.getValue()
                    vmLastImageValue = (Uri) vmLastImage.getValue();
                }
            }
        }

        // Computed only for a non-null list (0x20); with a null list it stays false, and
        // importPicVisible takes its null branch instead.
        if ((dirtyFlags & 0x20L) != 0) {
            // read vm.imageList.getValue().size() <= 0
            vmImageListSizeLessThanEqualsInteger0 = (vmImageListSize) <= (0);
        }
        // Computed only for a non-null list (0x100); with a null list imageGroupVisible is false
        // regardless of this value.
        if ((dirtyFlags & 0x100L) != 0) {
            // read vm.imageList.getValue().size() > 0
            vmImageListSizeMoreThan0 = (vmImageListSize) > (0);
        }
        // Example: a list of 3 Uris gives count "3", import hidden and group shown; a null or
        // empty list gives count "0", import shown and group hidden.
        if ((dirtyFlags & 0x19L) != 0) {
            // import button while no image is selected
            importPicVisible = ((vmImageListNull) ? (true) : (vmImageListSizeLessThanEqualsInteger0));
            // image group once at least one image is selected
            imageGroupVisible = ((vmImageListNotNull) ? (vmImageListSizeMoreThan0) : (false));
        }

        // Count and both visibilities are written in the same pass from one snapshot of the list.
        if ((dirtyFlags & 0x19L) != 0) {
            // bind if we selected images
            ViewBindingAdapters.bindShowOrInvisible(this.mboundView5, imageGroupVisible);
            // show number of pictures
            TextViewBindingAdapter.setText(this.tvCount, tvCountTextJavaLangStringVmImageListSize);
            // bind if no images are selected
            ViewBindingAdapters.bindShowOrInvisible(this.tvImportPic, importPicVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }

        // Runs on 0x2, 0x8 or 0x10; a null vm, LiveData or value passes a null Uri to
        // bindImageUri.
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageBindings.bindImageUri(this.mboundView3, vmLastImageValue);
        }
    }
}
