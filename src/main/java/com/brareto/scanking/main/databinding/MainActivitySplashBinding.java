/*
 * Exposes the one named view of the main_activity_splash layout, a FrameLayout container, along
 * with static helpers that inflate that layout or attach to an existing view. The overloads
 * without a component argument fill in DataBindingUtil's default component and end in
 * inflateInternal with the splash layout id. The bind helpers reach ViewDataBinding.bind with that
 * same id.
 */
package com.brareto.scanking.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.main.R;

/**
 * This class holds all View Bindings for {@link MainActivitySplashBindingImpl}
 */
@SuppressWarnings("unchecked")
public abstract class MainActivitySplashBinding extends ViewDataBinding {

  public final FrameLayout splashContainer;

  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout splashContainer) {
    // The base constructor records the root and the observed field count, which is zero for this
    // layout, before the container field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Set once while the binding is built, from slot 1 of the mapped views, and final afterwards,
    // so callers can hold it for the binding's whole lifetime.
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, root, attachToRoot, component);
  }

  public static MainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add to a
    // hierarchy.
    return inflate(inflater, null, false, component);
  }
}
