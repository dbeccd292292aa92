/*
 * Declares one filter group cell: the card and BLImageView found in the layout, and two bindable
 * variables, filter for the FilterGroup shown and vm for the FilterViewModel. Each variable has an
 * abstract setter and a getter. Static inflate and bind use the default binding component.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.brareto.scanking.common.provider.filter.FilterGroup;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.FilterViewModel;
import com.noober.background.view.BLImageView;

/**
 * One filter group of the filter dialog: its icon and name, marked when it is vm's selected group.
 */
public abstract class EditDialogFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final BLImageView icon;

  /**
   * Set through setFilter; null until then.
   */
  @Bindable
  protected FilterGroup mFilter;

  /**
   * Set through setVm; null until then.
   */
  @Bindable
  protected FilterViewModel mVm;

  /**
   * The card and icon arrive already looked up; _localFieldCount is the number of observed fields
   * the base class tracks.
   */
  protected EditDialogFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardIcon, BLImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.icon = icon;
  }

  public abstract void setFilter(@Nullable FilterGroup filter);

  @Nullable
  public FilterGroup getFilter() {
    return mFilter;
  }

  public abstract void setVm(@Nullable FilterViewModel vm);

  @Nullable
  public FilterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditDialogFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Not attached to a parent; the caller adds the root, as a list adapter would.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the cell layout and returns its binding.
    return ViewDataBinding.<EditDialogFilterItemBinding>inflateInternal(inflater, R.layout.edit_dialog_filter_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditDialogFilterItemBinding bind(@NonNull View view) {
    // view is expected to be this layout's root; the result is cast to this type.
    return (EditDialogFilterItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_dialog_filter_item);
  }
}
