/*
 * Maps the export layout's views, owns the top and bottom menu child bindings, and pushes the
 * ExportViewModel into both of them. Dirty bits track what changed: 1 for the bottom menu, 2 for
 * the title bar, 4 for a new view model and 8 for a full invalidation. setVm and invalidateAll set
 * bits and request a rebind. Later, executeBindings takes and clears the bits under the lock,
 * hands the model down when bit 4 or 8 is set, and then runs both children's bindings.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.ExportViewModel;

public class EditActivityExportBindingImpl extends EditActivityExportBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Five slots: 0 for the root, 1 for the top menu include, 2 for the bottom menu include, 3
        // for the status bar and 4 for the image list.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"edit_export_menu_top", "edit_export_menu_bottom"}, new int[]{1, 2}, new int[]{R.layout.edit_export_menu_top, R.layout.edit_export_menu_bottom});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.statusBarView, 3);
        sparseIntArray.put(R.id.imagesLayout, 4);
    }

    public EditActivityExportBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Only a BindingIds._all change from the bottom menu sets bit 1; other ids return false.
     */
    private boolean onChangeBottomMenu(EditExportMenuBottomBinding editExportMenuBottomBinding, int i) {
        if (i != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as for the bottom menu, but this sets bit 2 for the title bar.
     */
    private boolean onChangeTitleBar(EditExportMenuTopBinding editExportMenuTopBinding, int i) {
        if (i != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a setVm that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExportViewModel exportViewModel = this.mVm;
        // 12 is bits 4 and 8. For example, after setVm alone the flags are 4, 4 & 12 is nonzero,
        // and both menus get the model. A child-only change (flags 1 or 2) skips this and just
        // runs the children below.
        if ((j & 12) != 0) {
            this.bottomMenu.setVm(exportViewModel);
            this.titleBar.setVm(exportViewModel);
        }
        // The children run after they receive the model, so their own bindings read the current
        // instance.
        ViewDataBinding.executeBindingsOn(this.titleBar);
        ViewDataBinding.executeBindingsOn(this.bottomMenu);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.bottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 8, which executeBindings treats like a new model, so the
            // model is pushed to both menus again.
            this.mDirtyFlags = 8L;
        }
        this.titleBar.invalidateAll();
        this.bottomMenu.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the bottom menu and field 1 the title bar, which matches the local field
        // count of 2 passed to super.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeTitleBar((EditExportMenuTopBinding) obj, i2);
        }
        return onChangeBottomMenu((EditExportMenuBottomBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.bottomMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only the vm id is accepted; any other id returns false to signal that the variable is
        // not part of this layout.
        if (BindingIds.vm != i) {
            return false;
        }
        setVm((ExportViewModel) obj);
        return true;
    }

    @Override // com.brareto.scanking.edit.databinding.EditActivityExportBinding
    public void setVm(@Nullable ExportViewModel exportViewModel) {
        // mVm is stored before the bit is set, so a pass that reads the bit also sees this value;
        // notifyPropertyChanged then tells observers of this binding that vm changed.
        this.mVm = exportViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    private EditActivityExportBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 2, (EditExportMenuBottomBinding) objArr[2], (RecyclerView) objArr[4], (View) objArr[3], (EditExportMenuTopBinding) objArr[1]);
        // All bits start set; invalidateAll below resets them to 8 and schedules the first pass.
        this.mDirtyFlags = -1L;
        // Both menus are registered as contained bindings, so their rebind requests go through
        // this binding.
        setContainedBinding(this.bottomMenu);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }
}
