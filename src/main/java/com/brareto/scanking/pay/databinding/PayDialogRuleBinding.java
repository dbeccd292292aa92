/*
 * Abstract data-binding base for the rule dialog's layout. It keeps the four views the layout
 * gives ids to (the subscribe checkbox, close icon, pay text and subscription tip) and the
 * RuleViewModel bound to them. The implementing class maps these views and fills them from the
 * model, and getVm reads back whatever setVm stored.
 */
package com.brareto.scanking.pay.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.pay.vm.RuleViewModel;

/**
 * Holds the views of pay_dialog_rule and the RuleViewModel set through setVm in the implementing
 * class.
 */
public abstract class PayDialogRuleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSub;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSubTip;

  @Bindable
  protected RuleViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * PayDialogRuleBindingImpl passes 2.
   */
  protected PayDialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSub, ImageView ivClose, TextView tvPay, TextView tvSubTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSub = cbSub;
    this.ivClose = ivClose;
    this.tvPay = tvPay;
    this.tvSubTip = tvSubTip;
  }

  public abstract void setVm(@Nullable RuleViewModel vm);

  @Nullable
  public RuleViewModel getVm() {
    return mVm;
  }
}
