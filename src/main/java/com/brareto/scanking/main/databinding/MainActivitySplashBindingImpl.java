/*
 * Concrete binding for the splash layout, which has no variables and no observed data.
 * Construction maps the view tree into a two-slot array, with the root in slot 0 and the container
 * in slot 1 as listed in sViewsWithIds. It then clears the root tag, records this binding on the
 * root and marks itself dirty. The only dirty bit is 0x1, which executeBindings clears without
 * changing any view.
 */
package com.brareto.scanking.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.main.R;

/**
 * This class implements an Android Data Binding for object:<code>R.layout.main_activity_splash
 * </code>
 * <pre>
 * Binding Name:
 *      ViewBinding: <code>MainActivitySplashBindingImpl</code>
 *      Base Class: {@link com.brareto.scanking.main.databinding.MainActivitySplashBinding}
 * </pre>
 */
@SuppressWarnings("unused")
public class MainActivitySplashBindingImpl extends MainActivitySplashBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.splash_container, 1);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public MainActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root at index 0 and the container mapped to index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MainActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag used to find the root while mapping, before setRootTag stores this binding
    // there.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Requests one pass of executeBindings, which here only resets the flag.
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any nonzero value, including the initial -1, counts as pending until executeBindings has
        // run.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view in this layout takes data, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
