/*
 * Concrete title bar binding that copies a TitleBarInfo onto the views and keeps them current.
 * setInfo stores the info and sets a dirty bit. Each of the info's three LiveData fields (right
 * button color, visibility and text) is observed in its own slot, and a change there sets that
 * field's bit. executeBindings snapshots and clears the bits, then re-reads and re-applies only
 * the values whose masks match. The bits are 0x1 color, 0x2 visibility, 0x4 text, 0x8 info
 * replaced and 0x10 full invalidation.
 */
package com.brareto.scanking.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.common.BR;
import com.brareto.scanking.common.R;

public class CommonLayoutTitlebarBindingImpl extends CommonLayoutTitlebarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two views with no bound values get id entries; slots 0 to 2 are filled by
    // mapBindings from the layout itself, and slot 4 is highest, so mapBindings gets 5.
    sViewsWithIds.put(R.id.header_button_left, 3);
    sViewsWithIds.put(R.id.header_button_right_img, 4);
  }

  public CommonLayoutTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CommonLayoutTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed field slots, one per LiveData handled in onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.headerButtonRight.setTag(null);
    this.headerText.setTag(null);
    this.titleRl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask that executeBindings tests, so a full invalidation re-applies all
        // four values.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only BR.info is recognised; any other id returns false and changes nothing.
      if (BR.info == variableId) {
        setInfo((com.brareto.scanking.common.ui.titlebar.TitleBarInfo) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable com.brareto.scanking.common.ui.titlebar.TitleBarInfo Info) {
    this.mInfo = Info;
    synchronized(this) {
      // 0x8 is also in every mask, so a new info re-reads the title and re-registers all three
      // LiveData fields.
      mDirtyFlags |= 0x8L;
    }
    // Notifies listeners of the binding's own info property, then requests the rebind that updates
    // the views.
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 color, 1 visibility, 2 text.
    // A true result tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeInfoRightButtonColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeInfoShowRightButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeInfoRightButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInfoRightButtonColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> InfoRightButtonColor, int fieldId) {
    // A LiveData update is reported as BR._all; any other field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInfoShowRightButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InfoShowRightButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInfoRightButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> InfoRightButtonText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int infoRightButtonColorInt = 0;
    java.lang.Boolean infoShowRightButtonGetValue = null;
    java.lang.String infoRightButtonTextGetValue = null;
    java.lang.CharSequence infoTitle = null;
    com.brareto.scanking.common.ui.titlebar.TitleBarInfo info = mInfo;
    boolean infoShowRightButtonValue = false;
    int infoShowRightButtonVisibility = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> infoRightButtonColor = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> infoShowRightButton = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> infoRightButtonText = null;
    java.lang.Integer infoRightButtonColorGetValue = null;

    // Snapshot and clear under the lock, so a change that lands during this pass sets fresh bits
    // and gets its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1fL) != 0) {


      // Mask 0x18 re-reads the title only when info was replaced or everything was invalidated;
      // LiveData bits never touch it.
      if ((dirtyFlags & 0x18L) != 0) {
        if (info != null) {
          // read info.title
          infoTitle = info.getTitle();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (info != null) {
          // read info.rightButtonColor
          infoRightButtonColor = info.getRightButtonColor();
        }
        // Re-pointing slot 0 on every matching pass keeps it on the current info's LiveData; with
        // a null info it is given null and observes nothing.
        updateLiveDataRegistration(0, infoRightButtonColor);


        if (infoRightButtonColor != null) {
          // read info.rightButtonColor.getValue()
          infoRightButtonColorGetValue = infoRightButtonColor.getValue();
        }


        // A missing color value leaves the int at 0, which is a fully transparent color.
        if (infoRightButtonColorGetValue != null) {
          // read info.rightButtonColor.getValue() == null ? 0 : info.rightButtonColor.getValue()
          infoRightButtonColorInt = (infoRightButtonColorGetValue) == null ? 0 : infoRightButtonColorGetValue;
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        if (info != null) {
          // read info.showRightButton
          infoShowRightButton = info.getShowRightButton();
        }
        updateLiveDataRegistration(1, infoShowRightButton);


        if (infoShowRightButton != null) {
          // read info.showRightButton.getValue()
          infoShowRightButtonGetValue = infoShowRightButton.getValue();
        }


        // A missing flag counts as false; e.g. a LiveData holding null hides the button with GONE,
        // not INVISIBLE.
        if (infoShowRightButtonGetValue != null) {
          // read info.showRightButton.getValue() == null ? false : info.showRightButton.getValue()
          infoShowRightButtonValue = (infoShowRightButtonGetValue) == null ? false : infoShowRightButtonGetValue;
        }
        if((dirtyFlags & 0x1aL) != 0) {
          if(infoShowRightButtonValue) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }


        // read info.showRightButton.getValue() ? View.VISIBLE : View.GONE
        infoShowRightButtonVisibility = infoShowRightButtonValue ? android.view.View.VISIBLE : android.view.View.GONE;
      }
      // Unlike color and visibility, text gets no fallback: a null value goes straight to setText.
      if ((dirtyFlags & 0x1cL) != 0) {
        if (info != null) {
          // read info.rightButtonText
          infoRightButtonText = info.getRightButtonText();
        }
        updateLiveDataRegistration(2, infoRightButtonText);


        if (infoRightButtonText != null) {
          // read info.rightButtonText.getValue()
          infoRightButtonTextGetValue = infoRightButtonText.getValue();
        }
      }
    }
    // The apply steps reuse the read masks. For example, when only bit 0x2 is set, visibility
    // alone is updated and text, color and title are left untouched.
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerButtonRight, infoRightButtonTextGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        this.headerButtonRight.setTextColor(infoRightButtonColorInt);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.headerButtonRight.setVisibility(infoShowRightButtonVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, infoTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
