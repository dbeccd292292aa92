/*
 * Binds one entry of the sub-function list from two variables: the entry itself as item, and a
 * LiveData holding the selected entry. The selected-entry LiveData is observed in slot 0 from the
 * moment setCurSelectedFunction runs, so every change in the selection marks this row dirty.
 * executeBindings compares the selection with item using equals and picks one of two margin
 * dimension ids for cvIconRoot. Icon and name are rebound only when item or all is dirty.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean;

/**
 * Binds one sub-function: its icon and name, and the frame margin that marks the selected one.
 */
public class CameraItemSubFunctionBindingImpl extends CameraItemSubFunctionBinding  {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /* dirty flags:
        0x1L: curSelectedFunction (LiveData value)
        0x2L: curSelectedFunction
        0x4L: item
        0x8L: all
    */
    private long mDirtyFlags = -1L;

    public CameraItemSubFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers indices 0 to 3: the root, cvIconRoot, mboundView2 and tvName. No include or id
        // maps are passed, since every view here carries a bound expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CameraItemSubFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot, slot 0, is used for the selected function.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cvIconRoot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks used below, so the first pass binds the margin, icon
                // and name.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.curSelectedFunction == variableId) {
            // Returns false for any other variable id.
            setCurSelectedFunction((androidx.lifecycle.LiveData<CameraFunctionListBean>) variable);
        }
        else if (BR.item == variableId) {
            setItem((CameraFunctionListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurSelectedFunction(@Nullable androidx.lifecycle.LiveData<CameraFunctionListBean> CurSelectedFunction) {
        // Registration happens at once here because the variable is itself the LiveData. Passing
        // null stops observing the previous one.
        updateLiveDataRegistration(0, CurSelectedFunction);
        this.mCurSelectedFunction = CurSelectedFunction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.curSelectedFunction);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable CameraFunctionListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. A change in its value sets 0x1, which only the margin
        // mask 0xf includes.
        if (localFieldId == 0 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<CameraFunctionListBean> curSelectedFunction = mCurSelectedFunction;
        CameraFunctionListBean item = mItem;
        java.lang.String itemIcon = null;
        java.lang.String itemName = null;
        int cvIconRootMargin = 0;

        // 0xc is item plus all. Icon and name do not depend on the selection, so a selection
        // change alone skips them.
        if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    itemIcon = item.getIcon();
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read curSelectedFunction.getValue() == item
                boolean selected = item != null && curSelectedFunction != null && item.equals(curSelectedFunction.getValue());
                // The value is a dimension resource id, not a pixel size. bindMarginAnim receives
                // the id.
                cvIconRootMargin = selected ? R.dimen.camera_scanCardMargin1dp : R.dimen.camera_scanCardMargin0dp;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.brareto.architecture.extens.ViewBindingAdapters.bindMarginAnim(this.cvIconRoot, cvIconRootMargin);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null item leaves itemIcon and itemName null, and both are still passed on.
            com.brareto.scanking.common.binding.ImageBindings.bindImageUrl(this.mboundView2, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
}
