/*
 * Concrete binding for mine_fragment_mine. The constructor has mapBindings collect 24 slots, gives
 * slots 2 to 23 to the parent's view fields and keeps the root (slot 0) and a BLView (slot 1). The
 * only expression reads vm.msgCount. setVm marks flag 0x2 and asks for a rebind, and
 * executeBindings then reads the LiveData, watches it as local field 0 and passes whether its
 * value is non-empty to bindShowOrGone for the BLView. Later LiveData changes return through
 * onFieldChange, set 0x1 and repeat the pass.
 */
package com.brareto.scanking.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.brareto.scanking.mine.BindingIds;
import com.brareto.scanking.mine.R;
import com.brareto.scanking.mine.vm.MineViewModel;

public class MineFragmentMineBindingImpl extends MineFragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Maps view ids to slots 2 to 23; slot 0 is the root and slot 1 is the BLView used by the
        // expression, and neither is looked up by an id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vStatusBar, 2);
        sViewsWithIds.put(R.id.cl_vip, 3);
        sViewsWithIds.put(R.id.iv_icon_vip, 4);
        sViewsWithIds.put(R.id.tvVipContent, 5);
        sViewsWithIds.put(R.id.btnJoinVip, 6);
        sViewsWithIds.put(R.id.layout_station, 7);
        sViewsWithIds.put(R.id.iv_message_logo, 8);
        sViewsWithIds.put(R.id.tv_message, 9);
        sViewsWithIds.put(R.id.layout_feedback, 10);
        sViewsWithIds.put(R.id.iv_feedback, 11);
        sViewsWithIds.put(R.id.tv_feedback, 12);
        sViewsWithIds.put(R.id.cl_userId, 13);
        sViewsWithIds.put(R.id.tv_user_id, 14);
        sViewsWithIds.put(R.id.tv_id, 15);
        sViewsWithIds.put(R.id.iv_copy, 16);
        sViewsWithIds.put(R.id.cl_feedback, 17);
        sViewsWithIds.put(R.id.cl_delete_account, 18);
        sViewsWithIds.put(R.id.cl_user, 19);
        sViewsWithIds.put(R.id.cl_pp, 20);
        sViewsWithIds.put(R.id.cl_loginout, 21);
        sViewsWithIds.put(R.id.tvLoginOut, 22);
        sViewsWithIds.put(R.id.tv_version, 23);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.noober.background.view.BLView mboundView1;

    public MineFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count, covering indexes 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private MineFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the msgCount LiveData, registered as slot 0 in
        // executeBindings. Each cast index below must equal the slot given to that id above, for
        // example bindings[6] for btnJoinVip.
        super(bindingComponent, root, 1
                , (com.noober.background.view.BLTextView) bindings[6]
                , (com.noober.background.view.BLConstraintLayout) bindings[18]
                , (com.noober.background.view.BLConstraintLayout) bindings[17]
                , (com.noober.background.view.BLConstraintLayout) bindings[21]
                , (com.noober.background.view.BLConstraintLayout) bindings[20]
                , (com.noober.background.view.BLConstraintLayout) bindings[19]
                , (com.noober.background.view.BLConstraintLayout) bindings[13]
                , (com.noober.background.view.BLConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.noober.background.view.BLView) bindings[1];
        // Both tagged views have their layout tags cleared once mapping is done.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer and sets the flags to 0x4, the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no nested bindings, so only this binding's own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id BindingIds.VM (18) is accepted; any other id returns false and nothing is
        // stored.
        if (BindingIds.VM == variableId) {
            setVm((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.mine.vm.MineViewModel Vm) {
        // The model is stored before the flag is set and the change is announced, so a rebind that
        // runs afterwards reads the new vm.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the msgCount LiveData registered in executeBindings,
                // which is why the cast is made.
                return onChangeVmMsgCount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmMsgCount(MutableLiveData<String> VmMsgCount, int fieldId) {
        // Only a whole-value change marks the flag; any other field id leaves the binding clean.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change during the pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMsgCountGetValue = null;
        com.brareto.scanking.mine.vm.MineViewModel vm = mVm;
        boolean vmMsgCountViewVISIBLEViewGONE = false;
        androidx.lifecycle.LiveData<java.lang.String> vmMsgCount = null;

        // 0x7 covers all three flags, so a change to vm, to msgCount or a full invalidation all
        // re-read the value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.msgCount
                    vmMsgCount = vm.getMsgCount();
                }
                // Registration is refreshed on every pass so that slot 0 follows the LiveData of
                // the current vm, including when vm or msgCount is null.
                updateLiveDataRegistration(0, vmMsgCount);

                if (vmMsgCount != null) {
                    // read vm.msgCount.getValue()
                    vmMsgCountGetValue = vmMsgCount.getValue();
                }

                // read !TextUtils.isEmpty(vm.msgCount.getValue())
                vmMsgCountViewVISIBLEViewGONE = !(android.text.TextUtils.isEmpty(vmMsgCountGetValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The BLView in slot 1 gets the boolean worked out above.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrGone(this.mboundView1, vmMsgCountViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.msgCount
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
