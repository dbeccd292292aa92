/*
 * Abstract binding for the account_dialog_detain layout. It holds the six views the bound code
 * needs and the DetainViewModel stored through setVm, which a concrete subclass implements. Every
 * static inflate and bind method passes this layout id to ViewDataBinding's inflateInternal or
 * bind, using DataBindingUtil's default component when none is given, and casts the result to this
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.account.R;
import com.brareto.scanking.account.vm.DetainViewModel;
import com.noober.background.view.BLTextView;

public abstract class AccountDialogDetainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DetainViewModel mVm;

  /**
   * The views arrive already looked up. _localFieldCount tells the base class how many observable
   * slots the subclass uses.
   */
  protected AccountDialogDetainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llPay, TextView tvCancel, TextView tvDesc, BLTextView tvPay,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llPay = llPay;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable DetainViewModel vm);

  @Nullable
  public DetainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountDialogDetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountDialogDetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountDialogDetainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountDialogDetainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a root inflated from account_dialog_detain.
    return (AccountDialogDetainBinding)bind(bindingComponent, view, R.layout.account_dialog_detain);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountDialogDetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AccountDialogDetainBinding)inflateInternal(inflater, R.layout.account_dialog_detain, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountDialogDetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return (AccountDialogDetainBinding)inflateInternal(inflater, R.layout.account_dialog_detain, null, false, bindingComponent);
  }
}
