/*
 * Binds the edit screen's main layout: the root, the status bar view, the fragment container and
 * the two included menu bindings are mapped into slots. On each rebind the EditViewModel is passed
 * down to both menus and their pending bindings run. setVm and invalidateAll mark dirty bits and
 * ask for a rebind; executeBindings reads and clears them under the lock.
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
import com.brareto.scanking.edit.vm.EditViewModel;

/**
 * vm is handed to both included menus as their viewModel. Dirty bits: 1 bottomMenu changed, 2
 * titleBar changed, 4 vm set, 8 invalidateAll.
 */
public class EditActivityMainBindingImpl extends EditActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 root, 1 top menu, 2 bottom menu, 3 statusBarView, 4 fragmentContainer.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Index 0 places both includes in the root layout; their bindings land in slots 1 and 2,
    // inflated from the layout ids in the same order.
    sIncludes.setIncludes(0, new String[] {"edit_main_menu_top", "edit_main_menu_bottom"}, new int[] {1, 2},
        new int[] {R.layout.edit_main_menu_top, R.layout.edit_main_menu_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarView, 3);
    sViewsWithIds.put(R.id.fragmentContainer, 4);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EditActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EditActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2: one per included menu that onFieldChange can report.
    super(bindingComponent, root, 2
        , (EditMainMenuBottomBinding) bindings[2]
        , (FrameLayout) bindings[4]
        , (View) bindings[3]
        , (EditMainMenuTopBinding) bindings[1]);
    // Linking each included binding to this one lets its rebind requests go through this binding.
    setContainedBinding(this.bottomMenu);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: bit 8 alone is enough for executeBindings to pass vm again.
      mDirtyFlags = 0x8L;
    }
    // The menus are invalidated too, so a full rebind redraws them.
    titleBar.invalidateAll();
    bottomMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either menu also counts as pending here.
    return titleBar.hasPendingBindings() || bottomMenu.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only vm is accepted; other ids return false, telling the caller this layout has no such
    // variable.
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
      // OR keeps bits already set: an 8 from invalidateAll stays, giving 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The menus get the same owner, so their bindings observe with this screen's lifecycle.
    titleBar.setLifecycleOwner(lifecycleOwner);
    bottomMenu.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is bottomMenu and 1 is titleBar.
    if ((localFieldId == 0 || localFieldId == 1) && fieldId == BindingIds._all) {
      synchronized(this) {
        // Field 0 sets bit 1 and field 1 sets bit 2; neither is in 0xc, so a menu change alone
        // does not pass vm again.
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
      // Flags are copied and cleared under the lock, so a setVm during this pass sets fresh bits
      // and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditViewModel vm = mVm;
    // After invalidateAll the flags are 8, and 8 & 0xc = 8, so vm is passed. After a bottomMenu
    // change the flags are 1, and 1 & 0xc = 0, so only the menus' own pending bindings run.
    if ((dirtyFlags & 0xcL) != 0) {
      bottomMenu.setViewModel(vm);
      titleBar.setViewModel(vm);
    }
    // This runs after the vm hand-off, so the menus bind with the new model in the same pass.
    executeBindingsOn(titleBar);
    executeBindingsOn(bottomMenu);
  }
}
