/*
 * Gives typed access to the views of the agree/disagree dialog layout: a title, a description, a
 * disagree text and an agree view typed as BLTextView. Every static factory resolves to bind or
 * inflateInternal with R.layout.common_dialog_pro and casts the result. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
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
import com.noober.background.view.BLTextView;

public abstract class CommonDialogProBinding extends ViewDataBinding {
  /**
   * Declared as BLTextView from the background library, matching the class the concrete binding
   * casts the agree view to, so callers need no cast.
   */
  @NonNull
  public final BLTextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views found in the layout; the final fields keep each reference fixed.
   */
  protected CommonDialogProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView tvAgree, TextView tvDesc, TextView tvDisagree, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  public static CommonDialogProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false supplies layout params without adding the view to
   * root.
   */
  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDialogProBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonDialogProBinding)bind(component, view, R.layout.common_dialog_pro);
  }

  @Deprecated
  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonDialogProBinding)inflateInternal(inflater, R.layout.common_dialog_pro, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonDialogProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach; the caller adds the returned root itself.
    return (CommonDialogProBinding)inflateInternal(inflater, R.layout.common_dialog_pro, null, false, component);
  }
}
