/*
 * Keeps the tab strip and the all-functions text in sync with four LiveData values on
 * CameraViewModel. Observers of isReady, getSingleScanMode, getSelectedIndex and getTopFunctions
 * set the dirty bits 0x1, 0x2, 0x4 and 0x8. setVm sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes the flags and clears them, then re-reads only the values whose own bit,
 * the vm bit or the all bit is set. It re-registers their observers and pushes the results into
 * tabRoot and tvAllFunction. Data also flows the other way: tabRootcurIndexAttrChanged writes the
 * tab's current index back into getSelectedIndex, which makes the index two-way.
 */
package com.brareto.scanking.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public class CameraActivityBindingImpl extends CameraActivityBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 (root, tabRoot, tvAllFunction)
     * are not in this map; they are the views that carry expressions, and the constructor clears
     * their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitleRoot, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.ivFlashBtn, 5);
        sViewsWithIds.put(R.id.vTouchProcess, 6);
        sViewsWithIds.put(R.id.previewView, 7);
        sViewsWithIds.put(R.id.vFocusView, 8);
        sViewsWithIds.put(R.id.vFocusSuccessView, 9);
        sViewsWithIds.put(R.id.vFocusFailView, 10);
        sViewsWithIds.put(R.id.spaceTakePhotoBtnArea, 11);
        sViewsWithIds.put(R.id.spaceSubFunctionArea, 12);
        sViewsWithIds.put(R.id.vpSubRoot, 13);
        sViewsWithIds.put(R.id.ivPhotoSaveAnim, 14);
        sViewsWithIds.put(R.id.vFlashAnim, 15);
    }
    /**
     * Root ConstraintLayout, held in slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reverse half of the two-way tab index. It is installed on tabRoot only in a full-invalidate
     * pass, and it does nothing when no vm is set or when the selected-index LiveData is null.
     */
    private androidx.databinding.InverseBindingListener tabRootcurIndexAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the tab's current index back into vm.getSelectedIndex()
            int callbackArg_0 = tabRoot.getCurIndex();
            // localize variables for thread safety
            // vm
            com.brareto.scanking.camera.vm.CameraViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getSelectedIndex()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurTabIndex = null;
            // vm.getSelectedIndex() != null
            boolean vmCurTabIndexJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmCurTabIndex = vm.getSelectedIndex();

                vmCurTabIndexJavaLangObjectNull = (vmCurTabIndex) != (null);
                if (vmCurTabIndexJavaLangObjectNull) {

                    // Slot 2 observes this LiveData, so the change sets bit 0x4 and the next
                    // executeBindings calls setCurIndex with the same index.
                    vmCurTabIndex.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with all bits set; the invalidateAll call in the constructor replaces this with 0x20
     * straight away.
     */
    private long mDirtyFlags = -1L;
    public CameraActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 16-slot array: 0 is the root, 1 is tabRoot,
        // 2 is tvAllFunction, and 3 to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CameraActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots (0 isReady, 1 getSingleScanMode, 2
        // getSelectedIndex, 3 getTopFunctions), which matches onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.camera.view.PreviewView) bindings[7]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[11]
            , (com.brareto.scanking.camera.ui.widget.CameraTabView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (com.noober.background.view.BLView) bindings[10]
            , (com.noober.background.view.BLView) bindings[9]
            , (com.noober.background.view.BLFrameLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (com.brareto.ui.widget.ScrollableViewPager) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the bound views are cleared once they have been mapped; setRootTag then
        // links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.tabRoot.setTag(null);
        this.tvAllFunction.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the full-invalidate bit, so every expression
        // runs and the reverse listener is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x20 alone is enough because every mask that
                // executeBindings checks includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any observer, setVm or invalidateAll bit is pending. executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable; any other id returns false, which tells the caller the value
        // was not applied.
        if (BR.vm == variableId) {
            setVm((com.brareto.scanking.camera.vm.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every value mask (0x31, 0x32, 0x34, 0x38). A new vm therefore
            // re-reads and re-registers all four LiveData, but it does not install the listener
            // again, because that needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Tells property observers that vm changed. requestRebind then schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration, and each slot
        // maps to the dirty bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTabEnabledSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSingleMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCurTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmValidTabList((androidx.lifecycle.LiveData<java.util.List<com.brareto.scanking.common.provider.camera.CameraFunctionListBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTabEnabledSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTabEnabledSwitch, int fieldId) {
        // LiveData observers report BR._all. Only that marks the value dirty, and returning true
        // makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is single-scan mode, which marks bit 0x2.
     */
    private boolean onChangeVmSingleMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSingleMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the selected index, which marks bit 0x4.
     */
    private boolean onChangeVmCurTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurTabIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the top function list, which marks bit 0x8.
     */
    private boolean onChangeVmValidTabList(androidx.lifecycle.LiveData<java.util.List<com.brareto.scanking.common.provider.camera.CameraFunctionListBean>> VmValidTabList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Changes that arrive during this pass
        // set new bits and cause another pass, so none of them are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults when vm or a LiveData is null: index 0, false for the booleans, and a null
        // list.
        int vmCurTabIndexGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurTabIndex = null;
        boolean vmSingleModeInvGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmTabEnabledSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSingleMode = null;
        boolean vmSingleModeGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.util.List<com.brareto.scanking.common.provider.camera.CameraFunctionListBean>> vmValidTabList = null;
        boolean vmTabEnabledSwitchGetValueBoolean = false;
        java.util.List<com.brareto.scanking.common.provider.camera.CameraFunctionListBean> vmValidTabListGetValue = null;
        java.lang.Integer vmCurTabIndexGetValueInt1 = null;
        java.util.List<com.brareto.scanking.common.provider.camera.CameraFunctionListBean> vmValidTabListGetValueJavaUtilList = null;
        java.lang.Boolean vmTabEnabledSwitchGetValueBoolean2 = null;
        java.lang.Boolean vmSingleModeGetValueBoolean1 = null;
        com.brareto.scanking.camera.vm.CameraViewModel vm = mVm;

        // 0x3f covers all six bits. When none of them is set, nothing is read here.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change to isReady sets 0x1. Since 0x1 & 0x31 is non-zero, only this block
            // and setEnableToSwitch run, while the tests against 0x32, 0x34 and 0x38 stay false.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.isReady()
                        vmTabEnabledSwitch = vm.isReady();
                    }
                    // Registering with the current LiveData, or with null, moves the observer when
                    // vm or its LiveData has changed, and removes it when vm is null.
                    updateLiveDataRegistration(0, vmTabEnabledSwitch);


                    // safeUnbox turns a null value into false, so tab switching is turned off
                    // until isReady holds true.
                    if (vmTabEnabledSwitch != null) {
                        // read vm.isReady().getValue()
                        vmTabEnabledSwitchGetValueBoolean2 = vmTabEnabledSwitch.getValue();
                    }
                    // read safeUnbox(vm.isReady().getValue())
                    vmTabEnabledSwitchGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmTabEnabledSwitchGetValueBoolean2);
            }
            // The negated value goes to tvAllFunction. It is true when single mode is false or
            // null.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.getSingleScanMode()
                        vmSingleMode = vm.getSingleScanMode();
                    }
                    updateLiveDataRegistration(1, vmSingleMode);


                    if (vmSingleMode != null) {
                        // read vm.getSingleScanMode().getValue()
                        vmSingleModeGetValueBoolean1 = vmSingleMode.getValue();
                    }
                    // read safeUnbox(vm.getSingleScanMode().getValue())
                    vmSingleModeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmSingleModeGetValueBoolean1);
                // read !safeUnbox(vm.getSingleScanMode().getValue())
                vmSingleModeInvGetValueBoolean = !vmSingleModeGetValueBoolean;
            }
            // safeUnbox turns a missing or null index into 0 before it is passed to setCurIndex.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.getSelectedIndex()
                        vmCurTabIndex = vm.getSelectedIndex();
                    }
                    updateLiveDataRegistration(2, vmCurTabIndex);


                    if (vmCurTabIndex != null) {
                        // read vm.getSelectedIndex().getValue()
                        vmCurTabIndexGetValueInt1 = vmCurTabIndex.getValue();
                    }
                    // read safeUnbox(vm.getSelectedIndex().getValue())
                    vmCurTabIndexGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmCurTabIndexGetValueInt1);
            }
            // The list is passed on as it is, and it is null when vm or the value is missing.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.getTopFunctions()
                        vmValidTabList = vm.getTopFunctions();
                    }
                    updateLiveDataRegistration(3, vmValidTabList);


                    if (vmValidTabList != null) {
                        // read vm.getTopFunctions().getValue()
                        vmValidTabListGetValueJavaUtilList = vmValidTabList.getValue();
                    }
                    vmValidTabListGetValue = vmValidTabListGetValueJavaUtilList;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // On the first pass this runs before setBindingListener below, so the reverse listener
            // is not yet attached when the initial index is set.
            this.tabRoot.setCurIndex(vmCurTabIndexGetValueInt);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the 0x20 bit installs the listener, so it is attached once per invalidateAll
            // and not on setVm.
            this.tabRoot.setBindingListener(tabRootcurIndexAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Enables or disables tab switching from isReady.
            this.tabRoot.setEnableToSwitch(vmTabEnabledSwitchGetValueBoolean);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs after setCurIndex in the same pass, so when both values change, tabRoot
            // receives the index before the list.
            this.tabRoot.setTabList(vmValidTabListGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The shared visibility adapter receives the negated single-mode flag for
            // tvAllFunction.
            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrInvisible(this.tvAllFunction, vmSingleModeInvGetValueBoolean);
        }
    }
}
