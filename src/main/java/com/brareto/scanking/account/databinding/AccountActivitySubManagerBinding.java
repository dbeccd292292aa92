/*
 * Declares the subscription manager page's four views and a bindable SubManagerViewModel slot. The
 * abstract setVm is where the implementing class stores the model and schedules a rebind, and
 * getVm reads the stored value back.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.account.vm.SubManagerViewModel;

/**
 * Holds the views of account_activity_sub_manager and the SubManagerViewModel set through setVm in
 * the implementing class.
 */
public abstract class AccountActivitySubManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoSub;

  @NonNull
  public final TextView tvButton;

  @Bindable
  protected SubManagerViewModel mVm;

  protected AccountActivitySubManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout llContent, LinearLayout llNoSub,
      TextView tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llNoSub = llNoSub;
    this.tvButton = tvButton;
  }

  public abstract void setVm(@Nullable SubManagerViewModel vm);

  @Nullable
  public SubManagerViewModel getVm() {
    // Returns the stored model as is: null before the first setVm and after setVm(null).
    return mVm;
  }
}
