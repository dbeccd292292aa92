/*
 * Binds the VIP purchase screen's views to a VipViewModel. The screen observes six LiveData
 * values: three countdown strings, the selected product, the pay type and the agreement flag. Each
 * change sets one bit in mDirtyFlags and asks for a rebind. executeBindings then copies and clears
 * those bits, re-reads only the groups whose mask overlaps them, and writes text, drawables,
 * checked state and visibility into the views. Setting a view model or calling invalidateAll sets
 * a bit that is part of every group mask, so every value is read again and every observer is
 * registered again.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.account.R;

public class AccountActivityVipBindingImpl extends AccountActivityVipBinding  {

    /**
     * No included layout carries its own bindings, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 31 of the bindings array so mapBindings can place views that
     * have no bound values. Slots 0 to 10 hold the root and the views that executeBindings writes
     * to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_bg, 11);
        sViewsWithIds.put(R.id.vStatusBarSpace, 12);
        sViewsWithIds.put(R.id.xBannerVip, 13);
        sViewsWithIds.put(R.id.ll_countdown, 14);
        sViewsWithIds.put(R.id.tv_discount_price_unit, 15);
        sViewsWithIds.put(R.id.rv_vip, 16);
        sViewsWithIds.put(R.id.iv_vip_rights_table, 17);
        sViewsWithIds.put(R.id.xBannerUserDesc, 18);
        sViewsWithIds.put(R.id.ll_attention, 19);
        sViewsWithIds.put(R.id.tv_user, 20);
        sViewsWithIds.put(R.id.tv_pp, 21);
        sViewsWithIds.put(R.id.ll_pay_type, 22);
        sViewsWithIds.put(R.id.ll_pay_type_ali, 23);
        sViewsWithIds.put(R.id.tv_alipay, 24);
        sViewsWithIds.put(R.id.ll_pay_type_wx, 25);
        sViewsWithIds.put(R.id.tv_wxpay, 26);
        sViewsWithIds.put(R.id.ll_pay, 27);
        sViewsWithIds.put(R.id.tv_pay, 28);
        sViewsWithIds.put(R.id.tv_sub_tip, 29);
        sViewsWithIds.put(R.id.iv_close, 30);
        sViewsWithIds.put(R.id.tv_sub_manager, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 receive the countdown minutes, seconds and
     * milliseconds strings; they are only held here, not exposed as public fields.
     */
    @NonNull
    private final com.noober.background.view.BLTextView mboundView1;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView2;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView3;

    // local field ids of the observed LiveData
    private static final int VAR_INDEX_0_vmEndMs = 0;
    private static final int VAR_INDEX_1_vmEndMinutes = 1;
    private static final int VAR_INDEX_2_vmSelectItem = 2;
    private static final int VAR_INDEX_3_vmPayType = 3;
    private static final int VAR_INDEX_4_vmEndSeconds = 4;
    /**
     * Indices 0 to 5 match the local field count of 6 passed to the base constructor. Each index
     * is also the bit its onChange method sets, e.g. index 3 (pay type) sets 0x8, which is 1 << 3.
     */
    private static final int VAR_INDEX_5_vmSelectAgree = 5;

    /**
     * mapBindings walks the inflated root and fills a 32-slot array (indices 0 to 31) with the
     * views it finds. The private constructor then casts those views and hands them to the base
     * class.
     */
    public AccountActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32 , sIncludes, sViewsWithIds));
    }
    /**
     * 6 is the number of LiveData slots this binding can observe. Every cast index must match the
     * slot mapBindings put that view in; a mismatch fails with ClassCastException while the
     * binding is built.
     */
    private AccountActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[12]
            , (com.stx.xhb.androidx.XBanner) bindings[18]
            , (com.stx.xhb.androidx.XBanner) bindings[13]
            );
        // Each view that receives a bound value has its tag reset to null once captured. Views
        // found only by id keep their tags.
        this.cbSub.setTag(null);
        this.ivPayTypeAli.setTag(null);
        this.ivPayTypeWx.setTag(null);
        this.llSub.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.noober.background.view.BLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.noober.background.view.BLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.noober.background.view.BLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDiscountDesc.setTag(null);
        this.tvDiscountPrice.setTag(null);
        this.tvDiscountTitle.setTag(null);
        // Records this binding on the root view so a later lookup of the binding from that root
        // can find it.
        setRootTag(root);
        // Sets only the invalidate-all bit and schedules the first pass, so the views are filled
        // even before setVm. With vm null, most texts get null, both pay icons show
        // account_cb_unselect, cbSub is unchecked and the discount price reads "0.0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough: every group mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        // Asks the base class for a rebind pass instead of writing views now. Changes made before
        // that pass merge into one executeBindings run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit, the invalidate-all bit included, is still waiting for
        // executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the vm variable id. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the value was not applied. A value of the wrong type fails
        // the cast with ClassCastException.
        boolean variableSet = true;
            if (com.brareto.scanking.account.BR.vm == variableId) {
                setVm((com.brareto.scanking.account.vm.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.account.vm.VipViewModel Vm) {
        // Bit 0x40 is part of every group mask in executeBindings. A new view model, or null,
        // therefore makes all six LiveData be fetched again and their observers move to the new
        // instances.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports the vm property change to this binding's listeners before the rebind is
        // requested.
        notifyPropertyChanged(com.brareto.scanking.account.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observed LiveData changes; localFieldId names the slot. True means a flag
        // was set and a rebind is wanted. An unknown slot returns false.
        switch (localFieldId) {
            case VAR_INDEX_0_vmEndMs :
                return onChangeVmEndMs((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case VAR_INDEX_1_vmEndMinutes :
                return onChangeVmEndMinutes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case VAR_INDEX_2_vmSelectItem :
                return onChangeVmSelectItem((androidx.lifecycle.MutableLiveData<com.brareto.scanking.common.provider.pay.NewProductListBean>) object, fieldId);
            case VAR_INDEX_3_vmPayType :
                return onChangeVmPayType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case VAR_INDEX_4_vmEndSeconds :
                return onChangeVmEndSeconds((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case VAR_INDEX_5_vmSelectAgree :
                return onChangeVmSelectAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 (slot 0) only when fieldId equals AccountConstants.DEFAULT_VALUE; any other
     * fieldId returns false and no rebind follows. The five methods below follow the same rule
     * with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeVmEndMs(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndMs, int fieldId) {
        if (fieldId == com.brareto.scanking.account.AccountConstants.DEFAULT_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndMinutes(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndMinutes, int fieldId) {
        if (fieldId == com.brareto.scanking.account.AccountConstants.DEFAULT_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectItem(androidx.lifecycle.MutableLiveData<com.brareto.scanking.common.provider.pay.NewProductListBean> VmSelectItem, int fieldId) {
        if (fieldId == com.brareto.scanking.account.AccountConstants.DEFAULT_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPayType, int fieldId) {
        if (fieldId == com.brareto.scanking.account.AccountConstants.DEFAULT_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndSeconds(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndSeconds, int fieldId) {
        if (fieldId == com.brareto.scanking.account.AccountConstants.DEFAULT_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSelectAgree, int fieldId) {
        if (fieldId == com.brareto.scanking.account.AccountConstants.DEFAULT_VALUE) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being written then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass uses the same view model instance.
        com.brareto.scanking.account.vm.VipViewModel vm = mVm;
        // The defaults below are what the views get when the vm, a LiveData or its value is null:
        // null strings, false, 0 and 0f.
        java.lang.Boolean vmSelectAgreeGetValue = null;
        java.lang.Integer vmPayTypeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue = 0;
        java.lang.String vmSelectItemGetPriceToDesc = null;
        android.graphics.drawable.Drawable ivPayTypeAliDrawable = null;
        java.lang.String vmSelectItemDiscountPriceText = null;
        android.graphics.drawable.Drawable ivPayTypeWxDrawable = null;
        java.lang.String vmSubTitle = null;
        float vmSelectItemGetPrice = 0f;
        java.lang.String vmEndSecondsGetValue1 = null;
        float vmSelectItemGetBuyDiscountPrice1VmSelectItemGetPrice = 0f;
        float vmSelectItemGetOriginPrice = 0f;
        float vmSelectItemGetBuyDiscountPrice = 0f;
        com.brareto.scanking.common.provider.pay.NewProductListBean vmSelectItemGetValue = null;
        java.lang.String vmEndMinutesGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue2 = false;
        boolean vmSelectItemIsAutoSub = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmSelectAgreeGetValue = false;
        java.lang.String vmEndMsGetValue1 = null;
        java.lang.String vmTitle = null;

        // 0xff covers bits 0 to 7: the six LiveData bits, the vm bit and the invalidate-all bit.
        if ((dirtyFlags & 0xffL) != 0) {


                // Each group mask is 0xc0 (vm or invalidate-all) plus that group's own LiveData
                // bit. For example, 0xc1 is 0x80 | 0x40 | 0x1, so the milliseconds string is
                // re-read only when its own LiveData fires or everything is refreshed.
                if ((dirtyFlags & 0xc1L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmEndMs = null;
                        if (vm != null) {
                            // read vm.getEndMs()
                            vmEndMs = vm.getMillisLiveData();
                        }
                        // Moves slot 0's observer to the current LiveData, or drops it when vm is
                        // null, so later value changes reach onFieldChange with index 0. Each
                        // group below does the same for its own slot.
                        updateLiveDataRegistration(VAR_INDEX_0_vmEndMs, vmEndMs);


                        if (vmEndMs != null) {
                            // read vm.getEndMs().getValue()
                            vmEndMsGetValue1 = vmEndMs.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmEndMinutes = null;
                        if (vm != null) {
                            // read vm.getEndMinutes()
                            vmEndMinutes = vm.getMinuteLiveData();
                        }
                        updateLiveDataRegistration(VAR_INDEX_1_vmEndMinutes, vmEndMinutes);


                        if (vmEndMinutes != null) {
                            // read vm.getEndMinutes().getValue()
                            vmEndMinutesGetValue1 = vmEndMinutes.getValue();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        androidx.lifecycle.LiveData<com.brareto.scanking.common.provider.pay.NewProductListBean> vmSelectItem = null;
                        if (vm != null) {
                            // read vm.getSelectItem()
                            vmSelectItem = vm.getCurrentProductLiveData();
                        }
                        updateLiveDataRegistration(VAR_INDEX_2_vmSelectItem, vmSelectItem);


                        if (vmSelectItem != null) {
                            // read vm.getSelectItem().getValue()
                            vmSelectItemGetValue = vmSelectItem.getValue();
                        }


                        // With no selected product, Price and OriginPrice stay 0f, the title stays
                        // null and autoSub stays false.
                        if (vmSelectItemGetValue != null) {
                            // read vm.getSelectItem().getValue().Price
                            vmSelectItemGetPrice = vmSelectItemGetValue.getPrice();
                            // read vm.getSelectItem().getValue().OriginPrice
                            vmSelectItemGetOriginPrice = vmSelectItemGetValue.getOriginPrice();
                            // read vm.getSelectItem().getValue().Title
                            vmTitle = vmSelectItemGetValue.getTitle();
                            // read vm.getSelectItem().getValue().AutoSub
                            vmSelectItemIsAutoSub = vmSelectItemGetValue.isAutoSub();
                        }
                        // read (OriginPrice - Price)
                        vmSelectItemGetBuyDiscountPrice = (vmSelectItemGetOriginPrice) - (vmSelectItemGetPrice);
                        // buildDiscountTitle receives the original and current prices read above,
                        // and buildRedPacketTitle receives the product title. With vm null, both
                        // result strings stay null.
                        if (vm != null) {
                            // read vm.getPriceToDesc(OriginPrice, Price)
                            vmSelectItemGetPriceToDesc = vm.buildDiscountTitle(vmSelectItemGetOriginPrice, vmSelectItemGetPrice);
                            // read vm.getTitle(Title)
                            vmSubTitle = vm.buildRedPacketTitle(vmTitle);
                        }
                        // read ((OriginPrice - Price) / 100.0f)
                        vmSelectItemGetBuyDiscountPrice1VmSelectItemGetPrice = vmSelectItemGetBuyDiscountPrice / 100.0f;
                        // The saving is (OriginPrice − Price) / 100 as a float, turned into text
                        // by String.valueOf. For example, OriginPrice 3000 and Price 1800 give
                        // 1200 / 100 = 12.0, shown as "12.0"; with no product it is "0.0".
                        vmSelectItemDiscountPriceText = java.lang.String.valueOf(vmSelectItemGetBuyDiscountPrice1VmSelectItemGetPrice);
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> vmPayType = null;
                        if (vm != null) {
                            // read vm.getPayType()
                            vmPayType = vm.getPayTypeLiveData();
                        }
                        updateLiveDataRegistration(VAR_INDEX_3_vmPayType, vmPayType);


                        // A null LiveData or value leaves the Integer null, which safeUnbox turns
                        // into 0, so neither icon is selected. A value of 1 selects ivPayTypeAli
                        // and 2 selects ivPayTypeWx; any other number selects neither.
                        if (vmPayType != null) {
                            // read vm.getPayType().getValue()
                            vmPayTypeGetValue = vmPayType.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getPayType().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmPayTypeGetValue);
                        // read (safeUnbox(vm.getPayType().getValue()) == 1)
                        androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue1 = (androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue) == (1);
                        // read (safeUnbox(vm.getPayType().getValue()) == 2)
                        androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue2 = (androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue) == (2);
                        // Records in the local copy of the flags which side of the == 1 test was
                        // taken: 0x200 when equal, 0x100 when not. The == 2 test below does the
                        // same with 0x800 and 0x400.
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue1) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue2) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read (safeUnbox(vm.getPayType().getValue()) == 1) ? @drawable/account_cb_select : @drawable/account_cb_unselect
                        ivPayTypeAliDrawable = androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPayTypeAli.getContext(), R.drawable.account_cb_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPayTypeAli.getContext(), R.drawable.account_cb_unselect);
                        // read (safeUnbox(vm.getPayType().getValue()) == 2) ? @drawable/account_cb_select : @drawable/account_cb_unselect
                        ivPayTypeWxDrawable = androidxDatabindingViewDataBindingSafeUnboxVmPayTypeGetValue2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPayTypeWx.getContext(), R.drawable.account_cb_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPayTypeWx.getContext(), R.drawable.account_cb_unselect);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.String> vmEndSeconds = null;
                        if (vm != null) {
                            // read vm.getEndSeconds()
                            vmEndSeconds = vm.getSecondLiveData();
                        }
                        updateLiveDataRegistration(VAR_INDEX_4_vmEndSeconds, vmEndSeconds);


                        if (vmEndSeconds != null) {
                            // read vm.getEndSeconds().getValue()
                            vmEndSecondsGetValue1 = vmEndSeconds.getValue();
                        }
                }
                // A null vm, LiveData or value unboxes to false here, which leaves cbSub
                // unchecked.
                if ((dirtyFlags & 0xe0L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> vmSelectAgree = null;
                        if (vm != null) {
                            // read vm.getSelectAgree()
                            vmSelectAgree = vm.getAgreedLiveData();
                        }
                        updateLiveDataRegistration(VAR_INDEX_5_vmSelectAgree, vmSelectAgree);


                        if (vmSelectAgree != null) {
                            // read vm.getSelectAgree().getValue()
                            vmSelectAgreeGetValue = vmSelectAgree.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.getSelectAgree().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxVmSelectAgreeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectAgreeGetValue);
                }
        }



            // Each write uses the same mask as its read. Only views whose inputs changed are
            // touched, or all of them after bit 0x40 or 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {
                // setChecked changes the box only when its current state differs from the value.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSub, androidxDatabindingViewDataBindingSafeUnboxVmSelectAgreeGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // Both icons are written together, because one pay-type value decides the pair.
                // For example, 2 gives ivPayTypeAli account_cb_unselect and ivPayTypeWx
                // account_cb_select.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPayTypeAli, ivPayTypeAliDrawable);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPayTypeWx, ivPayTypeWxDrawable);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // llSub receives the selected product's isAutoSub flag, which is false when no
                // product is selected. The three discount texts share this product group.
                com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.llSub, vmSelectItemIsAutoSub);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountDesc, vmSelectItemGetPriceToDesc);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountPrice, vmSelectItemDiscountPriceText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscountTitle, vmSubTitle);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // The three countdown views are each rewritten only when their own group is dirty:
                // minutes here, then seconds and milliseconds below.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmEndMinutesGetValue1);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmEndSecondsGetValue1);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmEndMsGetValue1);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getEndMs()
        flag 1 (0x2L): vm.getEndMinutes()
        flag 2 (0x4L): vm.getSelectItem()
        flag 3 (0x8L): vm.getPayType()
        flag 4 (0x10L): vm.getEndSeconds()
        flag 5 (0x20L): vm.getSelectAgree()
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): pay type != 1
        flag 9 (0x200L): pay type == 1
        flag 10 (0x400L): pay type != 2
        flag 11 (0x800L): pay type == 2
    flag mapping end*/
}
