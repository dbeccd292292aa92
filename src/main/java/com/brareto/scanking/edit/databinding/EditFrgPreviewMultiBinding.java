/*
 * Declares the preview screen's binding type around one RecyclerView, with static factories that
 * inflate or bind edit_frg_preview_multi through the default component. There are no variables, so
 * the list's adapter and data are set by the caller.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brareto.scanking.edit.R;

/**
 * The preview list; no variables.
 */
public abstract class EditFrgPreviewMultiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvImages;

  /**
   * rvImages comes from slot 1 of the subclass's binding array.
   */
  protected EditFrgPreviewMultiBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImages = rvImages;
  }

  @NonNull
  public static EditFrgPreviewMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFrgPreviewMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EditFrgPreviewMultiBinding>inflateInternal(inflater, R.layout.edit_frg_preview_multi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditFrgPreviewMultiBinding bind(@NonNull View view) {
    return (EditFrgPreviewMultiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_frg_preview_multi);
  }
}
