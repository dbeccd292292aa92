/*
 * Gives typed access to the main edit screen layout: its included top and bottom menu bindings,
 * the fragment container frame and the status bar view, plus a bindable EditViewModel. Every bind
 * and inflate overload resolves through ViewDataBinding with R.layout.edit_activity_main. When no
 * component is passed, the overloads use DataBindingUtil.getDefaultComponent(). setVm is left to
 * the concrete subclass.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.vm.EditViewModel;

public abstract class EditActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final EditMainMenuBottomBinding bottomMenu;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final EditMainMenuTopBinding titleBar;
    /**
     * Null until setVm is called; getVm returns whatever was set last, null included.
     */
    @Bindable
    protected EditViewModel mVm;

    /**
     * i is the number of local fields the subclass observes; the views are stored exactly as
     * given.
     */
    protected EditActivityMainBinding(Object obj, View view, int i, EditMainMenuBottomBinding editMainMenuBottomBinding, FrameLayout frameLayout, View view2, EditMainMenuTopBinding editMainMenuTopBinding) {
        super(obj, view, i);
        this.bottomMenu = editMainMenuBottomBinding;
        this.fragmentContainer = frameLayout;
        this.statusBarView = view2;
        this.titleBar = editMainMenuTopBinding;
    }

    public static EditActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z attaches the inflated root to viewGroup when true, as in LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setVm(@Nullable EditViewModel editViewModel);

    @Nullable
    public EditViewModel getVm() {
        return this.mVm;
    }

    @Deprecated
    public static EditActivityMainBinding bind(@NonNull View view, @Nullable Object obj) {
        // The binding class is chosen by layout id, so the cast only succeeds when view is the
        // root of edit_activity_main.
        return (EditActivityMainBinding) ViewDataBinding.bind(obj, view, R.layout.edit_activity_main);
    }

    @NonNull
    @Deprecated
    public static EditActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (EditActivityMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_activity_main, viewGroup, z, obj);
    }

    @NonNull
    public static EditActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, so the caller places the returned root view
        // itself.
        return (EditActivityMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_activity_main, null, false, obj);
    }
}
