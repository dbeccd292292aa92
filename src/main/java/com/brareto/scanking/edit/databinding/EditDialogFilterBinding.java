/*
 * Declares the filter dialog layout's binding: the RecyclerView found in it, and the vm variable
 * with an abstract setter and a plain getter. Its static inflate and bind use the default binding
 * component.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.FilterViewModel;

/**
 * The filter dialog: its grid of filter groups, and the FilterViewModel vm (read by no view).
 */
public abstract class EditDialogFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilter;

  @Bindable
  protected FilterViewModel mVm;

  /**
   * rvFilter arrives already looked up from the layout.
   */
  protected EditDialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilter = rvFilter;
  }

  public abstract void setVm(@Nullable FilterViewModel vm);

  @Nullable
  public FilterViewModel getVm() {
    // Null until setVm is called.
    return mVm;
  }

  @NonNull
  public static EditDialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to a parent; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EditDialogFilterBinding>inflateInternal(inflater, R.layout.edit_dialog_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditDialogFilterBinding bind(@NonNull View view) {
    // view is expected to be this layout's root; the result is cast to this type.
    return (EditDialogFilterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_dialog_filter);
  }
}
