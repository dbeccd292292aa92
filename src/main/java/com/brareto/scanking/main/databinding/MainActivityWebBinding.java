/*
 * Binds the main_activity_web layout and gives typed fields for the back image, the top bar row
 * and the WebView. All inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * id, and both bind overloads end in ViewDataBinding.bind. The concrete subclass builds the object
 * and fills these fields in its constructor.
 */
package com.brareto.scanking.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.main.R;

/**
 * This class holds all View Bindings for {@link MainActivityWebBindingImpl}
 */
@SuppressWarnings("unchecked")
public abstract class MainActivityWebBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final LinearLayout llBar;

  public final WebView webView;

  protected MainActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llBar, WebView webView) {
    // The base constructor must run before the fields are assigned, as Java requires; the local
    // field count passed in is zero for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBar = llBar;
    this.webView = webView;
  }

  @NonNull
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so that every overload shares the
    // four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityWebBinding>inflateInternal(inflater, R.layout.main_activity_web, root, attachToRoot, component);
  }

  public static MainActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityWebBinding)bind(component, view, R.layout.main_activity_web);
  }

  @NonNull
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller attaches it.
    return inflate(inflater, null, false, component);
  }
}
