/*
 * Drives the bottom export menu from ExportViewModel. The delete button gets true only when the
 * model's image list holds more than one entry. The confirm card and the menu list get opposite
 * visibilities, depending on whether the select type equals SelectType.Null. The image list is an
 * ObservableArrayList watched on slot 0 and the select type a LiveData on slot 1. Setters and
 * change callbacks OR bits into mDirtyFlags (0x1 images, 0x2 select type, 0x4 vm, 0x8
 * invalidateAll) and request a rebind; executeBindings consumes the bits and updates only affected
 * views.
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

public class EditExportMenuBottomBindingImpl extends EditExportMenuBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no expressions take indices 4 to 7; indices 0 to 3 hold the root,
        // menuList, btnDelete and btnSure, for 8 slots in all.
        sViewsWithIds.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.tvLabel, 5);
        sViewsWithIds.put(R.id.btnExportPDF, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditExportMenuBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditExportMenuBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor arguments pull from those fixed indices in field order, not slot order; a
        // wrong index would hand the wrong view to a field or fail the cast.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.btnDelete.setTag(null);
        this.btnSure.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and it lies in both the 0xd and 0xe masks, so all three bound
                // views are recomputed.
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
            // 0x4 lies in both masks, because a new model changes both the image list and the
            // select type to read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries the ObservableArrayList of images and slot 1 the select-type
                // LiveData, matching the registrations in executeBindings.
                return onChangeVmImages((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectType((androidx.lifecycle.MutableLiveData<com.brareto.scanking.edit.vm.ExportViewModel.SelectType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmImages(androidx.databinding.ObservableArrayList<java.lang.String> VmImages, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing under the lock means a change made during the pass sets new
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.scanking.edit.vm.ExportViewModel vm = mVm;
        boolean vmImagesSizeInt1GtVmImagesSize12 = false;
        androidx.databinding.ObservableArrayList<java.lang.String> vmImages = null;
        int vmImagesSize = 0;
        androidx.lifecycle.MutableLiveData<com.brareto.scanking.edit.vm.ExportViewModel.SelectType> vmSelectType = null;
        com.brareto.scanking.edit.vm.ExportViewModel.SelectType vmSelectTypeGetValue = null;
        boolean vmSelectTypeGetValue1 = false;
        boolean vmSelectTypeGetValue2 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Both booleans come from one read. menuList gets true exactly when the value is
            // SelectType.Null, and btnSure gets the opposite. A null model, LiveData or value is
            // not SelectType.Null, so btnSure gets true and menuList false.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.selectType
                    vmSelectType = vm.getSelectType();
                }
                // Registering null when there is no model drops any observer left on slot 1.
                updateLiveDataRegistration(1, vmSelectType);


                if (vmSelectType != null) {
                    // read vm.selectType.getValue()
                    vmSelectTypeGetValue = vmSelectType.getValue();
                }


                // read vm.selectType.getValue() == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null
                vmSelectTypeGetValue1 = vmSelectTypeGetValue == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null;


                // read !(vm.selectType.getValue() == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null)
                vmSelectTypeGetValue2 = !(vmSelectTypeGetValue == com.brareto.scanking.edit.vm.ExportViewModel.SelectType.Null);
            }


                // With no model the size stays 0. Example: one image gives 1 > 1, false, so
                // btnDelete gets false; two images give true.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (vm != null) {
                            // read vm.images
                            vmImages = vm.getImages();
                        }
                        // The non-LiveData registration is used because the image list is an
                        // ObservableArrayList; null unregisters slot 0.
                        updateRegistration(0, vmImages);


                        if (vmImages != null) {
                            // read vm.images.size()
                            vmImagesSize = vmImages.size();
                        }


                        // read vm.images.size() > 1
                        vmImagesSizeInt1GtVmImagesSize12 = vmImagesSize > 1;
                }
        }

        // Each block runs only when a bit that feeds it is set, so a select-type change leaves
        // btnDelete untouched and an image change leaves the other two untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapters.bindShowOrGone(this.btnDelete, vmImagesSizeInt1GtVmImagesSize12);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindingAdapters.bindShowOrGone(this.btnSure, vmSelectTypeGetValue2);
            ViewBindingAdapters.bindShowOrGone(this.menuList, vmSelectTypeGetValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.images
        flag 1 (0x2L): vm.selectType
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
