/*
 * Abstract typed handle for the mine_fragment_mine layout, with final fields for 22 views and the
 * bindable MineViewModel field mVm. The constructor only stores the views it receives, in the
 * order given. The inflate and bind overloads all go through R.layout.mine_fragment_mine and the
 * default component when none is given. The concrete subclass implements setVm so that a new model
 * marks the binding dirty and schedules a rebind.
 */
package com.brareto.scanking.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.mine.R;
import com.brareto.scanking.mine.vm.MineViewModel;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public abstract class MineFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnJoinVip;

  @NonNull
  public final BLConstraintLayout clDeleteAccount;

  @NonNull
  public final BLConstraintLayout clFeedback;

  @NonNull
  public final BLConstraintLayout clLoginout;

  @NonNull
  public final BLConstraintLayout clPp;

  @NonNull
  public final BLConstraintLayout clUser;

  @NonNull
  public final BLConstraintLayout clUserId;

  @NonNull
  public final BLConstraintLayout clVip;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final AppCompatImageView ivMessageLogo;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutStation;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final View vStatusBar;

  /**
   * Written only through the subclass's setVm, and read by getVm and the subclass's
   * executeBindings.
   */
  @Bindable
  protected MineViewModel mVm;

  /**
   * The parameter order must match the subclass's casts from the binding array; many arguments
   * share the type BLConstraintLayout or TextView, so swapping two of them still compiles but
   * wires the wrong view to a field.
   */
  protected MineFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnJoinVip, BLConstraintLayout clDeleteAccount, BLConstraintLayout clFeedback,
      BLConstraintLayout clLoginout, BLConstraintLayout clPp, BLConstraintLayout clUser,
      BLConstraintLayout clUserId, BLConstraintLayout clVip, ImageView ivCopy,
      AppCompatImageView ivFeedback, ImageView ivIconVip, AppCompatImageView ivMessageLogo,
      ConstraintLayout layoutFeedback, ConstraintLayout layoutStation, TextView tvFeedback,
      TextView tvId, TextView tvLoginOut, TextView tvMessage, TextView tvUserId, TextView tvVersion,
      TextView tvVipContent, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinVip = btnJoinVip;
    this.clDeleteAccount = clDeleteAccount;
    this.clFeedback = clFeedback;
    this.clLoginout = clLoginout;
    this.clPp = clPp;
    this.clUser = clUser;
    this.clUserId = clUserId;
    this.clVip = clVip;
    this.ivCopy = ivCopy;
    this.ivFeedback = ivFeedback;
    this.ivIconVip = ivIconVip;
    this.ivMessageLogo = ivMessageLogo;
    this.layoutFeedback = layoutFeedback;
    this.layoutStation = layoutStation;
    this.tvFeedback = tvFeedback;
    this.tvId = tvId;
    this.tvLoginOut = tvLoginOut;
    this.tvMessage = tvMessage;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
    this.tvVipContent = tvVipContent;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Abstract so that the implementation can set its dirty flag and notify listeners beyond simply
   * storing the value.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  /**
   * Returns null until setVm has been called with a non-null model.
   */
  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent is used only for layout parameters and the returned root
   * is not added to it.
   */
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is a plain Object here and is handed to inflateInternal unchanged.
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentMineBinding>inflateInternal(inflater, R.layout.mine_fragment_mine, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the tag maps to mine_fragment_mine; any other tag makes the mapper
    // throw first.
    return (MineFragmentMineBinding)bind(component, view, R.layout.mine_fragment_mine);
  }
}
