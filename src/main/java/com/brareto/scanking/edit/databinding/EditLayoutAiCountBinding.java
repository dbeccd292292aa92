/*
 * Declares the count result card's binding type: a custom AICountView picture and four text views,
 * plus static factories that inflate or bind edit_layout_ai_count through the default component.
 * It has no variables, so callers write the texts and picture through the public fields.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.ui.widget.AICountView;

/**
 * The count result card; no variables.
 */
public abstract class EditLayoutAiCountBinding extends ViewDataBinding {
  @NonNull
  public final AICountView ivUserPic;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * The views arrive in the order the subclass casts them from its binding array.
   */
  protected EditLayoutAiCountBinding(Object _bindingComponent, View _root, int _localFieldCount, AICountView ivUserPic, TextView tvAppName, TextView tvCount, TextView tvTime, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserPic = ivUserPic;
    this.tvAppName = tvAppName;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static EditLayoutAiCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached; the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutAiCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EditLayoutAiCountBinding>inflateInternal(inflater, R.layout.edit_layout_ai_count, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditLayoutAiCountBinding bind(@NonNull View view) {
    return (EditLayoutAiCountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_layout_ai_count);
  }
}
