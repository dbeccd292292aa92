/*
 * Gives typed access to three views of the main_activity_guide layout: a frame for the button
 * area, a styled text view and an XBanner pager. It also offers static entry points that inflate
 * that layout or wrap a view that is already inflated. Every inflate overload ends in the
 * four-argument form, which passes the layout id to ViewDataBinding.inflateInternal. The bind
 * overloads pass the same id to ViewDataBinding.bind, and the concrete subclass fills the fields.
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
import com.noober.background.view.BLTextView;
import com.stx.xhb.androidx.XBanner;

/**
 * This class holds all View Bindings for {@link MainActivityGuideBindingImpl}
 */
@SuppressWarnings("unchecked")
public abstract class MainActivityGuideBinding extends ViewDataBinding {

  public final FrameLayout flBtn;

  public final BLTextView tvNext;

  public final XBanner xbannerGuide;

  protected MainActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBtn, BLTextView tvNext, XBanner xbannerGuide) {
    // The base constructor has to run before the fields are assigned; it records the root view and
    // how many local fields are observed, which the subclass passes as zero for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBtn = flBtn;
    this.tvNext = tvNext;
    this.xbannerGuide = xbannerGuide;
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument supply DataBindingUtil's default component, so
    // callers that never set one still reach the same inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, root, attachToRoot, component);
  }

  public static MainActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityGuideBinding)bind(component, view, R.layout.main_activity_guide);
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view, so the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false, component);
  }
}
