/*
 * Writes the label of a MenuItem into tvLabel whenever the item is set or the binding is
 * invalidated. setMenu stores the item, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings takes both bits and applies the text. Nothing is observed, so later
 * changes inside the same MenuItem reach the view only after setMenu or invalidateAll is called
 * again.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brareto.scanking.edit.BindingIds;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.EditViewModel;

public class EditMainMenuItemBindingImpl extends EditMainMenuItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only ivIcon is found by id, in slot 2; tvLabel fills slot 1 and the root slot 0 of the
    // three-slot array.
    sViewsWithIds.put(R.id.ivIcon, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public EditMainMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EditMainMenuItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable values are registered, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (BindingIds.menu == variableId) {
      setMenu((EditViewModel.MenuItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenu(@Nullable EditViewModel.MenuItem Menu) {
    this.mMenu = Menu;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.menu);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditViewModel.MenuItem menu = mMenu;
    String menuLabel = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null menu leaves menuLabel null, and that null is passed on to setText.
        if (menu != null) {
          // read menu.label
          menuLabel = menu.getLabel();
        }
    }
    // ivIcon is not touched here; only the label depends on the menu.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvLabel, menuLabel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
