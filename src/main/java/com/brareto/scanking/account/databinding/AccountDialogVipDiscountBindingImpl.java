/*
 * Binds the VIP discount dialog's views to a VipDiscountViewModel whose six string LiveData are
 * read through getMinutes, getSeconds, getMilliseconds, getOriginPrice, getDiscount and getTitle.
 * Setting vm or a change in one of those LiveData sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits, re-reads only the affected LiveData and pushes
 * the strings into text views. Bits 0 to 5 stand for the six LiveData, bit 6 for vm itself and bit
 * 7 for a full refresh, so a vm change or a full refresh re-reads and rewrites everything.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.account.BR;
import com.brareto.scanking.account.R;

public class AccountDialogVipDiscountBindingImpl extends AccountDialogVipDiscountBinding {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 13 of the bindings array; slots 0 to 7 are taken by the root and
     * the views whose text is bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.txt1, 9);
        sViewsWithIds.put(R.id.ll_countdown, 10);
        sViewsWithIds.put(R.id.ll_price_desc, 11);
        sViewsWithIds.put(R.id.btnPay, 12);
        sViewsWithIds.put(R.id.btnClose, 13);
    }

    /**
     * Views with no public field in the superclass: the root at slot 0 and the five text targets
     * at slots 3 to 7, kept here so executeBindings can write to them.
     */
    @NonNull
    private final com.noober.background.view.BLConstraintLayout mboundView0;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView3;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView4;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks the view tree under root and fills a 14-slot array, which covers the
     * highest slot index used, 13.
     */
    public AccountDialogVipDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private AccountDialogVipDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData, matching local field ids 0 to 5 used by
        // updateLiveDataRegistration; the array slots must line up with the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[9]
        );
        // Clears the tags that marked these views for lookup, now that each view is held in a
        // field.
        this.accountDesc.setTag(null);
        this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.noober.background.view.BLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.noober.background.view.BLTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.noober.background.view.BLTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvPriceDiscount.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Guarantees the first executeBindings writes every view, because the full-refresh bit it
        // sets is part of every mask there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, which loses nothing since 0x80 alone
            // already selects every read and write.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a bit from setVm, a LiveData change or invalidateAll has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // vm is the only variable in this layout; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.account.ui.VipDiscountDialog.VipDiscountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.account.ui.VipDiscountDialog.VipDiscountViewModel Vm) {
        // The model is stored before the flag is set, so the next executeBindings reads the new
        // one; bit 0x40 is in every mask, so all six LiveData are re-read and re-registered.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of the bindable vm property know it changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, for example endSeconds is
        // registered at 1 and so arrives as case 1; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmEndMinutes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmEndSeconds((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmOriginalPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmEndMs((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmReducePriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmEndMinutes(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndMinutes, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true tells the base class to
        // schedule a rebind, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the handler above, marking bit 0x2 for the seconds LiveData.
     */
    private boolean onChangeVmEndSeconds(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmOriginalPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmOriginalPriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10 for the milliseconds LiveData, which drives mboundView5.
     */
    private boolean onChangeVmEndMs(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndMs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmReducePriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmReducePriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEndMinutes = null;
        java.lang.String vmEndMinutesGetValue = null;
        com.brareto.scanking.account.ui.VipDiscountDialog.VipDiscountViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEndSeconds = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmReducePriceStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmEndMs = null;
        java.lang.String vmEndSecondsGetValue = null;
        java.lang.String vmDescGetValue = null;
        java.lang.String vmEndMsGetValue = null;
        java.lang.String vmReducePriceStr2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmOriginalPriceStr = null;
        java.lang.String vmOriginalPriceStrGetValue = null;

        // 0xff spans all eight bits, so with nothing dirty every read is skipped; the writes below
        // use masks inside 0xff and are skipped too.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0x1 plus the vm bit 0x40 and the full-refresh bit 0x80; for example, a
            // change to only the minutes LiveData gives dirty 0x1, so only this read and the
            // mboundView3 write run.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read vm.endMinutes
                    vmEndMinutes = vm != null ? vm.getMinutes() : null;
                    // Points observer slot 0 at the current LiveData, or at nothing when vm is
                    // null, so a replaced model's LiveData no longer marks bit 0x1.
                    updateLiveDataRegistration(0, vmEndMinutes);

                    // A null vm or a null LiveData leaves the value null, and that null is what
                    // gets written to the view.
                    if (vmEndMinutes != null) {
                        // read vm.endMinutes.getValue()
                        vmEndMinutesGetValue = vmEndMinutes.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read vm.endSeconds
                    vmEndSeconds = vm != null ? vm.getSeconds() : null;
                    updateLiveDataRegistration(1, vmEndSeconds);

                    if (vmEndSeconds != null) {
                        // read vm.endSeconds.getValue()
                        vmEndSecondsGetValue = vmEndSeconds.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read vm.originalPriceStr
                    vmOriginalPriceStr = vm != null ? vm.getOriginPrice() : null;
                    updateLiveDataRegistration(2, vmOriginalPriceStr);

                    if (vmOriginalPriceStr != null) {
                        // read vm.originalPriceStr.getValue()
                        vmOriginalPriceStrGetValue = vmOriginalPriceStr.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read vm.desc
                    vmDesc = vm != null ? vm.getTitle() : null;
                    updateLiveDataRegistration(3, vmDesc);

                    if (vmDesc != null) {
                        // read vm.desc.getValue()
                        vmDescGetValue = vmDesc.getValue();
                    }
            }
            // 0xd0 is 0x10 plus 0x40 and 0x80, the same scheme for the milliseconds value.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read vm.endMs
                    vmEndMs = vm != null ? vm.getMilliseconds() : null;
                    updateLiveDataRegistration(4, vmEndMs);

                    if (vmEndMs != null) {
                        // read vm.endMs.getValue()
                        vmEndMsGetValue = vmEndMs.getValue();
                    }
            }
            // 0xe0 is 0x20 plus 0x40 and 0x80; the value read here feeds two views below.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read vm.reducePriceStr
                    vmReducePriceStr = vm != null ? vm.getDiscount() : null;
                    updateLiveDataRegistration(5, vmReducePriceStr);

                    if (vmReducePriceStr != null) {
                        // read vm.reducePriceStr.getValue()
                        vmReducePriceStr2 = vmReducePriceStr.getValue();
                    }
            }
        }
        // Each write is guarded by the same mask as its read, because an unread local is still
        // null and writing it would blank a view whose value did not change.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDesc, vmDescGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmEndMinutesGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmEndSecondsGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmEndMsGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmOriginalPriceStrGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmReducePriceStr2);
            // The same discount string is shown in both mboundView7 and tvPriceDiscount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceDiscount, vmReducePriceStr2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.endMinutes
        flag 1 (0x2L): vm.endSeconds
        flag 2 (0x4L): vm.originalPriceStr
        flag 3 (0x8L): vm.desc
        flag 4 (0x10L): vm.endMs
        flag 5 (0x20L): vm.reducePriceStr
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
