/*
 * The constructor receives ivClose and tvPay already picked out by the implementing class and
 * passes the observed-field count up to ViewDataBinding. getVm returns whatever setVm last stored,
 * null before any call.
 */
package com.brareto.scanking.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.pay.vm.RenewViewModel;

/**
 * Holds the views of pay_dialog_renew and the RenewViewModel set through setVm in the implementing
 * class.
 */
public abstract class PayDialogRenewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPay;

  @Bindable
  protected RenewViewModel mVm;

  /**
   * _localFieldCount is the number of observables the implementation watches.
   */
  protected PayDialogRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvPay = tvPay;
  }

  public abstract void setVm(@Nullable RenewViewModel vm);

  @Nullable
  public RenewViewModel getVm() {
    return mVm;
  }
}
