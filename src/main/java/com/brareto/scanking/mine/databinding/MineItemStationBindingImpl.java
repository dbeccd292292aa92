/*
 * Keeps one MsgBean and copies three strings from it into the row's text views. setBean sets bit
 * 0x1 and requests a rebind; invalidateAll, called from the constructor, sets bit 0x2.
 * executeBindings, when either bit is on, reads the title, the created time and content.text and
 * writes all three views together.
 */
package com.brareto.scanking.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brareto.scanking.mine.BindingIds;
import com.brareto.scanking.mine.bean.MsgBean;
import com.brareto.scanking.mine.bean.MsgContent;

/**
 * Binds a message's title, content text and creation time.
 */
public class MineItemStationBindingImpl extends MineItemStationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public MineItemStationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots found by binding tag, since sViewsWithIds is null: root 0, title 1, content 2,
    // time 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MineItemStationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes content, time, title, so slots 2, 3 and 1 are passed in that
    // order.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvTime.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BindingIds.BEAN is accepted; any other id returns false.
    if (BindingIds.BEAN == variableId) {
      setBean((MsgBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable MsgBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.BEAN);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The bean is read once into a local, so the whole pass uses one bean.
    MsgBean bean = mBean;
    String beanTitle = null;
    MsgContent beanContent = null;
    String beanContentText = null;
    String beanCreated = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null bean or null content leaves the matching strings null, and those nulls are still
        // written to the views.
        if (bean != null) {
          // read bean.title
          beanTitle = bean.getTitle();
          // read bean.content
          beanContent = bean.getContent();
          // read bean.created
          beanCreated = bean.getCreated();
        }
        if (beanContent != null) {
          // read bean.content.text
          beanContentText = beanContent.getText();
        }
    }
    // Both bits share mask 0x3, so any change rewrites all three views: setBean gives 0x1, 0x1 &
    // 0x3 is nonzero, and title, content and time are all set.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvContent, beanContentText);
      TextViewBindingAdapter.setText(this.tvTime, beanCreated);
      TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
  flag mapping end*/
}
