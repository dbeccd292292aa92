/*
 * Keeps the ID-card scan card's title, card view and retake button in step with the item and the
 * view model's current card side. Setters and the side LiveData observer set bits in mDirtyFlags
 * under the lock and request a rebind. executeBindings takes and clears the mask, rereads only
 * what the set bits cover, and pushes the side into the card view and a visibility flag for the
 * retake button. The side LiveData lives in observer slot 0 and is re-registered whenever the view
 * model or side changes.
 */
package com.brareto.scanking.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public class CameraFragmentScanCardSubIdCardBindingImpl extends CameraFragmentScanCardSubIdCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 4 to 10; slots 0 to 3 are the tagged views bound to
        // expressions.
        sViewsWithIds.put(R.id.spaceTitleArea, 4);
        sViewsWithIds.put(R.id.spacePreviewArea, 5);
        sViewsWithIds.put(R.id.spaceTabArea, 6);
        sViewsWithIds.put(R.id.spaceFunctionArea, 7);
        sViewsWithIds.put(R.id.flTakePhoto, 8);
        sViewsWithIds.put(R.id.tvGoBack, 9);
        sViewsWithIds.put(R.id.tvImportPic, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.brareto.scanking.camera.ui.widget.ScanIDCardView mboundView2;

    public CameraFragmentScanCardSubIdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, one per indexed view from 0 to 10, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CameraFragmentScanCardSubIdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the card side LiveData.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLFrameLayout) bindings[8]
            , (android.widget.Space) bindings[7]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.brareto.scanking.camera.ui.widget.ScanIDCardView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRetake.setTag(null);
        setRootTag(root);
        // Starting from the full-refresh bit makes the first pass write the title, the card side
        // and the retake flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xa and 0xd, so it alone runs every group.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((com.brareto.scanking.common.provider.camera.CameraFunctionListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.IdCardViewModel) variable);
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
            // 0x2 only feeds the title group under mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.brareto.scanking.camera.vm.IdCardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in mask 0xd, so a new view model rereads its side and re-registers the
            // observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurIDCardSide((androidx.lifecycle.MutableLiveData<com.brareto.scanking.camera.ui.widget.IDCardSide>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurIDCardSide(androidx.lifecycle.MutableLiveData<com.brareto.scanking.camera.ui.widget.IDCardSide> VmCurIDCardSide, int fieldId) {
        // Only BR._all notices mark the side dirty; returning true asks the runtime to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 side LiveData fired, 0x2 item set, 0x4 view model set, 0x8 full refresh. Mask 0xd
     * covers side, view model or refresh; mask 0xa covers item or refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps any bit set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemName = null;
        boolean vmCurIDCardSideEqualsNationalEmblem = false;
        com.brareto.scanking.camera.ui.widget.IDCardSide vmCurIDCardSideGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brareto.scanking.camera.ui.widget.IDCardSide> vmCurIDCardSide = null;
        com.brareto.scanking.common.provider.camera.CameraFunctionListBean item = mItem;
        com.brareto.scanking.camera.vm.IdCardViewModel vm = mVm;

        if ((dirtyFlags & 0xdL) != 0) {
                // read vm.curIDCardSide
                vmCurIDCardSide = null;
                if (vm != null) {
                    vmCurIDCardSide = vm.getSide();
                }
                // Registering null drops the observer from a previous view model's LiveData.
                updateLiveDataRegistration(0, vmCurIDCardSide);

                // The retake flag is true only for NATIONAL_EMBLEM; any other side, or a null
                // value from a missing vm, LiveData or value, gives false.
                if (vmCurIDCardSide != null) {
                    // read vm.curIDCardSide.getValue()
                    vmCurIDCardSideGetValue = vmCurIDCardSide.getValue();
                }

                // read vm.curIDCardSide.getValue() == NATIONAL_EMBLEM
                vmCurIDCardSideEqualsNationalEmblem = (vmCurIDCardSideGetValue) == (com.brareto.scanking.camera.ui.widget.IDCardSide.NATIONAL_EMBLEM);
        }
        // A null item leaves the title text null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.name
                    javaLangStringItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringItemName);
        }
        // The card view and the retake flag share mask 0xd because both come from the same side
        // value; a null side is passed to setCurSide as is.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setCurSide(vmCurIDCardSideGetValue);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvRetake, vmCurIDCardSideEqualsNationalEmblem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
