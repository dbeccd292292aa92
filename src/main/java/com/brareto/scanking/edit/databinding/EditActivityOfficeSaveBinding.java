/*
 * Declares the office result layout's views as public final fields, with static ways to get a
 * binding: inflate a new view tree, or bind an existing one. Both use the default binding
 * component.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.scanking.edit.R;

/**
 * The office result screen: title bar, recognised text or the document's web view, and the export button; no variables.
 */
public abstract class EditActivityOfficeSaveBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  /**
   * The included top bar's own binding, not a plain view.
   */
  @NonNull
  public final EditOfficeMenuTopBinding titleBar;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final WebView webContent;

  /**
   * Only subclasses build it; the views arrive already looked up, and _localFieldCount tells the
   * base class how many observed fields to track.
   */
  protected EditActivityOfficeSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, EditOfficeMenuTopBinding titleBar, TextView tvExport, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.titleBar = titleBar;
    this.tvExport = tvExport;
    this.webContent = webContent;
  }

  @NonNull
  public static EditActivityOfficeSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditActivityOfficeSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding made for it.
    return ViewDataBinding.<EditActivityOfficeSaveBinding>inflateInternal(inflater, R.layout.edit_activity_office_save, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditActivityOfficeSaveBinding bind(@NonNull View view) {
    // view is expected to be this layout's root; the result is cast to this type.
    return (EditActivityOfficeSaveBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_activity_office_save);
  }
}
