/*
 * Concrete binding for the guide layout, which has no variables and no observed data. It only
 * locates views and keeps the dirty-flag bookkeeping the base class expects. The public
 * constructor maps the inflated tree into a four-slot array indexed through sViewsWithIds, and the
 * private constructor casts those slots into the inherited fields. A single bit, 0x1, marks the
 * full rebind that invalidateAll requests, and executeBindings clears it without touching any
 * view.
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
import com.noober.background.view.BLTextView;
import com.stx.xhb.androidx.XBanner;

/**
 * This class implements an Android Data Binding for object:<code>R.layout.main_activity_guide
 * </code>
 * <pre>
 * Binding Name:
 *      ViewBinding: <code>MainActivityGuideBindingImpl</code>
 *      Base Class: {@link com.brareto.scanking.main.databinding.MainActivityGuideBinding}
 * </pre>
 */
@SuppressWarnings("unused")
public class MainActivityGuideBindingImpl extends MainActivityGuideBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These slot numbers must match the casts in the private constructor: 1 is the banner, 2 the
    // frame and 3 the text view, while slot 0 is always the root.
    sViewsWithIds.put(R.id.xbanner_guide, 1);
    sViewsWithIds.put(R.id.fl_btn, 2);
    sViewsWithIds.put(R.id.tv_next, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public MainActivityGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 4 covers the root in slot 0 plus the three views looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainActivityGuideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[2]
      , (BLTextView) bindings[3]
      , (XBanner) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that was used to find the root while mapping, before setRootTag stores this
    // binding on the root.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules one pass of executeBindings, which for this layout
    // only resets the flag.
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
      // Any nonzero value counts as pending, including the initial -1, until executeBindings has
      // run.
      if (mDirtyFlags != 0) {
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
      // Resets the flags only; no view in this layout depends on data, so nothing else changes.
      mDirtyFlags = 0;
    }
  }
}
