/*
 * Exposes the views of the delete-account layout as final fields: the included title bar's own
 * binding and the two text views. The generated subclass maps the layout and hands them to this
 * constructor.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.common.databinding.CommonLayoutTitlebarBinding;

/**
 * Holds the views of account_activity_del_account and its included title bar.
 */
public abstract class AccountActivityDelAccountBinding extends ViewDataBinding {
  @NonNull
  public final CommonLayoutTitlebarBinding titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDestroy;

  protected AccountActivityDelAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonLayoutTitlebarBinding titleBar, TextView tvCancel,
      TextView tvDestroy) {
    // _localFieldCount is how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvDestroy = tvDestroy;
  }
}
