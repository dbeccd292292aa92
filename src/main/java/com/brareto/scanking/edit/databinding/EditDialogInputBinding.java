/*
 * Abstract view holder for the input dialog layout. It keeps the title text, the edit field and
 * the cancel, close and post controls as public fields, plus one bindable vm. Its static inflate
 * and bind helpers produce the concrete binding for R.layout.edit_dialog_input.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.ui.dialog.InputDialog;

public abstract class EditDialogInputBinding extends ViewDataBinding {
  /**
   * getVm reads this field; the concrete setVm writes it.
   */
  @Bindable
  protected InputDialog.InputViewModel mVm;

  public final TextView btnCancel;

  public final AppCompatImageView btnClose;

  public final TextView btnPost;

  public final AppCompatEditText etInput;

  public final TextView tvTitle;

  /**
   * The view references are fixed at construction from the mapped bindings array; _localFieldCount
   * tells the base class how many observables can be tracked.
   */
  protected EditDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, AppCompatImageView btnClose, TextView btnPost, AppCompatEditText etInput,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnPost = btnPost;
    this.etInput = etInput;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable InputDialog.InputViewModel vm);

  @Nullable
  public InputDialog.InputViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default DataBindingComponent and forward to the
    // deprecated overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditDialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding for its root; attachToRoot
    // has the usual LayoutInflater meaning.
    return ViewDataBinding.<EditDialogInputBinding>inflateInternal(inflater, R.layout.edit_dialog_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditDialogInputBinding>inflateInternal(inflater, R.layout.edit_dialog_input, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EditDialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from edit_dialog_input.
    return (EditDialogInputBinding)bind(component, view, R.layout.edit_dialog_input);
  }
}
