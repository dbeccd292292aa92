/*
 * Declares the VIP page's view references and a bindable VipViewModel slot. The constructor stores
 * every view it receives in a final field, so the set of views is fixed for the binding's life.
 * The model is the only value that can change afterwards, through the abstract setVm, and it is
 * read back with getVm.
 */
package com.brareto.scanking.account.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.scanking.account.vm.VipViewModel;
import com.noober.background.view.BLTextView;
import com.stx.xhb.androidx.XBanner;

/**
 * Holds the views of account_activity_vip and the VipViewModel set through setVm in the
 * implementing class.
 */
public abstract class AccountActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSub;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayTypeAli;

  @NonNull
  public final ImageView ivPayTypeWx;

  @NonNull
  public final ImageView ivVipRightsTable;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPayTypeAli;

  @NonNull
  public final LinearLayout llPayTypeWx;

  /**
   * Named like the LinearLayout fields but declared as a ConstraintLayout, so code using it must
   * not cast it to LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llSub;

  /**
   * A RecyclerView; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountPriceUnit;

  @NonNull
  public final TextView tvDiscountTitle;

  /**
   * Declared as BLTextView rather than TextView, so the view passed in must be of that library
   * type.
   */
  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvSubManager;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWxpay;

  @NonNull
  public final View vStatusBarSpace;

  @NonNull
  public final XBanner xBannerUserDesc;

  @NonNull
  public final XBanner xBannerVip;

  @Bindable
  protected VipViewModel mVm;

  /**
   * Views arrive in alphabetical order of their fields, so a subclass must pass each mapped view
   * at the matching position. For example, llSub, a ConstraintLayout, goes between llPayTypeWx and
   * rvVip.
   */
  protected AccountActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSub, ConstraintLayout clBg, ImageView ivClose, ImageView ivPayTypeAli,
      ImageView ivPayTypeWx, ImageView ivVipRightsTable, LinearLayout llAttention, LinearLayout
      llCountdown, LinearLayout llPay, LinearLayout llPayType, LinearLayout llPayTypeAli,
      LinearLayout llPayTypeWx, ConstraintLayout llSub, RecyclerView rvVip, TextView tvAlipay,
      TextView tvDiscountDesc, TextView tvDiscountPrice, TextView tvDiscountPriceUnit, TextView
      tvDiscountTitle, BLTextView tvPay, TextView tvPp, TextView tvSubManager, TextView
      tvSubTip, TextView tvUser, TextView tvWxpay, View vStatusBarSpace, XBanner
      xBannerUserDesc, XBanner xBannerVip) {
    // _localFieldCount sizes the base class's table of observed fields; this class observes
    // nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSub = cbSub;
    this.clBg = clBg;
    this.ivClose = ivClose;
    this.ivPayTypeAli = ivPayTypeAli;
    this.ivPayTypeWx = ivPayTypeWx;
    this.ivVipRightsTable = ivVipRightsTable;
    this.llAttention = llAttention;
    this.llCountdown = llCountdown;
    this.llPay = llPay;
    this.llPayType = llPayType;
    this.llPayTypeAli = llPayTypeAli;
    this.llPayTypeWx = llPayTypeWx;
    this.llSub = llSub;
    this.rvVip = rvVip;
    this.tvAlipay = tvAlipay;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountPriceUnit = tvDiscountPriceUnit;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvPay = tvPay;
    this.tvPp = tvPp;
    this.tvSubManager = tvSubManager;
    this.tvSubTip = tvSubTip;
    this.tvUser = tvUser;
    this.tvWxpay = tvWxpay;
    this.vStatusBarSpace = vStatusBarSpace;
    this.xBannerUserDesc = xBannerUserDesc;
    this.xBannerVip = xBannerVip;
  }

  /**
   * The implementing class decides how a new model is stored and whether a rebind follows.
   */
  public abstract void setVm(@Nullable VipViewModel vm);

  @Nullable
  public VipViewModel getVm() {
    // Returns the stored model as is, without checking it.
    return mVm;
  }
}
