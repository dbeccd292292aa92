/*
 * Declares the typed view references of the e-mail login page, filled once by the constructor from
 * views its implementing class maps, so callers reach the checkbox, both edit fields, both text
 * views and the included title bar without looking them up. No binding variables are declared
 * here.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.common.databinding.CommonLayoutTitlebarBinding;

/**
 * Holds the views of account_activity_email_login and its included title bar.
 */
public abstract class AccountActivityEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlreadyReading;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * Holds the included layout's own binding object rather than a view.
   */
  @NonNull
  public final CommonLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvLogin;

  protected AccountActivityEmailLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAlreadyReading, EditText etEmail, EditText etPassword,
      CommonLayoutTitlebarBinding titleBar, TextView tvAttention, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlreadyReading = cbAlreadyReading;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.titleBar = titleBar;
    this.tvAttention = tvAttention;
    this.tvLogin = tvLogin;
  }
}
