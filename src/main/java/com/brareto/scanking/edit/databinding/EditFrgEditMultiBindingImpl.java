/*
 * Keeps tvPageInfo showing the selected page and the page count from vm. setVm and changes to the
 * two observed LiveData values set dirty bits; executeBindings clears them under the lock, rereads
 * both LiveData objects, re-registers them in slots 0 and 1 and writes the text. With no vm, both
 * slots are unregistered.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.EditViewModel;

/**
 * tvPageInfo shows (vm.selectedIndex + 1) + "/" + vm.pendingCountLive, e.g. "2/3".
 */
public class EditFrgEditMultiBindingImpl extends EditFrgEditMultiBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // tvPageInfo has no id here; mapBindings finds it by its binding tag and puts it in slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.btnPrevious, 3);
    sViewsWithIds.put(R.id.btnNext, 4);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.selectedIndex
      flag 1 (0x2L): vm.pendingCountLive
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
  flag mapping end*/

  public EditFrgEditMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, tvPageInfo and the three views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EditFrgEditMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves observer slots 0 and 1 for selectedIndex and pendingCountLive.
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[1]
        , (ViewPager2) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Its lookup tag is cleared once it has been found.
    this.tvPageInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the highest flag; the 0xf mask in executeBindings still covers it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingIds.vm == variableId) {
      setVm((EditViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable EditViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      // ORs in the vm bit so other pending bits are kept.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-value changes (_all) of the two slots count; slot 0 marks 0x1, slot 1 marks 0x2,
    // and true asks for a rebind.
    if ((localFieldId == 0 || localFieldId == 1) && fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying then zeroing under the lock means a change that arrives during the pass marks a
      // new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditViewModel vm = mVm;
    MutableLiveData<Integer> vmSelectedIndex = null;
    MutableLiveData<Integer> vmPendingCountLive = null;
    String pageInfo = null;
    // Any bit rereads both values together, since the text uses both.
    if ((dirtyFlags & 0xfL) != 0) {
      if (vm != null) {
        // read vm.selectedIndex
        vmSelectedIndex = vm.getSelectedIndex();
        // read vm.pendingCountLive
        vmPendingCountLive = vm.getPendingCountLive();
      }
      // Passing null drops the observer held in that slot, so a removed vm stops driving updates.
      updateLiveDataRegistration(0, vmSelectedIndex);
      updateLiveDataRegistration(1, vmPendingCountLive);
      Integer index = vmSelectedIndex != null ? vmSelectedIndex.getValue() : null;
      Integer count = vmPendingCountLive != null ? vmPendingCountLive.getValue() : null;
      // read ((vm.selectedIndex.getValue()) + (1)) + ("/") + (vm.pendingCountLive.getValue())
      pageInfo = ((safeUnbox(index)) + (1)) + ("/") + (count);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      TextViewBindingAdapter.setText(this.tvPageInfo, pageInfo);
    }
  }
}
