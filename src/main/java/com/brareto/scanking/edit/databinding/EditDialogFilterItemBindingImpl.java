/*
 * Binds one filter entry of a dialog list to its views. The filter's icon URL and name go to the
 * image and the text, and a marker view is shown or hidden by whether the filter's id equals the
 * id held in the view model's selected-filter LiveData. Setters and the LiveData observer only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * updates just the views they cover. The constructor has to end with invalidateAll so that the
 * first pass writes every view.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;

public class EditDialogFilterItemBindingImpl extends EditDialogFilterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cardIcon has an id but no binding tag, so mapBindings finds it by id and puts it in slot
        // 4; slots 0 to 3 come from the tagged views.
        sViewsWithIds.put(R.id.cardIcon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.noober.background.view.BLView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public EditDialogFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root in slot 0, the three tagged inner views and cardIcon; the
        // resulting array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditDialogFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved because exactly one LiveData, vm.selectedFilter, is
        // observed; slot 2 becomes icon and slot 4 becomes cardIcon.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.noober.background.view.BLImageView) bindings[2]
            );
        // Binding tags are only needed while mapping, so each tagged view has its tag cleared once
        // it has been placed.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.noober.background.view.BLView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 marks a full rebind; 0x8 falls inside both masks used in executeBindings
                // (0xa and 0xf), so every view is written.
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
        // Unknown variable ids return false, so the caller can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (BindingIds.filter == variableId) {
            setFilter((com.brareto.scanking.common.provider.filter.FilterGroup) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((com.brareto.scanking.edit.vm.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.brareto.scanking.common.provider.filter.FilterGroup Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Only flag 1 is set, and since 0x2 is in both masks 0xa and 0xf, the next pass
            // rewrites the icon, the name and the marker.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.filter);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.brareto.scanking.edit.vm.FilterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2 (0x4) is outside mask 0xa, so a new vm recomputes only the marker and leaves
            // the icon and name as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedFilter LiveData registered in executeBindings; no other
        // local field is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedFilter((androidx.lifecycle.MutableLiveData<com.brareto.scanking.common.provider.filter.FilterGroup>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedFilter(androidx.lifecycle.MutableLiveData<com.brareto.scanking.common.provider.filter.FilterGroup> VmSelectedFilter, int fieldId) {
        // A LiveData change arrives as a whole-object change and sets flag 0, which makes the next
        // pass redo only the id comparison.
        if (fieldId == BindingIds._all) {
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
            // Flags are copied and cleared under the lock, so a setter or LiveData change that
            // arrives during this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmSelectedFilterId = null;
        java.lang.String filterName = null;
        boolean vmFilterValueId = false;
        com.brareto.scanking.common.provider.filter.FilterGroup androidxDatabindingViewDataBindingSafeUnboxVmSelectedFilter = null;
        com.brareto.scanking.common.provider.filter.FilterGroup filter = mFilter;
        com.brareto.scanking.edit.vm.FilterViewModel vm = mVm;
        java.lang.String filterIcon = null;
        java.lang.String filterId = null;
        androidx.lifecycle.LiveData<com.brareto.scanking.common.provider.filter.FilterGroup> vmSelectedFilter = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Icon and name are read only when the filter changed or a full rebind is pending (0x2
            // or 0x8); a selectedFilter change alone (0x1) skips them.
            if ((dirtyFlags & 0xaL) != 0) {

                if (filter != null) {
                    // read filter.icon
                    filterIcon = filter.getIcon();
                    // read filter.name
                    filterName = filter.getName();
                }
            }

                if (filter != null) {
                    // read filter.id
                    filterId = filter.getId();
                }


                if (vm != null) {
                    // read vm.selectedFilter
                    vmSelectedFilter = vm.getSelectedFilter();
                }
                // Registering on every pass moves the observer to whatever LiveData the current vm
                // returns; a null vm passes null, and the previous observation is dropped.
                updateLiveDataRegistration(0, vmSelectedFilter);


                if (vmSelectedFilter != null) {
                    // read vm.selectedFilter.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxVmSelectedFilter = vmSelectedFilter.getValue();
                }


                // The selected id stays null when vm, its LiveData or its value is null. The
                // comparison below uses Objects.equals, which treats two nulls as equal, so the
                // marker flag is true when neither side has an id. For example, selected id "a"
                // against filter id "a" gives true, and against "b" gives false.
                if (androidxDatabindingViewDataBindingSafeUnboxVmSelectedFilter != null) {
                    // read vm.selectedFilter.getValue().id
                    androidxDatabindingViewDataBindingSafeUnboxVmSelectedFilterId = androidxDatabindingViewDataBindingSafeUnboxVmSelectedFilter.getId();
                }


                // read vm.selectedFilter.getValue().id == filter.id
                vmFilterValueId = java.util.Objects.equals(androidxDatabindingViewDataBindingSafeUnboxVmSelectedFilterId, filterId);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            com.brareto.scanking.common.binding.ImageBindings.bindImageUrl(this.icon, filterIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, filterName);
        }
        // The marker is rewritten for any dirty bit, because every flag can change one side of the
        // id comparison.
        if ((dirtyFlags & 0xfL) != 0) {

            com.brareto.architecture.extens.ViewBindingAdapters.bindShowOrGone(this.mboundView1, vmFilterValueId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedFilter
        flag 1 (0x2L): filter
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
