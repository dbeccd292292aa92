/*
 * Concrete binding for the measure-height screen. It walks the inflated tree once, assigns the
 * found views and two included-layout bindings to the parent's fields, and then runs a dirty-flag
 * cycle. invalidateAll and the field-change handlers set bits in mDirtyFlags and schedule a
 * rebind. executeBindings clears the bits and pushes pending work into the guide and centerLine
 * child bindings, which is all it binds. Every read or write of mDirtyFlags happens under the
 * binding's own monitor.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

public class CameraActivityMeasureHeightBindingImpl extends CameraActivityMeasureHeightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots in the bindings array: slot 0 is the root, slots 1 and 2 are the included
        // layouts, and slots 3 to 17 are the views with IDs below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Both layouts are included directly under slot 0 and land in slots 1 and 2. That is why
        // the constructor casts bindings[1] to the guide and bindings[2] to the center line.
        sIncludes.setIncludes(0, 
            new String[] {"camera_view_height_guide", "camera_view_height_center_line"},
            new int[] {1, 2},
            new int[] {R.layout.camera_view_height_guide,
                R.layout.camera_view_height_center_line});
        // Maps each view ID to its slot so mapBindings can place views it finds by ID; for
        // example, R.id.previewView goes to bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vTouchProcess, 3);
        sViewsWithIds.put(R.id.previewView, 4);
        sViewsWithIds.put(R.id.clTitleRoot, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.vFocusView, 7);
        sViewsWithIds.put(R.id.vFocusSuccessView, 8);
        sViewsWithIds.put(R.id.vFocusFailView, 9);
        sViewsWithIds.put(R.id.tvGoBack, 10);
        sViewsWithIds.put(R.id.flTakePhoto, 11);
        sViewsWithIds.put(R.id.view_1, 12);
        sViewsWithIds.put(R.id.view_2, 13);
        sViewsWithIds.put(R.id.layout_edit_height, 14);
        sViewsWithIds.put(R.id.tv_height, 15);
        sViewsWithIds.put(R.id.view_btm_tip_shape, 16);
        sViewsWithIds.put(R.id.tv_btm_tip_desc, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CameraActivityMeasureHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CameraActivityMeasureHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two ids, 0 and 1, handled in onFieldChange.
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // bindings[5] becomes clTitleRoot.
        super(bindingComponent, root, 2
            , (com.brareto.scanking.camera.databinding.CameraViewHeightCenterLineBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.noober.background.view.BLConstraintLayout) bindings[11]
            , (com.brareto.scanking.camera.databinding.CameraViewHeightGuideBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.camera.view.PreviewView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (com.noober.background.view.BLView) bindings[9]
            , (com.noober.background.view.BLView) bindings[8]
            , (com.noober.background.view.BLFrameLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (com.noober.background.view.BLView) bindings[12]
            , (com.noober.background.view.BLView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both child bindings with this one so their pending work is tied to this
        // binding's rebind cycle.
        setContainedBinding(this.centerLine);
        setContainedBinding(this.guide);
        // Stores this binding on the root view so a later bind or lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is separate from the 0x1 and 0x2 bits set by the child handlers.
                // Assigning rather than OR-ing drops earlier bits, since a full invalidation
                // redoes everything anyway.
                mDirtyFlags = 0x8L;
        }
        guide.invalidateAll();
        centerLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (guide.hasPendingBindings()) {
            return true;
        }
        if (centerLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller knows it was
        // not set here.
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
        // Only stores the model for getVm; executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to both children so LiveData they observe follows the same lifecycle.
        guide.setLifecycleOwner(lifecycleOwner);
        centerLine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGuide((com.brareto.scanking.camera.databinding.CameraViewHeightGuideBinding) object, fieldId);
            case 1 :
                return onChangeCenterLine((com.brareto.scanking.camera.databinding.CameraViewHeightCenterLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuide(CameraViewHeightGuideBinding Guide, int fieldId) {
        // Only a whole-object change (BR._all) marks the guide dirty with bit 0x1; returning true
        // asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterLine(CameraViewHeightCenterLineBinding CenterLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives meanwhile sets a
            // fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(guide);
        executeBindingsOn(centerLine);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
