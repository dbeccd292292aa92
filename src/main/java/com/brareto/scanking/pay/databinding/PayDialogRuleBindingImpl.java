/*
 * Fills the rule dialog from its RuleViewModel: three text views show the product's title, its
 * price divided by 100 and the expiry date the model formats from the day count, and cbSub mirrors
 * the agreed flag. Changes arrive through setVm or through the two observed LiveData, and each one
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views the set bits touch. After construction, every change of
 * mDirtyFlags happens under the lock on this.
 */
package com.brareto.scanking.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.pay.BR;
import com.brareto.scanking.pay.R;

/**
 * Shows the model's product: its title, its price (price / 100) and the expiry date its days give;
 * cb_sub follows the model's agreement.
 */
public class PayDialogRuleBindingImpl extends PayDialogRuleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 of the bindings array hold the views found by id; slots 0 to 3 are the root
        // and the three expression-bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.cb_sub, 5);
        sViewsWithIds.put(R.id.tv_sub_tip, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    // local field ids of the observed LiveData
    private static final int VAR_INDEX_0_vmProductListLiveData = 0;
    private static final int VAR_INDEX_1_vmAgreedLiveData = 1;

    public PayDialogRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, for slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayDialogRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two LiveData ids below; the slots
        // are cast in the order the base constructor takes its views.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the bound views leaves no binding tag on them once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still matches both masks in executeBindings (0x8 & 0xd = 0x8 and 0x8 &
                // 0xe = 0x8), so both blocks run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no included bindings.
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
        // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.pay.vm.RuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.pay.vm.RuleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model refreshes the product texts and the checkbox.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is productListLiveData and 1 is agreedLiveData; an unknown id returns
        // false and marks nothing.
        switch (localFieldId) {
            case VAR_INDEX_0_vmProductListLiveData :
                return onChangeVm(0x1L, fieldId);
            case VAR_INDEX_1_vmAgreedLiveData :
                return onChangeVm(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(long flag, int fieldId) {
        // Only BR._all marks the flag and returns true; any other field id returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so both blocks use the same instance.
        com.brareto.scanking.pay.vm.RuleViewModel vm = mVm;
        com.brareto.scanking.common.provider.pay.NewProductListBean vmProductListLiveDataGetValue = null;
        java.lang.String vmProductTitle = null;
        java.lang.String vmProductPrice = null;
        java.lang.String vmFormatExpireDate = null;
        java.lang.Boolean vmAgreedLiveDataGetValue = null;

        // Mask 0xd covers flags 0, 2 and 3 (product LiveData, model, invalidate all). If only
        // agreedLiveData changed, dirtyFlags is 0x2 and 0x2 & 0xd = 0, so the product texts are
        // left alone.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<com.brareto.scanking.common.provider.pay.NewProductListBean> vmProductListLiveData = null;
                if (vm != null) {
                    // read vm.productListLiveData
                    vmProductListLiveData = vm.getProductListLiveData();
                }
                // Registration also runs with null, so the observer moves to the current model's
                // LiveData or detaches when there is no model.
                updateLiveDataRegistration(VAR_INDEX_0_vmProductListLiveData, vmProductListLiveData);

                if (vmProductListLiveData != null) {
                    vmProductListLiveDataGetValue = vmProductListLiveData.getValue();
                }
                // A non-null product means the LiveData and so vm were non-null, which keeps the
                // formatExpireDate call off null. With no product, all three texts stay null and
                // clear their views below.
                if (vmProductListLiveDataGetValue != null) {
                    // The price is divided by 100.0f and printed with String.valueOf, so 1990
                    // becomes "19.9" and 2000 becomes "20.0".
                    vmProductTitle = vmProductListLiveDataGetValue.getTitle();
                    // read String.valueOf(price / 100)
                    vmProductPrice = java.lang.String.valueOf(vmProductListLiveDataGetValue.getPrice() / 100.0f);
                    // read vm.formatExpireDate(String.valueOf(dayNum))
                    vmFormatExpireDate = vm.formatExpireDate(java.lang.String.valueOf(vmProductListLiveDataGetValue.getDayNum()));
                }
        }
        // Mask 0xe covers flags 1, 2 and 3 (agreed LiveData, model, invalidate all).
        if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmAgreedLiveData = null;
                if (vm != null) {
                    // read vm.agreedLiveData
                    vmAgreedLiveData = vm.getAgreedLiveData();
                }
                updateLiveDataRegistration(VAR_INDEX_1_vmAgreedLiveData, vmAgreedLiveData);

                if (vmAgreedLiveData != null) {
                    vmAgreedLiveDataGetValue = vmAgreedLiveData.getValue();
                }
        }
        // Views are written only after every value has been read, under the same masks as the
        // reads.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmProductTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmFormatExpireDate);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean (no model, or no value yet) into false, leaving the
            // box unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSub, safeUnbox(vmAgreedLiveDataGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.productListLiveData
        flag 1 (0x2L): vm.agreedLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
