/*
 * Keeps one image item's selection icon in step with the export view model. The icon view
 * (mboundView1) shows edit_icon_selected or edit_icon_unselect depending on whether the model's
 * selected-images list contains this item's url. Its visibility follows whether the model's select
 * type differs from SelectType.Null. Setters and LiveData callbacks OR bits into mDirtyFlags and
 * request a rebind: 0x1 and 0x2 come from the two observed LiveData slots, 0x4 from url, 0x8 from
 * vm and 0x10 from invalidateAll. executeBindings later takes and clears those bits under the
 * object lock and recomputes just the views they feed.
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

public class EditExportItemImageBindingImpl extends EditExportItemImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image view has an id but no bound expression, so it sits at index 2 of the bindings
        // array, after the root at 0 and the icon at 1, for 3 slots in all.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public EditExportItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EditExportItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observer slots: slot 0 for the selected-images LiveData and slot 1 for the
        // select-type LiveData, matching the case numbers in onFieldChange and the ids passed in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and icon were located through their tags during mapping; the tags are cleared
        // once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the icon gets a drawable and a visibility before any
        // variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are dropped; this is harmless
                // because 0x10 is in both the 0x1d and 0x1a masks, and every view is recomputed
                // anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value; there are
            // no included layouts to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than url and vm; a value of the wrong type for a known id
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BindingIds.url == variableId) {
            setUrl((String) variable);
        }
        else if (BindingIds.vm == variableId) {
            setVm((ExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // Bit 0x4 is in the 0x1d mask only, so a new url redoes the drawable choice but leaves
            // visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.url);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ExportViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both masks, because a new model means both LiveData fields must be
            // read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectItems((androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeVmSelectType((androidx.lifecycle.MutableLiveData<com.brareto.scanking.edit.vm.ExportViewModel.SelectType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectItems(androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> VmSelectItems, int fieldId) {
        // Only the catch-all field id sets the bit; the true result reports that the change
        // affected this binding.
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
        // Bits are read and cleared together under the lock, so a change arriving mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmImageUrl = mUrl;
        com.brareto.scanking.edit.vm.ExportViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<java.lang.String>> vmSelectItems = null;
        java.util.ArrayList<java.lang.String> vmSelectItemsGetValue = null;
        boolean vmSelectTypeGetValue1 = false;
        androidx.lifecycle.MutableLiveData<com.brareto.scanking.edit.vm.ExportViewModel.SelectType> vmSelectType = null;
        com.brareto.scanking.edit.vm.ExportViewModel.SelectType vmSelectTypeGetValue = null;
        int boolean1Draw = 0;
        android.graphics.drawable.Drawable mboundView1AndroidGetDrawableVmSelectTypeGetValue = null;
        boolean vmSelectTypeGetValue3 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {

                    if (vm != null) {
                        // read vm.selectItems
                        vmSelectItems = vm.getSelectedImages();
                    }
                    // With no model this registers null, which drops any observer left on slot 0
                    // from an earlier model.
                    updateLiveDataRegistration(0, vmSelectItems);


                    if (vmSelectItems != null) {
                        // read vm.selectItems.getValue()
                        vmSelectItemsGetValue = vmSelectItems.getValue();
                    }


                    // With no model, no LiveData or no list value, the flag stays false and the
                    // unselected drawable is used. Example: url "a.jpg" with the list
                    // ["a.jpg","b.jpg"] gives true, so edit_icon_selected is chosen.
                    if (vmSelectItemsGetValue != null) {
                        // read vm.selectItems.getValue().contains(url)
                        vmSelectTypeGetValue1 = vmSelectItemsGetValue.contains(vmImageUrl);
                    }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(vmSelectTypeGetValue1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.selectItems.getValue().contains(url) ? @drawable/edit_icon_selected : @drawable/edit_icon_unselect
                    boolean1Draw = vmSelectTypeGetValue1 ? R.drawable.edit_icon_selected : R.drawable.edit_icon_unselect;

                    // The drawable is resolved with the icon view's own context each time a bit in
                    // 0x1d is set.
                    mboundView1AndroidGetDrawableVmSelectTypeGetValue = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), boolean1Draw);
            }

                // The visibility flag is true whenever the value is not SelectType.Null, including
                // when vm, the LiveData or its value is null, so with no model the icon is shown.
                if ((dirtyFlags & 0x1aL) != 0) {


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
                    vmSelectTypeGetValue3 = !(vmSelectTypeGetValue == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null);
                }
        }

        // Visibility and drawable are applied separately, so a url change (0x4) leaves visibility
        // untouched and a select-type change (0x2) leaves the drawable untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

                ViewBindingAdapters.bindShowOrGone(this.mboundView1, vmSelectTypeGetValue3);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidGetDrawableVmSelectTypeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectItems
        flag 1 (0x2L): vm.selectType
        flag 2 (0x4L): url
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.selectItems.getValue().contains(url) ? @drawable/edit_icon_selected : @drawable/edit_icon_unselect
        flag 6 (0x40L): vm.selectItems.getValue().contains(url) ? @drawable/edit_icon_selected : @drawable/edit_icon_unselect
    flag mapping end*/
}
