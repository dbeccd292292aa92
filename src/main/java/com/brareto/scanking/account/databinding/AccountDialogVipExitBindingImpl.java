/*
 * Connects a payment dialog layout to a CountDownViewModel: it holds the layout's views, observes
 * eleven LiveData fields of the model, and copies their values into texts, one visibility and two
 * backgrounds. Each LiveData slot, the model itself and a full-refresh marker each own one bit in
 * mDirtyFlags. Change callbacks and setVm only set bits and ask for a rebind; executeBindings
 * later snapshots and clears the bits and refreshes just the views whose masks match. The
 * constructor must end with invalidateAll so the first pass reads everything. mDirtyFlags is read
 * and written only inside synchronized(this).
 */
package com.brareto.scanking.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.account.BR;
import com.brareto.scanking.account.R;

/**
 * Subclass that fills the view fields the base class declares (accountDesc, accountTitle, llWechat
 * and the rest) and keeps the views that expressions write but that have no id as private
 * mboundView fields.
 */
public class AccountDialogVipExitBindingImpl extends AccountDialogVipExitBinding {

    /**
     * No included layouts, so mapBindings gets null here and this binding has no child bindings to
     * track or refresh.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views found by id; slots 14 to 21 hold
     * views no expression writes, which are only cast and passed on to the base class constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg, 14);
        sViewsWithIds.put(R.id.ll_countdown, 15);
        sViewsWithIds.put(R.id.img_center, 16);
        sViewsWithIds.put(R.id.account_price_line, 17);
        sViewsWithIds.put(R.id.ll_price, 18);
        sViewsWithIds.put(R.id.llAlipay, 19);
        sViewsWithIds.put(R.id.btnPay, 20);
        sViewsWithIds.put(R.id.btnClose, 21);
    }
    // views
    @NonNull
    private final com.noober.background.view.BLConstraintLayout mboundView0;
    /**
     * Each number is the view's slot in the bindings array, for example mboundView10 is slot 10
     * and shows desc2; these fields exist so executeBindings can update views that have no id of
     * their own.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    /**
     * Slots 11 and 13 are plain views whose background switches between the selected and
     * unselected check drawables according to curPayType.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Slots 3, 4 and 5 show the minutes, seconds and millis countdown strings, in that order.
     */
    @NonNull
    private final com.noober.background.view.BLTextView mboundView3;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView4;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView5;
    /**
     * Slots 6 to 9 show the discount, the origin price text twice (slots 7 and 8) and the price
     * text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and fills a 22-element array, one entry per slot
     * 0 to 21, which the private constructor then casts into fields.
     */
    public AccountDialogVipExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AccountDialogVipExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the base class how many LiveData slots to track, matching localFieldId 0 to
        // 10 in onFieldChange and updateLiveDataRegistration. If the layout holds a different view
        // type in any slot, the cast fails here with ClassCastException.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The tags served only to let mapBindings locate these views; they are cleared once each
        // view sits in a field.
        this.accountDesc.setTag(null);
        this.accountTitle.setTag(null);
        this.llWechat.setTag(null);
        this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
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
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // Must stay last: it sets the full-refresh bit and requests a rebind, and that pass reads
        // every view field assigned above.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1000 instead of OR-ing, which loses nothing because every mask in
     * executeBindings includes 0x1000; the next pass therefore re-reads all eleven LiveData and
     * rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set; with no included layouts there are no child bindings to
     * ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the vm variable id is accepted; any other id returns false and changes nothing. A vm
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x800, which every per-view mask contains, so the next pass calls every getter on
     * the new model and re-points each LiveData slot at the new model's objects. A null model
     * makes every LiveData null, so all texts are set to null and both backgrounds become
     * account_cb_unselect.
     */
    @Override
    public void setVm(@Nullable com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifying BR.vm lets observers of this binding's vm property see the new model;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called by the base class when the LiveData registered in slot localFieldId changes. Slot
     * numbers are the ones given to updateLiveDataRegistration in executeBindings, so slot 0 holds
     * the LiveData from getMillis and slot 3 the one from getAutoSub, whatever the handler names
     * say. Returning true makes the base class schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmEndMs((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEndMinutes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmOriginalPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPayType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmItselfPriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmReducePriceStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmEndSeconds((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmPriceDescStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmCurPayType((androidx.lifecycle.MutableLiveData<com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id a LiveData change is reported with, and sets its
     * slot's bit: 0x1 for slot 0, doubling up to 0x400 for slot 10. Any other field id returns
     * false and leaves the flags untouched.
     */
    private boolean onChangeVmEndMs(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndMs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEndMinutes(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndMinutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOriginalPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmOriginalPriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the Boolean LiveData from getAutoSub; its bit 0x8 controls only the visibility
     * of llWechat.
     */
    private boolean onChangeVmPayType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmPayType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the title LiveData; bit 0x10 is matched only by mask 0x1810, which updates
     * accountTitle.
     */
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmItselfPriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmItselfPriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReducePriceStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmReducePriceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the LiveData from getSeconds; bit 0x80 leads to a new text in mboundView4 and
     * nothing else.
     */
    private boolean onChangeVmEndSeconds(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPriceDescStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmPriceDescStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds the PayType LiveData from getPayType; bit 0x400 drives both check backgrounds
     * at once.
     */
    private boolean onChangeVmCurPayType(androidx.lifecycle.MutableLiveData<com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType> VmCurPayType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshot-then-clear under the lock means a change arriving during this pass sets a fresh bit
     * and gets its own pass instead of being wiped. Each LiveData is read only when its own bit,
     * the vm bit 0x800 or the full bit 0x1000 is set. Example: a new seconds value sets 0x80,
     * which only mask 0x1880 matches, so only mboundView4's text is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmOriginPriceTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMinutes = null;
        java.lang.String vmDescGetValue = null;
        java.lang.String vmPriceGetValue = null;
        // The model is read once into a local so every getter in this pass works on the same
        // object.
        com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel vm = mVm;
        java.lang.String vmDiscountGetValue = null;
        androidx.lifecycle.LiveData<com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType> vmCurPayType = null;
        java.lang.String vmMillisGetValue = null;
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmMillis = null;
        boolean vmAutoSubGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmPrice = null;
        com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType vmCurPayTypeGetValue = null;
        int vmCurPayTypeEnumCurPayTypeWechatViewMboundView13AndroidDrawableCbUnselectedViewMboundView13AndroidDrawableCbSelected = 0;
        androidx.lifecycle.LiveData<java.lang.String> vmOriginPriceText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAutoSub = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDiscount = null;
        boolean vmCurPayTypeEnumCurPayTypeAlipay = false;
        androidx.lifecycle.LiveData<java.lang.String> vmDesc2 = null;
        boolean vmCurPayTypeEnumCurPayTypeWechat = false;
        java.lang.String vmMinutesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        int vmCurPayTypeEnumCurPayTypeAlipayViewMboundView11AndroidDrawableCbUnselectedViewMboundView11AndroidDrawableCbSelected = 0;
        android.graphics.drawable.Drawable viewMboundView11AndroidDrawableCbUnselectedViewMboundView13AndroidDrawableCbSelectedAndroidDrawableCbUnselected = null;
        boolean vmAutoSubBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.String> vmSeconds2 = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDesc = null;
        java.lang.String vmDesc2GetValue = null;
        android.graphics.drawable.Drawable viewMboundView13AndroidDrawableCbUnselectedAndroidDrawableCbSelectedViewMboundView13AndroidDrawableCbUnselected = null;
        java.lang.String vmSeconds2GetValue = null;

        // 0x1fff covers all thirteen bits in use (eleven slots, vm, full refresh). When none is
        // set, no LiveData is read and the locals keep their null or false defaults, but then no
        // view mask below matches either.
        if ((dirtyFlags & 0x1fffL) != 0) {



                if ((dirtyFlags & 0x1801L) != 0) {
                        // read vm.millis
                        vmMillis = (vm != null) ? vm.getMillis() : null;
                        // Registering on every read keeps the observer on whatever LiveData the
                        // current model returns; a null model or a null getter result leaves the
                        // slot with no LiveData to observe.
                        updateLiveDataRegistration(0, vmMillis);
                        // read vm.millis.getValue()
                        vmMillisGetValue = (vmMillis != null) ? vmMillis.getValue() : null;
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        // read vm.minutes
                        vmMinutes = (vm != null) ? vm.getMinutes() : null;
                        updateLiveDataRegistration(1, vmMinutes);
                        // read vm.minutes.getValue()
                        vmMinutesGetValue = (vmMinutes != null) ? vmMinutes.getValue() : null;
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                        // read vm.originPriceText
                        vmOriginPriceText = (vm != null) ? vm.getOriginPriceText() : null;
                        updateLiveDataRegistration(2, vmOriginPriceText);
                        // read vm.originPriceText.getValue()
                        vmOriginPriceTextGetValue = (vmOriginPriceText != null) ? vmOriginPriceText.getValue() : null;
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                        // read vm.autoSub
                        vmAutoSub = (vm != null) ? vm.getAutoSub() : null;
                        updateLiveDataRegistration(3, vmAutoSub);
                        // read vm.autoSub.getValue()
                        vmAutoSubGetValue = androidx.databinding.ViewDataBinding.safeUnbox((vmAutoSub != null) ? vmAutoSub.getValue() : null);
                        // read !vm.autoSub.getValue()
                        vmAutoSubBooleanTrue = !vmAutoSubGetValue;
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                        // read vm.title
                        vmTitle = (vm != null) ? vm.getTitle() : null;
                        updateLiveDataRegistration(4, vmTitle);
                        // read vm.title.getValue()
                        vmTitleGetValue = (vmTitle != null) ? vmTitle.getValue() : null;
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                        // read vm.price
                        vmPrice = (vm != null) ? vm.getPriceText() : null;
                        updateLiveDataRegistration(5, vmPrice);
                        // read vm.price.getValue()
                        vmPriceGetValue = (vmPrice != null) ? vmPrice.getValue() : null;
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                        // read vm.discount
                        vmDiscount = (vm != null) ? vm.getDiscount() : null;
                        updateLiveDataRegistration(6, vmDiscount);
                        // read vm.discount.getValue()
                        vmDiscountGetValue = (vmDiscount != null) ? vmDiscount.getValue() : null;
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                        // read vm.seconds
                        vmSeconds2 = (vm != null) ? vm.getSeconds() : null;
                        updateLiveDataRegistration(7, vmSeconds2);
                        // read vm.seconds.getValue()
                        vmSeconds2GetValue = (vmSeconds2 != null) ? vmSeconds2.getValue() : null;
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                        // read vm.desc
                        vmDesc = (vm != null) ? vm.getDesc() : null;
                        updateLiveDataRegistration(8, vmDesc);
                        // read vm.desc.getValue()
                        vmDescGetValue = (vmDesc != null) ? vmDesc.getValue() : null;
                }
                if ((dirtyFlags & 0x1a00L) != 0) {
                        // read vm.desc2
                        vmDesc2 = (vm != null) ? vm.getDesc2() : null;
                        updateLiveDataRegistration(9, vmDesc2);
                        // read vm.desc2.getValue()
                        vmDesc2GetValue = (vmDesc2 != null) ? vmDesc2.getValue() : null;
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                        // read vm.curPayType
                        vmCurPayType = (vm != null) ? vm.getPayType() : null;
                        updateLiveDataRegistration(10, vmCurPayType);
                        // read vm.curPayType.getValue()
                        vmCurPayTypeGetValue = (vmCurPayType != null) ? vmCurPayType.getValue() : null;


                        // read vm.curPayType.getValue() == com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType.Wechat
                        vmCurPayTypeEnumCurPayTypeWechat = ((vmCurPayTypeGetValue) == (com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType.Wechat));
                        // read vm.curPayType.getValue() == com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType.Alipay
                        vmCurPayTypeEnumCurPayTypeAlipay = ((vmCurPayTypeGetValue) == (com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType.Alipay));
                    if((dirtyFlags & 0x1c00L) != 0) {
                        if(vmCurPayTypeEnumCurPayTypeWechat) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x1c00L) != 0) {
                        if(vmCurPayTypeEnumCurPayTypeAlipay) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read vm.curPayType.getValue() == com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType.Wechat ? @drawable/account_cb_select : @drawable/account_cb_unselect
                        vmCurPayTypeEnumCurPayTypeWechatViewMboundView13AndroidDrawableCbUnselectedViewMboundView13AndroidDrawableCbSelected = ((vmCurPayTypeEnumCurPayTypeWechat) ? (com.brareto.scanking.account.R.drawable.account_cb_select) : (com.brareto.scanking.account.R.drawable.account_cb_unselect));
                        // read vm.curPayType.getValue() == com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType.Alipay ? @drawable/account_cb_select : @drawable/account_cb_unselect
                        vmCurPayTypeEnumCurPayTypeAlipayViewMboundView11AndroidDrawableCbUnselectedViewMboundView11AndroidDrawableCbSelected = ((vmCurPayTypeEnumCurPayTypeAlipay) ? (com.brareto.scanking.account.R.drawable.account_cb_select) : (com.brareto.scanking.account.R.drawable.account_cb_unselect));

                        // Example: a value of Alipay makes the Wechat test false and the Alipay
                        // test true, so mboundView13 gets account_cb_unselect and mboundView11
                        // gets account_cb_select. AppCompatResources resolves each id to a
                        // Drawable using that view's own Context.
                        if((dirtyFlags & 0x1c00L) != 0) {
                                // read vm.curPayType.getValue() == com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType.Wechat ? @drawable/account_cb_select : @drawable/account_cb_unselect
                                viewMboundView13AndroidDrawableCbUnselectedAndroidDrawableCbSelectedViewMboundView13AndroidDrawableCbUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView13.getContext(), vmCurPayTypeEnumCurPayTypeWechatViewMboundView13AndroidDrawableCbUnselectedViewMboundView13AndroidDrawableCbSelected);
                                // read vm.curPayType.getValue() == com.brareto.scanking.account.ui.VipExitDialog.CountDownViewModel.PayType.Alipay ? @drawable/account_cb_select : @drawable/account_cb_unselect
                                viewMboundView11AndroidDrawableCbUnselectedViewMboundView13AndroidDrawableCbSelectedAndroidDrawableCbUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), vmCurPayTypeEnumCurPayTypeAlipayViewMboundView11AndroidDrawableCbUnselectedViewMboundView11AndroidDrawableCbSelected);
                        }
                }
        }
        // The view updates reuse the read masks, so a view is written only when its value was read
        // in this same pass; a null string is passed to setText as it is.
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDesc, vmDescGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTitle, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // bindShowOrGone receives the negation of autoSub, computed above with null treated as
            // false.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrGone(this.llWechat, vmAutoSubBooleanTrue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // mboundView10 shows desc2, refreshed on bit 0x200, the vm bit or the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmDesc2GetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // mboundView11 follows the Alipay test and mboundView13 the Wechat test; both are set
            // together, so they always reflect the same curPayType value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, viewMboundView11AndroidDrawableCbUnselectedViewMboundView13AndroidDrawableCbSelectedAndroidDrawableCbUnselected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, viewMboundView13AndroidDrawableCbUnselectedAndroidDrawableCbSelectedViewMboundView13AndroidDrawableCbUnselected);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Countdown texts are split across three views: minutes here, then seconds and millis
            // below, each refreshed by its own bit alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMinutesGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSeconds2GetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmMillisGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDiscountGetValue);
        }
        // mboundView7 and mboundView8 both receive the same origin price string, read once from
        // slot 2.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmOriginPriceTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmOriginPriceTextGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // mboundView9 shows the price text from slot 5, rewritten on bit 0x20, the vm bit or
            // the full bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmPriceGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
