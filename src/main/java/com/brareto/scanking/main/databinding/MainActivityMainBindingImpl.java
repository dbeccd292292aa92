/*
 * Keeps the main screen's bottom tab bar in step with the view model's current tab. setVm stores
 * the model and marks it dirty. executeBindings then reads the model's tab LiveData, registers it
 * as observed local field 0, and picks the icon drawable and text color for the home and mine tabs
 * depending on whether the value is HOME or MINE. When that LiveData changes, onFieldChange routes
 * to onChangeVmCurTab, which sets a dirty bit so the next pass repeats the same reads. All dirty
 * state lives in mDirtyFlags, guarded by synchronized blocks on this binding.
 */
package com.brareto.scanking.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brareto.scanking.main.AppConstants;
import com.brareto.scanking.main.R;
import com.brareto.scanking.main.vm.MainTab;
import com.brareto.scanking.main.vm.MainTabViewModel;

/**
 * This class implements an Android Data Binding for object:<code>R.layout.main_activity_main
 * </code>
 * <pre>
 * Binding Name:
 *      ViewBinding: <code>MainActivityMainBindingImpl</code>
 *      Base Class: {@link com.brareto.scanking.main.databinding.MainActivityMainBinding}
 * </pre>
 */
@SuppressWarnings("unused")
public class MainActivityMainBindingImpl extends MainActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 5 to 9 hold the views found by id and handed to the base class; slots 1 to 4 are the
    // views kept in mboundView1 to mboundView4, and slot 0 is the root.
    sViewsWithIds.put(R.id.fcvContent, 5);
    sViewsWithIds.put(R.id.clTabRoot, 6);
    sViewsWithIds.put(R.id.tvTabHome, 7);
    sViewsWithIds.put(R.id.vTabCamera, 8);
    sViewsWithIds.put(R.id.tvTabMine, 9);
  }

  /**
   * Bit 0x1 means the observed tab LiveData changed, 0x2 means a new view model was set and 0x4
   * means invalidateAll was called; any bit within mask 0x7 forces all four tab views to be
   * recomputed.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final ImageView mboundView3;

  @NonNull
  private final TextView mboundView4;

  public MainActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root, four tab icon and label views, and five views looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 tells the base class that this binding observes one local field, the tab LiveData at
    // index 0.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[6]
      , (FragmentContainerView) bindings[5]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[9]
      , (View) bindings[8]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);

    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so earlier pending bits are replaced; 0x4 on its own already
      // makes executeBindings update every view.
      mDirtyFlags = 0x4L;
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
    // Accepts only the variable id held in AppConstants.MAX_CODE and returns false for any other
    // id. The cast throws ClassCastException if an object that is not a MainTabViewModel arrives
    // under that id.
    if (AppConstants.MAX_CODE == variableId) {
      setVm((MainTabViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MainTabViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners using the same id that setVariable matches.
    notifyPropertyChanged(AppConstants.MAX_CODE);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the LiveData registered in executeBindings, which is why this cast
        // holds.
        return onChangeVmCurTab((MutableLiveData<MainTab>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a change that arrives while the views
      // are being updated sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainTab vmCurTabGetValue = null;
    LiveData<MainTab> vmTabLiveData = null;
    boolean vmCurTabInt = false;
    boolean vmCurTabInt2 = false;
    Drawable tabMineDrawable = null;
    int tabMineTextColor = 0;
    Drawable tabHomeDrawable = null;
    int tabHomeTextColor = 0;
    MainTabViewModel Vm = mVm;

    // The code reads the model again whichever of the three bits is set. For example, with curTab
    // equal to HOME, vmCurTabInt is true and vmCurTabInt2 is false, so home gets
    // main_icon_tab_home_2 with the selected color and mine gets main_icon_tab_mine_1 with the
    // normal color.
    if ((dirtyFlags & 0x7L) != 0) {

        if (Vm != null) {
          // read Vm.curTab
          vmTabLiveData = Vm.getTabLiveData();
        }
        // Registering even when the LiveData is null drops the observer on the previous model's
        // LiveData, so an old model can no longer trigger rebinds.
        updateLiveDataRegistration(0, vmTabLiveData);

        // If the model or its LiveData value is null, vmCurTabGetValue stays null, both
        // comparisons are false, and both tabs take their _1 icons and the normal color.
        if (vmTabLiveData != null) {
          // read Vm.curTab.getValue()
          vmCurTabGetValue = vmTabLiveData.getValue();
        }
        // read Vm.curTab.getValue() == MainTab.HOME
        vmCurTabInt = (vmCurTabGetValue) == (MainTab.HOME);
        // read Vm.curTab.getValue() == MainTab.MINE
        vmCurTabInt2 = (vmCurTabGetValue) == (MainTab.MINE);

        if((dirtyFlags & 0x7L) != 0) {
          if(vmCurTabInt) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
          }
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(vmCurTabInt2) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
          }
        }

        // mine tab icon
        if (vmCurTabInt2) {
                // The drawable is loaded through AppCompatResources using the image view's own
                // context, so it resolves against that view's theme.
                tabMineDrawable = (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.main_icon_tab_mine_2));
        }
        else {
                tabMineDrawable = (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.main_icon_tab_mine_1));
        }
        // mine tab text color
        if (vmCurTabInt2) {
                // getColorFromResource resolves the color resource through the text view's
                // context.
                tabMineTextColor = (getColorFromResource(mboundView4, R.color.main_tab_selected_color));
        }
        else {
                tabMineTextColor = (getColorFromResource(mboundView4, R.color.main_tab_normal_color));
        }
        // home tab icon
        if (vmCurTabInt) {
                tabHomeDrawable = (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.main_icon_tab_home_2));
        }
        else {
                tabHomeDrawable = (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.main_icon_tab_home_1));
        }
        // home tab text color
        if (vmCurTabInt) {
                tabHomeTextColor = (getColorFromResource(mboundView2, R.color.main_tab_selected_color));
        }
        else {
                tabHomeTextColor = (getColorFromResource(mboundView2, R.color.main_tab_normal_color));
        }
    }
    // Each of the four views is reset on every pass that has a bit in 0x7, even when the selected
    // tab did not change.
    if ((dirtyFlags & 0x7L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.mboundView1, tabHomeDrawable);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView2.setTextColor(tabHomeTextColor);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.mboundView3, tabMineDrawable);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView4.setTextColor(tabMineTextColor);
    }
  }

  private boolean onChangeVmCurTab(MutableLiveData<MainTab> Vm_curTab, int fieldId) {
    // Only a change reported for the field id held in AppConstants.DEFAULT_CODE sets bit 0x1 and
    // returns true, which lets the base class schedule a rebind; other ids are ignored.
    if (fieldId == AppConstants.DEFAULT_CODE) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
