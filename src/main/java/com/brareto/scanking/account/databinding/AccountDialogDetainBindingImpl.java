/*
 * Concrete binding for the detain dialog. It observes one LiveData<DetainBean> from
 * DetainViewModel and copies the bean's title, description, confirm and cancel strings into four
 * text views. A new vm, invalidateAll or a change of that LiveData each sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then clears the bits, re-registers the observer and
 * writes all four texts together.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.account.R;

public class AccountDialogDetainBindingImpl extends AccountDialogDetainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivClose and ll_pay take slots 5 and 6 by id because nothing is bound to them. Slots 0 to
        // 4 are the root and the four text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.ll_pay, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // local field id of the observed LiveData
    private static final int VAR_INDEX_0_vmDetainBean = 0;

    public AccountDialogDetainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the slot array, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7 , sIncludes, sViewsWithIds));
    }
    private AccountDialogDetainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of LiveData slots observed, matching VAR_INDEX_0_vmDetainBean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPay.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, so the first pass writes the texts even before setVm; with no vm, all
        // four receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (com.brareto.scanking.account.BR.vm == variableId) {
                setVm((com.brareto.scanking.account.vm.DetainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.account.vm.DetainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so a new view model, or null, re-fetches the
            // detain LiveData and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.brareto.scanking.account.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VAR_INDEX_0_vmDetainBean :
                return onChangeVmDetainBean((androidx.lifecycle.MutableLiveData<com.brareto.scanking.common.bean.DetainBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetainBean(androidx.lifecycle.MutableLiveData<com.brareto.scanking.common.bean.DetainBean> VmDetainBean, int fieldId) {
        // Only a fieldId equal to AccountConstants.DEFAULT_VALUE counts as a change. Any other id
        // sets nothing and returns false, so no rebind follows.
        if (fieldId == com.brareto.scanking.account.AccountConstants.DEFAULT_VALUE) {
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
            // Copying and clearing under the lock means a change arriving during the writes sets a
            // fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.scanking.common.bean.DetainBean vmDetainBeanGetValue = null;
        java.lang.String vmDetainBeanGetDescribe = null;
        java.lang.String vmDetainBeanGetConfirm = null;
        com.brareto.scanking.account.vm.DetainViewModel vm = mVm;
        java.lang.String vmDetainBeanGetCancel = null;
        java.lang.String vmDetainBeanGetTitle = null;

        // 0x7 covers all three bits, and this binding has a single group, so any change re-reads
        // the whole bean.
        if ((dirtyFlags & 0x7L) != 0) {


                androidx.lifecycle.LiveData<com.brareto.scanking.common.bean.DetainBean> vmGetDetainBean = null;
                if (vm != null) {
                    // read vm.getDetainBean()
                    vmGetDetainBean = vm.getDetainLiveData();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when vm is null, so
                // later changes reach onFieldChange with index 0.
                updateLiveDataRegistration(VAR_INDEX_0_vmDetainBean, vmGetDetainBean);


                if (vmGetDetainBean != null) {
                    // read vm.getDetainBean().getValue()
                    vmDetainBeanGetValue = vmGetDetainBean.getValue();
                }


                // A null vm, LiveData or bean leaves all four strings null, and the views below
                // then receive null.
                if (vmDetainBeanGetValue != null) {
                    // read vm.getDetainBean().getValue().Describe
                    vmDetainBeanGetDescribe = vmDetainBeanGetValue.getDescribe();
                    // read vm.getDetainBean().getValue().Confirm
                    vmDetainBeanGetConfirm = vmDetainBeanGetValue.getConfirm();
                    // read vm.getDetainBean().getValue().Title
                    vmDetainBeanGetTitle = vmDetainBeanGetValue.getTitle();
                    // read vm.getDetainBean().getValue().Cancel
                    vmDetainBeanGetCancel = vmDetainBeanGetValue.getCancel();
                }
        }
        // Uses the same mask as the read, so the four texts are always written together, never one
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, vmDetainBeanGetCancel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmDetainBeanGetDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, vmDetainBeanGetConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmDetainBeanGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getDetainBean()
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
