/*
 * Concrete binding for the web layout, which has no variables and no observed data. The public
 * constructor maps the tree into four slots: the root in slot 0, then the bar, the back image and
 * the WebView as listed in sViewsWithIds. The private constructor casts these slots into the
 * inherited fields. Dirty tracking uses only bit 0x1, which invalidateAll sets and executeBindings
 * clears.
 */
package com.brareto.scanking.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.main.R;

/**
 * This class implements an Android Data Binding for object:<code>R.layout.main_activity_web
 * </code>
 * <pre>
 * Binding Name:
 *      ViewBinding: <code>MainActivityWebBindingImpl</code>
 *      Base Class: {@link com.brareto.scanking.main.databinding.MainActivityWebBinding}
 * </pre>
 */
@SuppressWarnings("unused")
public class MainActivityWebBindingImpl extends MainActivityWebBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is the bar, 2 the back image and 3 the WebView. The base constructor takes them as
    // ivBack, llBar, webView, so the slot numbers decide which view lands in which field, not the
    // order listed here.
    sViewsWithIds.put(R.id.ll_bar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.webView, 3);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public MainActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainActivityWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      , (LinearLayout) bindings[1]
      , (WebView) bindings[3]
      );
    // The root is cast to LinearLayout, so this throws ClassCastException if the layout's root
    // view is a different type.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules a pass, which only resets the flag here.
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
      // Any nonzero value, including the initial -1, counts as pending until executeBindings runs.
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
      // Nothing in this layout takes data, so resetting the flags completes the pass.
      mDirtyFlags = 0;
    }
  }
}
