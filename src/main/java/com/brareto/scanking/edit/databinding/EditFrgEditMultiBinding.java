/*
 * Declares the crop screen's binding type: the four views the layout names and the vm variable,
 * with static factories that inflate or bind edit_frg_edit_multi through the default binding
 * component. The generated subclass fills the fields and writes the page count.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.EditViewModel;

/**
 * The crop pages: the pager, previous and next buttons and the page count of vm ("2/3").
 */
public abstract class EditFrgEditMultiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final TextView tvPageInfo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set only through setVm; read by getVm and by the subclass when it builds the page text.
   */
  @Bindable
  protected EditViewModel mVm;

  /**
   * The views arrive from the subclass's binding array; _localFieldCount is the number of LiveData
   * slots the subclass observes.
   */
  protected EditFrgEditMultiBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnNext, AppCompatImageView btnPrevious, TextView tvPageInfo, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.tvPageInfo = tvPageInfo;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable EditViewModel vm);

  @Nullable
  public EditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditFrgEditMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is not attached; the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFrgEditMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EditFrgEditMultiBinding>inflateInternal(inflater, R.layout.edit_frg_edit_multi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditFrgEditMultiBinding bind(@NonNull View view) {
    // Goes through the registered mappers for edit_frg_edit_multi before casting the result.
    return (EditFrgEditMultiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.edit_frg_edit_multi);
  }
}
