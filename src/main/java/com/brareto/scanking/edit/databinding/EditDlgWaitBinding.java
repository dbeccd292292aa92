/*
 * Abstract holder for the wait dialog layout. It exposes the cancel button, background image,
 * linear container and tips text as fields and declares no bindable variables, so nothing in the
 * binding writes to these views. Its static helpers inflate or bind R.layout.edit_dlg_wait.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.noober.background.view.BLTextView;

public abstract class EditDlgWaitBinding extends ViewDataBinding {
  public final BLTextView btnCancel;

  public final AppCompatImageView ivWaitBg;

  public final LinearLayout llTransView;

  public final TextView tvTips;

  /**
   * The views arrive from the concrete class's mapped array; the wait binding passes 0 as
   * _localFieldCount because nothing is observed.
   */
  protected EditDlgWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnCancel, AppCompatImageView ivWaitBg, LinearLayout llTransView,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivWaitBg = ivWaitBg;
    this.llTransView = llTransView;
    this.tvTips = tvTips;
  }

  @NonNull
  public static EditDlgWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditDlgWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditDlgWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDlgWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates edit_dlg_wait and returns the binding for its root view.
    return ViewDataBinding.<EditDlgWaitBinding>inflateInternal(inflater, R.layout.edit_dlg_wait, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditDlgWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDlgWaitBinding>inflateInternal(inflater, R.layout.edit_dlg_wait, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EditDlgWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from edit_dlg_wait.
    return (EditDlgWaitBinding)bind(component, view, R.layout.edit_dlg_wait);
  }
}
