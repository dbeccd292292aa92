/*
 * Exposes the back button and title views of the edit_main_menu_top layout, together with an
 * EditViewModel variable, through an abstract base whose subclass implements setViewModel. Static
 * inflate and bind overloads either take a binding component or supply DataBindingUtil's default
 * one. All of them end in ViewDataBinding calls with the fixed layout id.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.EditViewModel;

public abstract class EditMainMenuTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the subclass's setViewModel and read with getViewModel; it is null until assigned.
   */
  @Bindable
  protected EditViewModel mViewModel;

  /**
   * btnBack and tvTitle are passed in by the subclass once it has found them in the inflated tree.
   */
  protected EditMainMenuTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable EditViewModel viewModel);

  @Nullable
  public EditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditMainMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMainMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMainMenuTopBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMainMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditMainMenuTopBinding>inflateInternal(inflater, R.layout.edit_main_menu_top, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditMainMenuTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<EditMainMenuTopBinding>inflateInternal(inflater, R.layout.edit_main_menu_top, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditMainMenuTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditMainMenuTopBinding)bind(component, view, R.layout.edit_main_menu_top);
  }
}
