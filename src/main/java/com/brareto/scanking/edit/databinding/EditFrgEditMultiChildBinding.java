/*
 * Declares the binding type for one crop page, holding the picture view and the BoundView over it,
 * with static factories that inflate or bind edit_frg_edit_multi_child. It has no variables, so
 * the caller sets both views itself.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.ui.widget.BoundView;

/**
 * One crop page: the picture and the corner frame over it; no variables.
 */
public abstract class EditFrgEditMultiChildBinding extends ViewDataBinding {
  @NonNull
  public final BoundView boundView;

  @NonNull
  public final ImageView imPic;

  /**
   * Both views come from the subclass's binding array; nothing is observed, so the count it passes
   * is 0.
   */
  protected EditFrgEditMultiChildBinding(Object _bindingComponent, View _root, int _localFieldCount, BoundView boundView, ImageView imPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundView = boundView;
    this.imPic = imPic;
  }

  @NonNull
  public static EditFrgEditMultiChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFrgEditMultiChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so no custom binding component is involved.
    return ViewDataBinding.<EditFrgEditMultiChildBinding>inflateInternal(inflater, R.layout.edit_frg_edit_multi_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditFrgEditMultiChildBinding bind(@NonNull View view) {
    return (EditFrgEditMultiChildBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_frg_edit_multi_child);
  }
}
