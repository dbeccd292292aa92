/*
 * Exposes the views of the edit_main_menu_bottom layout and an EditViewModel variable through an
 * abstract base, and offers static factories that inflate or bind that layout. Each short inflate
 * or bind overload passes DataBindingUtil's default component to a deprecated overload that takes
 * the component explicitly. Those overloads then call ViewDataBinding with the fixed layout id.
 * The concrete subclass implements setViewModel and decides how the model drives the views.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.EditViewModel;

public abstract class EditMainMenuBottomBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnNext;

  @NonNull
  public final LinearLayout layoutMenus;

  @NonNull
  public final ConstraintLayout menuRoot;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected EditViewModel mViewModel;

  /**
   * The three view references are handed in by the subclass after it has found them in the
   * inflated tree; _localFieldCount tells ViewDataBinding how many observed values to make room
   * for.
   */
  protected EditMainMenuBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnNext, LinearLayout layoutMenus, ConstraintLayout menuRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.layoutMenus = layoutMenus;
    this.menuRoot = menuRoot;
  }

  public abstract void setViewModel(@Nullable EditViewModel viewModel);

  @Nullable
  public EditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditMainMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMainMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMainMenuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMainMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditMainMenuBottomBinding>inflateInternal(inflater, R.layout.edit_main_menu_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditMainMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditMainMenuBottomBinding>inflateInternal(inflater, R.layout.edit_main_menu_bottom, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditMainMenuBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree of edit_main_menu_bottom that is already inflated instead of inflating a
    // new one.
    return (EditMainMenuBottomBinding)bind(component, view, R.layout.edit_main_menu_bottom);
  }
}
