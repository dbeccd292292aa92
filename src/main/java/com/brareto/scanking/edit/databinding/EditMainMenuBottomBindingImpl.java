/*
 * Keeps three step labels of the bottom menu in step with the EditViewModel's step LiveData, so
 * only the label whose step matches the current value is shown. Setting the model or a change to
 * the observed step sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, registers the step LiveData again in observed slot 0, and applies
 * visibility. Bit 0x1 marks a step change, 0x2 a new model and 0x4 a full invalidation, and all
 * three lead to the same recomputation.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brareto.architecture.extens.ViewBindingAdapters;
import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.Step;
import com.brareto.scanking.edit.vm.EditViewModel;

public class EditMainMenuBottomBindingImpl extends EditMainMenuBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no expressions are found by id: layoutMenus goes to slot 4 and btnNext to slot 5
    // of the six-slot array, leaving slots 1 to 3 for the labels and slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutMenus, 4);
    sViewsWithIds.put(R.id.btnNext, 5);
  }
  // views
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  public EditMainMenuBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private EditMainMenuBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observed slot that holds the step LiveData.
    super(bindingComponent, root, 1
        , (CardView) bindings[5]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.menuRoot.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x4, replacing the all-ones initial value, so the first pass sets all
    // three labels.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id leaves the binding untouched and returns false, so the caller can tell the
    // variable is not part of this layout.
    if (BindingIds.viewModel == variableId) {
      setViewModel((EditViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EditViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEditStep((MutableLiveData<Step>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEditStep(MutableLiveData<Step> ViewModelEditStep, int fieldId) {
    // Only a change reported under BindingIds.editStep marks bit 0x1; any other field id returns
    // false and schedules nothing.
    if (fieldId == BindingIds.editStep) {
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
      // The flags are copied and cleared under the lock, so a change that arrives while the views
      // are being updated sets a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditViewModel viewModel = mViewModel;
    boolean viewModelEditStepPreviewOnline = false;
    LiveData<Step> viewModelEditStep = null;
    Step javaLangObjectviewModelEditStepGetValue = null;
    boolean viewModelEditStepEdit = false;
    boolean viewModelEditStepPreviewOnline1 = false;

    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.step
          viewModelEditStep = viewModel.getStep();
        }
        // Registering on every pass moves the observer to the current model's LiveData; with a
        // null model, null is registered and no step is observed.
        updateLiveDataRegistration(0, viewModelEditStep);


        if (viewModelEditStep != null) {
          // read viewModel.step.getValue()
          javaLangObjectviewModelEditStepGetValue = viewModelEditStep.getValue();
        }


        // read (viewModel.step.getValue()) == (Step.PreviewOnline)
        viewModelEditStepPreviewOnline1 = (javaLangObjectviewModelEditStepGetValue) == (Step.PreviewOnline);
        // read (viewModel.step.getValue()) == (Step.Preview)
        viewModelEditStepPreviewOnline = (javaLangObjectviewModelEditStepGetValue) == (Step.Preview);
        // read (viewModel.step.getValue()) == (Step.Edit)
        viewModelEditStepEdit = (javaLangObjectviewModelEditStepGetValue) == (Step.Edit);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // each label is shown only for its own step
      ViewBindingAdapters.bindShowOrGone(this.mboundView1, viewModelEditStepEdit);
      ViewBindingAdapters.bindShowOrGone(this.mboundView2, viewModelEditStepPreviewOnline);
      ViewBindingAdapters.bindShowOrGone(this.mboundView3, viewModelEditStepPreviewOnline1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
