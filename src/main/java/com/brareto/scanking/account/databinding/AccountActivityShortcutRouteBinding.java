package com.brareto.scanking.account.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The empty layout of the shortcut route screen.
 */
public abstract class AccountActivityShortcutRouteBinding extends ViewDataBinding {
  protected AccountActivityShortcutRouteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
