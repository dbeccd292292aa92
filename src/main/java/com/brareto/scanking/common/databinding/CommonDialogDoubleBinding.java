/*
 * Gives typed access to the views of the two-button dialog layout: a title, a description, two
 * action texts and two divider views. Every static factory ends in a base-class call keyed by
 * R.layout.common_dialog_double and casts the result to this type. That call is bind for an
 * existing view or inflateInternal for a new one. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.brareto.scanking.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.common.R;

/**
 * 双按钮对话框对应的binding
 */
public abstract class CommonDialogDoubleBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  /**
   * Only subclasses call this, passing views already looked up from the layout; the fields are
   * final, so each reference stays fixed for the binding's lifetime.
   */
  protected CommonDialogDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView tvDesc, TextView tvEnd, TextView tvOk, TextView tvTitle,
      View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvEnd = tvEnd;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  /**
   * Wraps a view that was already inflated from common_dialog_double instead of inflating a new
   * one.
   */
  public static CommonDialogDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, the new view gets layout params from root but is
   * not added to it.
   */
  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDialogDoubleBinding)bind(component, view, R.layout.common_dialog_double);
  }

  @Deprecated
  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonDialogDoubleBinding)inflateInternal(inflater, R.layout.common_dialog_double, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root view itself.
    return (CommonDialogDoubleBinding)inflateInternal(inflater, R.layout.common_dialog_double, null, false, component);
  }
}
