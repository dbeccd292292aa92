/*
 * Binds the top export menu to ExportViewModel. The title text follows the model's title LiveData.
 * The cancel-select text and the more icon get opposite visibilities, depending on whether the
 * select type equals SelectType.Null. Two LiveData slots are observed: 0 for the title and 1 for
 * the select type. Setters and callbacks OR bits into mDirtyFlags (0x1 title, 0x2 select type, 0x4
 * vm, 0x8 invalidateAll) and request a rebind; executeBindings consumes them and touches only the
 * views whose inputs changed.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.architecture.extens.ViewBindingAdapters;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.vm.ExportViewModel;

public class EditExportMenuTopBindingImpl extends EditExportMenuTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // btnBack has an id but no bound expression, so it sits at index 4, after the root,
        // tvTitle, btnCancelSelect and btnMore at 0 to 3, for 5 slots in all.
        sViewsWithIds.put(R.id.btnBack, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditExportMenuTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditExportMenuTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnCancelSelect.setTag(null);
        this.btnMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so title and visibilities are set before a model is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which both the 0xd and 0xe masks include, so
                // nothing is skipped.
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
        if (BindingIds.vm == variableId) {
            setVm((ExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ExportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in both masks, because a new model means reading and registering both
            // LiveData fields again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case numbers match the slots passed to updateLiveDataRegistration in
                // executeBindings; other slots report no change.
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectType((androidx.lifecycle.MutableLiveData<com.brareto.scanking.edit.vm.ExportViewModel.SelectType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // Only the catch-all id sets the title bit.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectType(androidx.lifecycle.MutableLiveData<com.brareto.scanking.edit.vm.ExportViewModel.SelectType> VmSelectType, int fieldId) {
        if (fieldId == BindingIds.all) {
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
        // Reading and clearing under the lock means a change made while binding sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.scanking.edit.vm.ExportViewModel vm = mVm;
        java.lang.String vmTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brareto.scanking.edit.vm.ExportViewModel.SelectType> vmSelectType = null;
        com.brareto.scanking.edit.vm.ExportViewModel.SelectType vmSelectTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitle = null;
        boolean vmSelectTypeGetValue1 = false;
        boolean vmSelectTypeGetValue2 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // The two booleans are exact opposites: btnCancelSelect gets true and btnMore false
            // unless the value is SelectType.Null. With no model or no value the equality is
            // false, so the cancel text gets true and the more icon false.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.selectType
                    vmSelectType = vm.getSelectType();
                }
                updateLiveDataRegistration(1, vmSelectType);


                if (vmSelectType != null) {
                    // read vm.selectType.getValue()
                    vmSelectTypeGetValue = vmSelectType.getValue();
                }


                // read !(vm.selectType.getValue() == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null)
                vmSelectTypeGetValue1 = !(vmSelectTypeGetValue == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null);


                // read vm.selectType.getValue() == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null
                vmSelectTypeGetValue2 = vmSelectTypeGetValue == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null;
            }


                // With no model or no title LiveData, vmTitleGetValue stays null and that null is
                // passed to setText.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (vm != null) {
                            // read vm.title
                            vmTitle = vm.getTitle();
                        }
                        // Registering null removes any observer left from a previous model's
                        // title.
                        updateLiveDataRegistration(0, vmTitle);


                        if (vmTitle != null) {
                            // read vm.title.getValue()
                            vmTitleGetValue = vmTitle.getValue();
                        }
                }
        }

        // Visibility and text are set in separate blocks, so a title change (0x1) does not reapply
        // visibility and a select-type change (0x2) does not reset the text.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapters.bindShowOrInvisible(this.btnCancelSelect, vmSelectTypeGetValue1);
            ViewBindingAdapters.bindShowOrInvisible(this.btnMore, vmSelectTypeGetValue2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.selectType
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
