/*
 * Declares the binding for the VIP exit dialog layout, holding final references to eleven views
 * and the bindable CountDownViewModel. Its static inflate and bind methods build an instance for
 * layout account_dialog_vip_exit. The overloads without a component fill in DataBindingUtil's
 * default component and pass it on to the overloads that take one, which call inflateInternal or
 * the base bind with that layout id. A subclass supplies setVm and the code that writes values to
 * the views.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.account.R;
import com.brareto.scanking.account.ui.VipExitDialog;
import com.noober.background.view.BLTextView;

public abstract class AccountDialogVipExitBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountDesc;

  @NonNull
  public final AppCompatImageView accountPriceLine;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final CardView bg;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final BLTextView btnPay;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llWechat;

  @Bindable
  protected VipExitDialog.CountDownViewModel mVm;

  /**
   * _localFieldCount goes to the base class to size its table of observed fields; each view
   * argument is stored as-is, so the caller's argument order must match these parameters.
   */
  protected AccountDialogVipExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountDesc, AppCompatImageView accountPriceLine, TextView accountTitle,
      CardView bg, AppCompatImageView btnClose, BLTextView btnPay, ImageView imgCenter,
      LinearLayout llAlipay, LinearLayout llCountdown, LinearLayout llPrice, LinearLayout llWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDesc = accountDesc;
    this.accountPriceLine = accountPriceLine;
    this.accountTitle = accountTitle;
    this.bg = bg;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.imgCenter = imgCenter;
    this.llAlipay = llAlipay;
    this.llCountdown = llCountdown;
    this.llPrice = llPrice;
    this.llWechat = llWechat;
  }

  /**
   * Left to the subclass; getVm only reads mVm, so it reflects whatever that implementation
   * stores.
   */
  public abstract void setVm(@Nullable VipExitDialog.CountDownViewModel vm);

  @Nullable
  public VipExitDialog.CountDownViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountDialogVipExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountDialogVipExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountDialogVipExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountDialogVipExitBinding>inflateInternal(inflater, R.layout.account_dialog_vip_exit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountDialogVipExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AccountDialogVipExitBinding>inflateInternal(inflater, R.layout.account_dialog_vip_exit, null, false, component);
  }

  public static AccountDialogVipExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountDialogVipExitBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the cast relies on the layout id resolving to
    // this binding type.
    return (AccountDialogVipExitBinding)bind(component, view, R.layout.account_dialog_vip_exit);
  }
}
