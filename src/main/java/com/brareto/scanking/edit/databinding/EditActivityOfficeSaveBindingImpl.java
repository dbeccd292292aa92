/*
 * Builds the office result binding from a view tree: mapBindings fills five slots and the included
 * title bar's binding is linked to this one. Each rebind only clears the flags and runs the title
 * bar's pending bindings. The single dirty bit comes from invalidateAll, which the constructor
 * calls.
 */
package com.brareto.scanking.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.brareto.scanking.edit.R;

/**
 * Nothing in this layout is bound; binding looks up the included title bar, the text, the web view and the export button.
 */
public class EditActivityOfficeSaveBindingImpl extends EditActivityOfficeSaveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 the root, 1 the title bar include, 2 the web view, 3 the text, 4 the export
    // button.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"edit_office_menu_top"}, new int[] {1}, new int[] {R.layout.edit_office_menu_top});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentText, 3);
    sViewsWithIds.put(R.id.tvExport, 4);
    sViewsWithIds.put(R.id.webContent, 2);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public EditActivityOfficeSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EditActivityOfficeSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the base class in its parameter order: text, title bar, export button, web view.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (EditOfficeMenuTopBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.webkit.WebView) bindings[2]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Linking the title bar lets its rebind requests go through this binding.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only dirty bit, marking a full pass.
      mDirtyFlags = 0x1L;
    }
    // A full rebind also invalidates the included title bar.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar counts here too.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title bar shares this lifecycle owner.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The title bar's bindings still run, though this layout binds nothing itself.
    executeBindingsOn(titleBar);
  }
}
