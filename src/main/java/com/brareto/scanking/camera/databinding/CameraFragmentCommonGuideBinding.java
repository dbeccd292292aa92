/*
 * Typed holder for the camera_fragment_common_guide layout, exposing its card root and a text
 * button, plus two bindable string variables for the guide hint and the guide resource. The
 * setters are abstract, so the concrete binding decides how each value is stored and applied; the
 * getters read the protected fields directly. Instances come from the inflate overloads or from
 * bind on a root already inflated from this layout.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;
import com.noober.background.view.BLTextView;

public abstract class CameraFragmentCommonGuideBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvGuideRoot;

  @NonNull
  public final BLTextView cvMackBtn;

  /**
   * Null until a value is assigned; getGuideHint returns whatever is stored here at that moment.
   */
  @Bindable
  protected String mGuideHint;

  /**
   * Like mGuideHint, this starts null and is read back unchanged by getGuideResource.
   */
  @Bindable
  protected String mGuideResource;

  /**
   * Stores the two views; the string variables are not passed in here and start null.
   */
  protected CameraFragmentCommonGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvGuideRoot, BLTextView cvMackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvGuideRoot = cvGuideRoot;
    this.cvMackBtn = cvMackBtn;
  }

  public abstract void setGuideHint(@Nullable String guideHint);

  public String getGuideHint() {
    return mGuideHint;
  }

  public abstract void setGuideResource(@Nullable String guideResource);

  public String getGuideResource() {
    return mGuideResource;
  }

  @NonNull
  public static CameraFragmentCommonGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CameraFragmentCommonGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraFragmentCommonGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentCommonGuideBinding>inflateInternal(inflater, R.layout.camera_fragment_common_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CameraFragmentCommonGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraFragmentCommonGuideBinding>inflateInternal(inflater, R.layout.camera_fragment_common_guide, null, false, component);
  }

  public static CameraFragmentCommonGuideBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component with a root inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraFragmentCommonGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CameraFragmentCommonGuideBinding)bind(component, view, R.layout.camera_fragment_common_guide);
  }
}
