/*
 * Exposes the page TextView and the PreviewView of the edit_main_preview_item layout, plus a
 * String page label variable, through an abstract base whose subclass implements setPageLabel. The
 * short inflate and bind overloads add DataBindingUtil's default component. Deprecated overloads
 * take the component explicitly and call ViewDataBinding with the fixed layout id.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.ui.widget.PreviewView;

public abstract class EditMainPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView page;

  @NonNull
  public final PreviewView preview;

  /**
   * Holds the last value given to setPageLabel and is what getPageLabel returns; it may be null.
   */
  @Bindable
  protected String mPageLabel;

  /**
   * page and preview are found by the subclass in the inflated tree and only stored here.
   */
  protected EditMainPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView page, PreviewView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.preview = preview;
  }

  public abstract void setPageLabel(@Nullable String pageLabel);

  @Nullable
  public String getPageLabel() {
    return mPageLabel;
  }

  @NonNull
  public static EditMainPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMainPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditMainPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditMainPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses its layout
    // parameters.
    return ViewDataBinding.<EditMainPreviewItemBinding>inflateInternal(inflater, R.layout.edit_main_preview_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditMainPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditMainPreviewItemBinding>inflateInternal(inflater, R.layout.edit_main_preview_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EditMainPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing edit_main_preview_item view tree instead of inflating a new one.
    return (EditMainPreviewItemBinding)bind(component, view, R.layout.edit_main_preview_item);
  }
}
