/*
 * Offers inflate and bind entry points that produce the concrete binding through ViewDataBinding
 * and the registered mappers. The three text views become public final fields, and the message is
 * the bindable mBean set through setBean. The overloads without a component pass the default
 * component to the deprecated ones that do the work.
 */
package com.brareto.scanking.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.mine.R;
import com.brareto.scanking.mine.bean.MsgBean;

/**
 * Holds the title, content and time views of mine_item_station and the message shown in them.
 */
public abstract class MineItemStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MsgBean mBean;

  /**
   * Takes the views in the order content, time, title; the implementing class picks each from its
   * slot array.
   */
  protected MineItemStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setBean(@Nullable MsgBean bean);

  /**
   * Returns what setBean last stored, null before any call.
   */
  @Nullable
  public MsgBean getBean() {
    return mBean;
  }

  @NonNull
  public static MineItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineItemStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineItemStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates mine_item_station, attaching it to root only when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<MineItemStationBinding>inflateInternal(inflater, R.layout.mine_item_station, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineItemStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ params are not resolved against one.
    return ViewDataBinding.<MineItemStationBinding>inflateInternal(inflater, R.layout.mine_item_station, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MineItemStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast expects this layout's binding class
    // back.
    return (MineItemStationBinding)bind(component, view, R.layout.mine_item_station);
  }
}
