/*
 * Gives typed access to the title bar layout's views (a left image, a right text button, a right
 * image, the title text and the container). It also holds the TitleBarInfo variable that drives
 * them. Reads go through getInfo, while writes go through the abstract setInfo, which the concrete
 * subclass implements to mark the data dirty and schedule a rebind. The static factories all reach
 * bind or inflateInternal with R.layout.common_layout_titlebar.
 */
package com.brareto.scanking.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.common.R;
import com.brareto.scanking.common.ui.titlebar.TitleBarInfo;

public abstract class CommonLayoutTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerButtonLeft;

  @NonNull
  public final Button headerButtonRight;

  @NonNull
  public final ImageView headerButtonRightImg;

  @NonNull
  public final TextView headerText;

  /**
   * The outer container; the concrete subclass maps it to slot 0, the layout root.
   */
  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Read by the subclass's executeBindings; assign it only through setInfo, because a direct write
   * sets no dirty bit and the views keep showing old data.
   */
  @Bindable
  protected TitleBarInfo mInfo;

  protected CommonLayoutTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerButtonLeft, Button headerButtonRight, ImageView headerButtonRightImg,
      TextView headerText, RelativeLayout titleRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerButtonLeft = headerButtonLeft;
    this.headerButtonRight = headerButtonRight;
    this.headerButtonRightImg = headerButtonRightImg;
    this.headerText = headerText;
    this.titleRl = titleRl;
  }

  public static CommonLayoutTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns whatever setInfo last stored, or null before the first call.
   */
  public TitleBarInfo getInfo() {
    return mInfo;
  }

  /**
   * Null is accepted: the subclass then sets null title and button text, hides the right button
   * and sets its text color to 0.
   */
  public abstract void setInfo(@Nullable TitleBarInfo info);

  @Deprecated
  public static CommonLayoutTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonLayoutTitlebarBinding)bind(component, view, R.layout.common_layout_titlebar);
  }

  @Deprecated
  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonLayoutTitlebarBinding)inflateInternal(inflater, R.layout.common_layout_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonLayoutTitlebarBinding)inflateInternal(inflater, R.layout.common_layout_titlebar, null, false, component);
  }
}
