/*
 * Declares the height measuring result card's binding type with a picture view and three text
 * views, plus static factories that inflate or bind edit_result_measure_height through the default
 * component. It has no variables; callers fill the views through the public fields.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.scanking.edit.R;

/**
 * The height measuring result card; no variables.
 */
public abstract class EditResultMeasureHeightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvResult;

  /**
   * The views come from the subclass's binding array; the field names are the camel-case forms of
   * the layout ids iv_pic, tv_1, tv_date and tv_result.
   */
  protected EditResultMeasureHeightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic, TextView tv1, TextView tvDate, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tv1 = tv1;
    this.tvDate = tvDate;
    this.tvResult = tvResult;
  }

  @NonNull
  public static EditResultMeasureHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and unattached; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditResultMeasureHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EditResultMeasureHeightBinding>inflateInternal(inflater, R.layout.edit_result_measure_height, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditResultMeasureHeightBinding bind(@NonNull View view) {
    return (EditResultMeasureHeightBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_result_measure_height);
  }
}
