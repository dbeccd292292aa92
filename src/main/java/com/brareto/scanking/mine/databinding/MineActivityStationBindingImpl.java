/*
 * Concrete binding for mine_activity_station. Its public constructor has mapBindings walk the view
 * tree into a three-slot array (0 for the root, 1 for the included title bar, 2 for the
 * RecyclerView) and hands the slots to the parent constructor. It declares no variables of its
 * own, so its dirty-flag handling mainly forwards invalidation, the lifecycle owner and pending
 * checks to the nested title-bar binding, and each executeBindings pass also runs the child.
 */
package com.brareto.scanking.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.mine.BindingIds;
import com.brareto.scanking.mine.R;

public class MineActivityStationBindingImpl extends MineActivityStationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size of 3 matches the binding array; setIncludes(0, ...) states that the root at
        // slot 0 holds common_layout_titlebar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"common_layout_titlebar"},
                new int[]{1},
                new int[]{com.brareto.scanking.common.R.layout.common_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        // rvContent is found by its id and stored in slot 2.
        sViewsWithIds.put(R.id.rvContent, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MineActivityStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the total slot count: the root, the include and rvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MineActivityStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the title-bar binding, which onFieldChange sees as local id
        // 0.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.brareto.scanking.common.databinding.CommonLayoutTitlebarBinding) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is no longer needed after mapping, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        // Registers the title bar as a nested binding, so that its changes reach onFieldChange and
        // it rebinds along with this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs before this constructor body, so this call
        // replaces it with 0x2.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if either this binding or the nested title bar has unapplied changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and 0x1 marks a change on the title bar.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeTitleBar(com.brareto.scanking.common.databinding.CommonLayoutTitlebarBinding TitleBar, int fieldId) {
        // Only an ALL notification marks this binding dirty; a change to one named property of the
        // title bar is ignored here.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.brareto.scanking.common.databinding.CommonLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change that arrives during the pass
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Execute ViewDataBinding.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
