/*
 * Binds the full header layout to a HomeViewModel, so the two large ImageViews show the icon URLs
 * of the view model's first and second FeatureBean LiveData. setVm and the two LiveData change
 * handlers only set bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits and rereads only the side whose bits are set. It also moves LiveData
 * observation to whatever it read and passes each icon string to ImageBindings.bindImageUrl. Bit
 * 0x1 means the first feature changed, 0x2 the second, 0x4 a new view model and 0x8 a full
 * invalidation.
 */
package com.brareto.scanking.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.home.R;
import com.brareto.scanking.home.BindingVariables;

public class HomeFragmentHomeHeadFullBindingImpl extends HomeFragmentHomeHeadFullBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps four ids to slots 3 to 6; the root in slot 0 and the ImageViews in slots 1 and 2
        // have no entry here.
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.cvBigLeftRoot, 4);
        sViewsWithIds.put(R.id.cvBigRightRoot, 5);
        sViewsWithIds.put(R.id.vpContent, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFragmentHomeHeadFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentHomeHeadFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches registration slots 0 and 1, which executeBindings uses for
        // the first and second feature LiveData.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.ivBigLeft.setTag(null);
        this.ivBigRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8 and schedules the first pass, which runs both sides and binds null URLs until a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so the next pass refreshes both images.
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
        if (BindingVariables.vm == variableId) {
            setVm((com.brareto.scanking.home.vm.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.home.vm.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is also in both masks, so a new view model, or null, rereads both features;
            // notifyPropertyChanged then tells listeners of the vm property.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the first feature, 1
        // for the second.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLeftFixedFunctionBitData((androidx.lifecycle.MutableLiveData<com.brareto.scanking.home.bean.FeatureBean>) object, fieldId);
            case 1 :
                return onChangeVmRightFixedFunctionBitData((androidx.lifecycle.MutableLiveData<com.brareto.scanking.home.bean.FeatureBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is only in mask 0xd, so a change to the first feature rebinds ivBigLeft alone.
     */
    private boolean onChangeVmLeftFixedFunctionBitData(androidx.lifecycle.MutableLiveData<com.brareto.scanking.home.bean.FeatureBean> VmLeftFixedFunctionBitData, int fieldId) {
        // A LiveData change arrives as BindingVariables._all and marks the left side dirty. Any
        // other id leaves the flags unchanged.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only mask 0xe contains, so a change to the second feature rebinds ivBigRight
     * alone.
     */
    private boolean onChangeVmRightFixedFunctionBitData(androidx.lifecycle.MutableLiveData<com.brareto.scanking.home.bean.FeatureBean> VmRightFixedFunctionBitData, int fieldId) {
        if (fieldId == BindingVariables._all) {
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
            // Copying and clearing under the lock means a change that arrives while the pass runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.brareto.scanking.home.bean.FeatureBean> vmLeftFixedFunctionBit = null;
        com.brareto.scanking.home.bean.FeatureBean vmLeftFixedFunctionBitGetValue = null;
        java.lang.String vmLeftFixedFunctionBitIconGet = null;
        com.brareto.scanking.home.vm.HomeViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.brareto.scanking.home.bean.FeatureBean> vmRightFixedFunctionBit = null;
        com.brareto.scanking.home.bean.FeatureBean vmRightFixedFunctionBitGetValue = null;
        java.lang.String vmRightFixedFunctionBitIconGet = null;

        // 0xf covers all four bits. For example, flags 0x1 after a first-feature change give 0x1 &
        // 0xd = 0x1 and 0x1 & 0xe = 0, so only the left side is reread and bound.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.leftFixedFunctionBit
                    vmLeftFixedFunctionBit = vm.getFirstFeature();
                }
                // Moves observation of slot 0 to the LiveData just read, or drops it when vm is
                // null, so later updates to that LiveData reach onFieldChange with id 0.
                updateLiveDataRegistration(0, vmLeftFixedFunctionBit);

                if (vmLeftFixedFunctionBit != null) {
                    // read vm.leftFixedFunctionBit.getValue()
                    vmLeftFixedFunctionBitGetValue = vmLeftFixedFunctionBit.getValue();
                }
                // Null at any step (vm, the LiveData or its value) leaves the icon string null,
                // and that null is still passed to bindImageUrl below.
                if (vmLeftFixedFunctionBitGetValue != null) {
                    vmLeftFixedFunctionBitIconGet = vmLeftFixedFunctionBitGetValue.getIcon();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.rightFixedFunctionBit
                    vmRightFixedFunctionBit = vm.getSecondFeature();
                }
                updateLiveDataRegistration(1, vmRightFixedFunctionBit);

                if (vmRightFixedFunctionBit != null) {
                    // read vm.rightFixedFunctionBit.getValue()
                    vmRightFixedFunctionBitGetValue = vmRightFixedFunctionBit.getValue();
                }
                if (vmRightFixedFunctionBitGetValue != null) {
                    vmRightFixedFunctionBitIconGet = vmRightFixedFunctionBitGetValue.getIcon();
                }
            }
        }
        // Uses the same mask as the read above, so the view is only touched when its icon string
        // was recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            com.brareto.scanking.common.binding.ImageBindings.bindImageUrl(this.ivBigLeft, vmLeftFixedFunctionBitIconGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.brareto.scanking.common.binding.ImageBindings.bindImageUrl(this.ivBigRight, vmRightFixedFunctionBitIconGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
