/*
 * Abstract binding for the account_dialog_vip_discount layout. It holds references to eight views
 * and a VipDiscountDialog.VipDiscountViewModel that a subclass stores through setVm. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id,
 * using DataBindingUtil's default component when none is passed, and casts the result to this
 * type.
 */
package com.brareto.scanking.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.account.R;
import com.brareto.scanking.account.ui.VipDiscountDialog;

public abstract class AccountDialogVipDiscountBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountDesc;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llPriceDesc;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final ImageView txt1;

  /**
   * Set by the subclass's setVm and read back by getVm. It stays null until a view model is set.
   */
  @Bindable
  protected VipDiscountDialog.VipDiscountViewModel mVm;

  /**
   * Receives the views already found by the subclass and stores them in public final fields; this
   * class does no lookup of its own.
   */
  protected AccountDialogVipDiscountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountDesc, ImageView bg, AppCompatImageView btnClose,
      TextView btnPay, LinearLayout llCountdown, LinearLayout llPriceDesc, TextView tvPriceDiscount,
      ImageView txt1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDesc = accountDesc;
    this.bg = bg;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.llCountdown = llCountdown;
    this.llPriceDesc = llPriceDesc;
    this.tvPriceDiscount = tvPriceDiscount;
    this.txt1 = txt1;
  }

  public abstract void setVm(@Nullable VipDiscountDialog.VipDiscountViewModel vm);

  @Nullable
  public VipDiscountDialog.VipDiscountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountDialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountDialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through; with attachToRoot false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountDialogVipDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountDialogVipDiscountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an account_dialog_vip_discount layout.
    return (AccountDialogVipDiscountBinding)bind(bindingComponent, view, R.layout.account_dialog_vip_discount);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountDialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AccountDialogVipDiscountBinding)inflateInternal(inflater, R.layout.account_dialog_vip_discount, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountDialogVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return (AccountDialogVipDiscountBinding)inflateInternal(inflater, R.layout.account_dialog_vip_discount, null, false, bindingComponent);
  }
}
