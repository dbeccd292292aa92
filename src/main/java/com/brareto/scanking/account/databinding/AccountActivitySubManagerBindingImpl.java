/*
 * Binds the subscription manager page to a SubManagerViewModel: setVm stores the model and marks
 * it dirty. Each pass reads vm.getSubBeanState(), registers that LiveData as observed field 0, and
 * fills four text views from its current bean. A later bean change reaches onFieldChange, sets the
 * LiveData flag and triggers another pass, so the page follows the model without further setVm
 * calls. Whether a bean exists decides which of the two containers is shown. The two views with no
 * expressions are found by id.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.account.BR;
import com.brareto.scanking.account.R;

/**
 * Shows the model's agreement (package, price, pay time, validity) in ll_content, or ll_no_sub
 * while there is none.
 */
public class AccountActivitySubManagerBindingImpl extends AccountActivitySubManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 and 8 follow the seven bound slots 0 to 6; the 9 passed to mapBindings covers 0
        // to 8.
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.tv_button, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    // local field id of the observed LiveData
    private static final int VAR_INDEX_0_vmSubBeanState = 0;

    public AccountActivitySubManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountActivitySubManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 must exceed every local field id used, here only 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // llContent and llNoSub are bound views, so their mapping tags are cleared like those of
        // the private views below.
        this.llContent.setTag(null);
        this.llNoSub.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag and lies inside the 0x7 mask executeBindings
                // checks, so every text and visibility is set again.
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.account.vm.SubManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.account.vm.SubManagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read getSubBeanState, which may now return a
            // different LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VAR_INDEX_0_vmSubBeanState :
                return onChangeVmSubBeanState((androidx.lifecycle.MutableLiveData<com.brareto.scanking.account.bean.SubManagerBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSubBeanState(androidx.lifecycle.MutableLiveData<com.brareto.scanking.account.bean.SubManagerBean> VmSubBeanState, int fieldId) {
        // Only a whole-value notice (BR._all) sets flag 0x1 and returns true so a rebind follows;
        // other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made while the views
            // are being set marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.scanking.account.vm.SubManagerViewModel vm = mVm;
        com.brareto.scanking.account.bean.SubManagerBean vmSubBeanStateGetValue = null;
        java.lang.String vmSubBeanStateTitle = null;
        java.lang.String vmSubBeanStatePrice = null;
        java.lang.String vmSubBeanStatePayTime = null;
        java.lang.String vmJoinWithDash = null;

        // 0x7 joins all three flags, so any change recomputes every value; no flag selects just
        // part of the page.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<com.brareto.scanking.account.bean.SubManagerBean> vmSubBeanState = null;
                if (vm != null) {
                    // read vm.subBeanState
                    vmSubBeanState = vm.getSubBeanState();
                }
                // Runs even when the LiveData is null, which drops the observer of a LiveData
                // taken from an earlier model.
                updateLiveDataRegistration(VAR_INDEX_0_vmSubBeanState, vmSubBeanState);

                if (vmSubBeanState != null) {
                    // read vm.subBeanState.getValue()
                    vmSubBeanStateGetValue = vmSubBeanState.getValue();
                }
                // With no bean, all four strings stay null and the texts are set to null. For
                // example, a model whose LiveData holds null shows llNoSub and hides llContent.
                if (vmSubBeanStateGetValue != null) {
                    vmSubBeanStateTitle = vmSubBeanStateGetValue.getTitle();
                    vmSubBeanStatePrice = vmSubBeanStateGetValue.getPrice();
                    vmSubBeanStatePayTime = vmSubBeanStateGetValue.getPayTime();
                    // Once a bean exists, vm is known to be non-null, since a bean can only come
                    // from vm.getSubBeanState(). joinWithDash combines the start and end times for
                    // the last text.
                    if (vm != null) {
                        // read vm.joinWithDash(startTime, endTime)
                        vmJoinWithDash = vm.joinWithDash(vmSubBeanStateGetValue.getStartTime(), vmSubBeanStateGetValue.getEndTime());
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two booleans are complements, so exactly one container is passed true.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrGone(this.llContent, vmSubBeanStateGetValue != null);
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrGone(this.llNoSub, vmSubBeanStateGetValue == null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSubBeanStateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSubBeanStatePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSubBeanStatePayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmJoinWithDash);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.subBeanState
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
