/*
 * Gives typed access to the views of R.layout.home_item_history (a card and two text views) and
 * holds three String variables: image URL, time and title. Each variable has a protected backing
 * field read by its getter and an abstract setter left to a subclass. The static inflate and bind
 * overloads create an instance from the layout id; the shorter ones supply DataBindingUtil's
 * default component.
 */
package com.brareto.scanking.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.home.R;

public abstract class HomeItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImageRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * These backing fields stay null until the matching setter runs, and the getters return them as
   * is, so callers must handle null.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected String mTime;

  @Bindable
  protected String mTitle;

  /**
   * Only these three views get fields; the three strings are set separately through the abstract
   * setters.
   */
  protected HomeItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImageRoot, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImageRoot = cvImageRoot;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static HomeItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the call below, which names home_item_history as the
    // layout to inflate.
    return ViewDataBinding.<HomeItemHistoryBinding>inflateInternal(inflater, R.layout.home_item_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemHistoryBinding>inflateInternal(inflater, R.layout.home_item_history, null, false, component);
  }

  public static HomeItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from home_item_history; the result is cast to this type.
    return (HomeItemHistoryBinding)bind(component, view, R.layout.home_item_history);
  }
}
