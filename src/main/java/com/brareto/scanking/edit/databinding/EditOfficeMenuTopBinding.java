/*
 * Exposes the btnBack, btnMore and title views of the edit_office_menu_top layout, with no binding
 * variables. Static overloads inflate or bind that layout: the short ones supply DataBindingUtil's
 * default component, and the deprecated ones pass the fixed layout id to ViewDataBinding.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;

public abstract class EditOfficeMenuTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three view references are handed in by a subclass after it has found them;
   * _localFieldCount tells ViewDataBinding how many observed values to reserve.
   */
  protected EditOfficeMenuTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatImageView btnMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static EditOfficeMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditOfficeMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditOfficeMenuTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditOfficeMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditOfficeMenuTopBinding>inflateInternal(inflater, R.layout.edit_office_menu_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditOfficeMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null as the parent, the returned root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<EditOfficeMenuTopBinding>inflateInternal(inflater, R.layout.edit_office_menu_top, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditOfficeMenuTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditOfficeMenuTopBinding)bind(component, view, R.layout.edit_office_menu_top);
  }
}
