/*
 * Keeps the passport card screen's title, latest-image preview, image counter and import prompt in
 * step with an ImageBatchViewModel and a CameraFunctionListBean. setVm, setItem and the two
 * LiveData callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step and refreshes only the
 * views whose inputs changed. The view model's image list and selected image are observed as local
 * fields 0 and 1 and re-registered on each pass that reads them, so replacing or clearing the view
 * model moves the observers along with it.
 */
package com.brareto.scanking.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public class CameraFragmentScanCardSubPassportBindingImpl extends CameraFragmentScanCardSubPassportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that carries no binding expression to its slot in the 14-entry array that
     * mapBindings fills. Those ids occupy slots 6 to 13; slots 0 to 5 are the root and the five
     * views updated in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView lastImageView;
    @NonNull
    private final androidx.constraintlayout.widget.Group imageGroup;
    // bits: 0x1 vm.imageList, 0x2 vm.lastImage, 0x4 item, 0x8 vm, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated hierarchy once and fills 14 slots, using sViewsWithIds for
     * the id-only views. The private constructor then casts each slot to its view type.
     */
    public CameraFragmentScanCardSubPassportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because exactly two LiveData objects are observed, at
     * indexes 0 and 1 of onFieldChange. After the views are stored, clearing their tags removes
     * the markers mapBindings relied on, and setRootTag records this binding on the root so a
     * later lookup finds it.
     */
    private CameraFragmentScanCardSubPassportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.lastImageView = (android.widget.ImageView) bindings[3];
        this.lastImageView.setTag(null);
        this.imageGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.imageGroup.setTag(null);
        this.tvCount.setTag(null);
        this.tvImportPic.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first pass writes
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x14, 0x19, 0x1a, 0x1b).
                // So after this assignment the next pass rewrites the title, image, count and both
                // visibilities, whatever else changed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings consumes the bits, and again whenever a
            // setter or LiveData callback marks a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than vm and item, so a caller that sets variables by id
        // can tell this layout does not declare it. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.ImageBatchViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.brareto.scanking.common.provider.camera.CameraFunctionListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.camera.vm.ImageBatchViewModel Vm) {
        // The field is stored before the bit is set, so a pass that sees 0x8 reads the new value.
        // 0x8 falls inside masks 0x19, 0x1a and 0x1b but not 0x14, so the title is left alone. A
        // null view model is accepted: the next pass drops both observers, shows a count of "0"
        // and makes the import prompt visible.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Informs listeners of this binding that vm changed; the view refresh itself comes from
        // requestRebind below.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.brareto.scanking.common.provider.camera.CameraFunctionListBean Item) {
        // Bit 0x4 falls only inside mask 0x14, so a new item refreshes just the title. A null item
        // writes a null title.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the image list and index 1 the selected image, matching the
        // updateLiveDataRegistration calls in executeBindings. A true return makes ViewDataBinding
        // schedule a rebind; any other index returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmImageList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>>) object, fieldId);
            case 1 :
                return onChangeVmLastImage((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImageList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>> VmImageList, int fieldId) {
        // Only the catch-all field id marks the list dirty, and a LiveData update arrives with
        // that id. So each new list value sets 0x1, which masks 0x19 and 0x1b test.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastImage(androidx.lifecycle.MutableLiveData<android.net.Uri> VmLastImage, int fieldId) {
        // Same rule for the selected image: a new value sets 0x2, which reaches the preview only
        // through masks 0x1b and 0x1a.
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
        synchronized(this) {
            // Taking and clearing the flags in one locked block means a setter running during this
            // pass sets fresh bits and schedules another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.scanking.common.provider.camera.CameraFunctionListBean item = mItem;
        java.lang.String itemName = null;
        com.brareto.scanking.camera.vm.ImageBatchViewModel vm = mVm;
        boolean tvImportPicVisible = false;
        java.util.ArrayList vmImageListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<android.net.Uri>> vmImageList = null;
        int vmImageListGetValueSize = 0;
        java.lang.String vmImageListGetValueSizeText = null;
        boolean vmImageListGetValueNotNull = false;
        boolean vmImageListGetValueNull = false;
        androidx.lifecycle.MutableLiveData<android.net.Uri> vmLastImage = null;
        boolean imageGroupVisible = false;
        android.net.Uri vmLastImageGetValue = null;
        boolean vmImageListSizeAtMost0 = false;
        boolean vmImageListSizeAbove0 = false;

        // Runs for a new item (0x4) or a full invalidate (0x10); itemName stays null when item is
        // null.
        if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                }
        }
        // 0x1b is the union of the list mask 0x19 and the image mask 0x1a, so an item-only change
        // skips both reads below.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.imageList
                        vmImageList = vm.getImageList();
                    }
                    // Called even when vmImageList is null, so an observer left on an earlier view
                    // model's list is removed. A non-null list is watched as local field 0 from
                    // here on.
                    updateLiveDataRegistration(0, vmImageList);

                    if (vmImageList != null) {
                        // read vm.imageList.getValue()
                        vmImageListGetValue = vmImageList.getValue();
                    }

                    vmImageListGetValueNotNull = (vmImageListGetValue) != (null);
                    vmImageListGetValueNull = (vmImageListGetValue) == (null);
                // Bits 0x20 to 0x100 exist only in this local copy and record which side of the
                // null test applies. Example: a list of 3 images sets 0x100 and 0x20, while a null
                // list sets 0x80 and 0x40.
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmImageListGetValueNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmImageListGetValueNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    if (vmImageListGetValue != null) {
                        // read vm.imageList.getValue().size()
                        vmImageListGetValueSize = vmImageListGetValue.size();
                    }
                    // read ("") + vm.imageList.getValue().size()
                    vmImageListGetValueSizeText = ("") + (vmImageListGetValueSize);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.lastImage
                        vmLastImage = vm.getSelectedImage();
                    }
                    // Same re-registration as field 0, here for getSelectedImage: null removes any
                    // earlier observer, and a non-null value becomes local field 1.
                    updateLiveDataRegistration(1, vmLastImage);

                    if (vmLastImage != null) {
                        // read vm.lastImage.getValue()
                        vmLastImageGetValue = vmLastImage.getValue();
                    }
            }
        }
        // 0x20 is set only for a non-null list. With a null list this stays false, and the ternary
        // below never reads it in that case.
        if ((dirtyFlags & 0x20L) != 0) {
                // read vm.imageList.getValue().size() <= 0
                vmImageListSizeAtMost0 = (vmImageListGetValueSize) <= (0);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read vm.imageList.getValue().size() > 0
                vmImageListSizeAbove0 = (vmImageListGetValueSize) > (0);
        }
        // Worked cases: a null list gives import true and group false. An empty list has size 0,
        // so atMost0 is true and above0 false, giving import true and group false. Three images
        // give atMost0 false and above0 true, so import is false and group true. Exactly one of
        // the two is true in every case.
        if ((dirtyFlags & 0x19L) != 0) {
                // tvImportPic while the list is missing or empty, imageGroup while it has items
                tvImportPicVisible = ((vmImageListGetValueNull) ? (true) : (vmImageListSizeAtMost0));
                imageGroupVisible = ((vmImageListGetValueNotNull) ? (vmImageListSizeAbove0) : (false));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs for a new vm, a new selected-image value or a full invalidate, and passes null
            // when there is no view model or no value yet.
            com.brareto.scanking.common.binding.ImageBindings.bindImageUri(this.lastImageView, vmLastImageGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // imageGroup, tvCount and tvImportPic share mask 0x19, so they always change together
            // from the same list snapshot.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.imageGroup, imageGroupVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmImageListGetValueSizeText);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvImportPic, tvImportPicVisible);
        }
    }
}
