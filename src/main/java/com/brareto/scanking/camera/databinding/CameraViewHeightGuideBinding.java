/*
 * Declares the five mapped views of camera_view_height_guide, along with static entry points that
 * inflate the layout or bind an existing tree using DataBindingUtil's default component. The view
 * fields are final and are set once by the constructor, and no bindable variables are declared.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;

/**
 * The measure-height guide: step text, example picture, next button and the do-not-show-again row.
 */
public abstract class CameraViewHeightGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGuideImage;

  @NonNull
  public final android.widget.LinearLayout layoutGuideNoTip;

  @NonNull
  public final android.widget.LinearLayout layoutGuideTop;

  @NonNull
  public final android.widget.TextView tvGuideNext;

  @NonNull
  public final android.widget.TextView tvStepDesc;

  /**
   * Each argument is stored in its matching final field. _localFieldCount goes to ViewDataBinding
   * together with the component and root.
   */
  protected CameraViewHeightGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivGuideImage, android.widget.LinearLayout layoutGuideNoTip, android.widget.LinearLayout layoutGuideTop, android.widget.TextView tvGuideNext, android.widget.TextView tvStepDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideImage = ivGuideImage;
    this.layoutGuideNoTip = layoutGuideNoTip;
    this.layoutGuideTop = layoutGuideTop;
    this.tvGuideNext = tvGuideNext;
    this.tvStepDesc = tvStepDesc;
  }

  @NonNull
  public static CameraViewHeightGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. The layout id tells
    // inflateInternal which binding type to build.
    return ViewDataBinding.<CameraViewHeightGuideBinding>inflateInternal(inflater, R.layout.camera_view_height_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CameraViewHeightGuideBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated camera_view_height_guide tree.
    return (CameraViewHeightGuideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.camera_view_height_guide);
  }
}
