/*
 * Connects the input dialog's view model to its views. Five String LiveData values (title, hint,
 * cancel label, content and confirm label) fill the title, the field hint, the two button texts
 * and the edit field, and text typed into the field is written back into the content LiveData.
 * Each source has its own dirty bit. setVm and the LiveData observers set bits and request a
 * rebind, and executeBindings consumes them, re-registers the matching observers and updates only
 * the views whose mask matches. The watcher that carries edits back is attached only on a full
 * rebind, which the constructor starts through invalidateAll.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;

public class EditDialogInputBindingImpl extends EditDialogInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // btnClose has an id but no binding tag, so it is found by id and placed in slot 5; no
        // binding expression ever writes to it.
        sViewsWithIds.put(R.id.btnClose, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditDialogInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditDialogInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, one per observed LiveData (slots 0 to 4 in
        // executeBindings); the mapped slots passed here are btnCancel 3, btnClose 5, btnPost 4,
        // etInput 2 and tvTitle 1.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // btnClose is left out because it was located by id and carries no binding tag to clear.
        this.btnCancel.setTag(null);
        this.btnPost.setTag(null);
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) lies in every section mask and is the only bit that installs the
                // text watcher, so a full rebind both fills and wires the views.
                mDirtyFlags = 0x40L;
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
            setVm((com.brareto.scanking.edit.ui.dialog.InputDialog.InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.scanking.edit.ui.dialog.InputDialog.InputViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 5 (0x20) is in each of the five read masks, so a new vm re-reads and
            // re-registers all five LiveData values; it does not reattach the watcher, which needs
            // 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots used in executeBindings: 0 title, 1 hint, 2
        // cancel label, 3 content, 4 confirm label.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLeftLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmRightLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        // A whole-value change of the title LiveData sets bit 0x1, which limits the next pass to
        // the title section (mask 0x61).
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHint(androidx.lifecycle.MutableLiveData<java.lang.String> VmHint, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLeftLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmLeftLabel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmContent, int fieldId) {
        // Content changes also come from the watcher's own setValue, so typing sets 0x8 and the
        // next pass writes the same text back into etInput.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRightLabel(androidx.lifecycle.MutableLiveData<java.lang.String> VmRightLabel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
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
            // Bits are taken and cleared under the lock, so changes made during this pass set new
            // bits and schedule another pass.
            mDirtyFlags = 0;
        }
        com.brareto.scanking.edit.ui.dialog.InputDialog.InputViewModel vm = mVm;
        java.lang.String vmTitleGetValue = null;
        java.lang.String vmHintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmLeftLabel = null;
        java.lang.String vmLeftLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmContent = null;
        androidx.lifecycle.LiveData<java.lang.String> vmRightLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> vmTitle = null;
        java.lang.String vmRightLabelGetValue2 = null;
        java.lang.String vmContentGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> vmHint = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Each section mask is its own bit plus 0x20 (vm) and 0x40 (full). For example, a hint
            // change alone (0x2) matches only 0x62, so the title, labels and content are neither
            // read nor re-registered.
            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Re-registering moves the slot 0 observer to the LiveData the current vm returns;
                // a null vm passes null, and the old observation is dropped.
                updateLiveDataRegistration(0, vmTitle);


                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read vm.hint
                    vmHint = vm.getHint();
                }
                updateLiveDataRegistration(1, vmHint);


                if (vmHint != null) {
                    // read vm.hint.getValue()
                    vmHintGetValue = vmHint.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // The cancel label comes from getCancelText, the content from getText and the
                // confirm label from getConfirmText.
                if (vm != null) {
                    // read vm.leftLabel
                    vmLeftLabel = vm.getCancelText();
                }
                updateLiveDataRegistration(2, vmLeftLabel);


                if (vmLeftLabel != null) {
                    // read vm.leftLabel.getValue()
                    vmLeftLabelGetValue = vmLeftLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.getText();
                }
                updateLiveDataRegistration(3, vmContent);


                if (vmContent != null) {
                    // read vm.content.getValue()
                    vmContentGetValue1 = vmContent.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.rightLabel
                    vmRightLabel = vm.getConfirmText();
                }
                updateLiveDataRegistration(4, vmRightLabel);


                if (vmRightLabel != null) {
                    // read vm.rightLabel.getValue()
                    vmRightLabelGetValue2 = vmRightLabel.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, vmLeftLabelGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPost, vmRightLabelGetValue2);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The hint is set directly on the field rather than through an adapter; a null hint
            // leaves the field with no hint.
            this.etInput.setHint(vmHintGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The adapter skips the write when the text already matches, so the value echoed back
            // from the watcher does not set the field again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, vmContentGetValue1);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the after-text-changed slot gets a listener; it is attached on a full rebind
            // and stays in place across later passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputTextChangedListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGetValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputTextChangedListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each text edit and writes the field's current text into vm.getText(), the
        // same LiveData read as content, so the view model holds what was typed.
        @Override
        public void onChange() {
            // Inverse of vm.content
            //         is vm.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm
            com.brareto.scanking.edit.ui.dialog.InputDialog.InputViewModel vm = mVm;
            // vm.content
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;



            vmJavaLangObjectNull = (vm) != (null);
            // With no vm, or a vm whose getText() is null, the typed text is dropped without
            // error.
            if (vmJavaLangObjectNull) {




                vmContent = vm.getText();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    // setValue must run on the main thread, where text watchers are invoked; the
                    // content observer then marks 0x8 for the next pass.
                    vmContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.hint
        flag 2 (0x4L): vm.leftLabel
        flag 3 (0x8L): vm.content
        flag 4 (0x10L): vm.rightLabel
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
