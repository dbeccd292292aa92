/*
 * Resolves every view of the AI result layout once, at construction, then relays rebind,
 * invalidation and lifecycle calls to the included top menu binding. The layout has no bindable
 * variables, so its only state is mDirtyFlags. Bit 1 of mDirtyFlags marks a change reported by the
 * title bar, and bit 2 marks a full invalidation. The public constructor maps the view tree into
 * an eight-slot array and the private constructor unpacks it, so the slot numbers in the static
 * block and the casts there must agree.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.ui.widget.AICountResultView;
import com.brareto.scanking.edit.ui.widget.AINormalResultView;
import com.brareto.scanking.edit.ui.widget.MeasureHeightResultView;
import com.noober.background.view.BLTextView;

public class EditActivityAiResultBindingImpl extends EditActivityAiResultBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Eight slots: 0 for the root ConstraintLayout, 1 for the included top menu, and 2 to 7
        // for the views listed in sViewsWithIds.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The include sits in the root, slot 0, and its binding fills slot 1.
        includedLayouts.setIncludes(0, new String[]{"edit_main_menu_top"}, new int[]{1}, new int[]{R.layout.edit_main_menu_top});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.statusBarView, 2);
        sparseIntArray.put(R.id.aiResultImg, 3);
        sparseIntArray.put(R.id.aiCountResultImg, 4);
        sparseIntArray.put(R.id.measureHeightResult, 5);
        sparseIntArray.put(R.id.flBottom, 6);
        sparseIntArray.put(R.id.tvExport, 7);
    }

    public EditActivityAiResultBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change with id BindingIds._all from the title bar marks this binding dirty; any other
     * id returns false and is ignored.
     */
    private boolean onChangeTitleBar(EditMainMenuTopBinding editMainMenuTopBinding, int i) {
        if (i != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // The flags are cleared without being read, because no expression here depends on them;
        // after that only the title bar's own pending bindings run.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Work is pending if this binding's flags are set or if the included title bar still has
        // bindings to run.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-invalidation bit and invalidates the child,
            // so both rebind on the next pass.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the title bar, the only observed field, which matches the count of 1
        // passed to super.
        if (i != 0) {
            return false;
        }
        return onChangeTitleBar((EditMainMenuTopBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // The layout declares no variables, so every id is accepted and obj is ignored.
        return true;
    }

    private EditActivityAiResultBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (AICountResultView) objArr[4], (AINormalResultView) objArr[3], (FrameLayout) objArr[6], (MeasureHeightResultView) objArr[5], (View) objArr[2], (EditMainMenuTopBinding) objArr[1], (BLTextView) objArr[7]);
        // All bits start set; invalidateAll below replaces them with 2 and schedules the first
        // pass.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Registers the title bar as a contained binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }
}
