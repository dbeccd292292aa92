/*
 * Exposes the icon and label views of the edit_main_menu_item layout and one
 * EditViewModel.MenuItem variable through an abstract base, with static factories that inflate or
 * bind that layout. The short inflate and bind overloads fill in DataBindingUtil's default
 * component. They delegate to deprecated overloads that take the component explicitly and pass the
 * fixed layout id to ViewDataBinding. The subclass implements setMenu and maps the item onto the
 * views.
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

public abstract class EditMainMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  /**
   * Written by the subclass's setMenu and returned by getMenu; it is null until an item is set.
   */
  @Bindable
  protected EditViewModel.MenuItem mMenu;

  protected EditMainMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  public abstract void setMenu(@Nullable EditViewModel.MenuItem menu);

  @Nullable
  public EditViewModel.MenuItem getMenu() {
    return mMenu;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated root is not
   * added to it.
   */
  @NonNull
  public static EditMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMainMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditMainMenuItemBinding>inflateInternal(inflater, R.layout.edit_main_menu_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditMainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<EditMainMenuItemBinding>inflateInternal(inflater, R.layout.edit_main_menu_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditMainMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditMainMenuItemBinding)bind(component, view, R.layout.edit_main_menu_item);
  }
}
