/*
 * Declares final, non-null references to the eight views of the login page, assigned once in the
 * constructor from views the implementing class maps by id. The class adds no variables or
 * observed data, so it serves only as a typed view holder for the page.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of account_activity_login, which binds no variables.
 */
public abstract class AccountActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlreadyReading;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlLoginQq;

  @NonNull
  public final RelativeLayout rlLoginWechat;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvEmail;

  /**
   * Parameters run in alphabetical order of the fields, not in slot order, so a subclass must
   * match each mapped view to its parameter by name.
   */
  protected AccountActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlreadyReading, CardView cv, ImageView ivClose, LinearLayout llLogin,
      RelativeLayout rlLoginQq, RelativeLayout rlLoginWechat, TextView tvAttention, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlreadyReading = cbAlreadyReading;
    this.cv = cv;
    this.ivClose = ivClose;
    this.llLogin = llLogin;
    this.rlLoginQq = rlLoginQq;
    this.rlLoginWechat = rlLoginWechat;
    this.tvAttention = tvAttention;
    this.tvEmail = tvEmail;
  }
}
