/*
 * Exposes the views of the export screen layout, including its included top and bottom menu
 * bindings, together with a bindable ExportViewModel variable. Every bind and inflate overload
 * reaches ViewDataBinding with R.layout.edit_activity_export. When no component is given, the
 * overloads use DataBindingUtil.getDefaultComponent(). The subclass implements setVm, which stores
 * mVm and schedules a rebind.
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
import com.brareto.scanking.edit.vm.ExportViewModel;

public abstract class EditActivityExportBinding extends ViewDataBinding {
    @NonNull
    public final EditExportMenuBottomBinding bottomMenu;
    @NonNull
    public final RecyclerView imagesLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final EditExportMenuTopBinding titleBar;
    /**
     * Written only through setVm and null until then; the concrete binding passes this same
     * instance to both included menus.
     */
    @Bindable
    protected ExportViewModel mVm;

    protected EditActivityExportBinding(Object obj, View view, int i, EditExportMenuBottomBinding editExportMenuBottomBinding, RecyclerView recyclerView, View view2, EditExportMenuTopBinding editExportMenuTopBinding) {
        super(obj, view, i);
        this.bottomMenu = editExportMenuBottomBinding;
        this.imagesLayout = recyclerView;
        this.statusBarView = view2;
        this.titleBar = editExportMenuTopBinding;
    }

    public static EditActivityExportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditActivityExportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores the value in mVm, marks it dirty and requests a rebind, so views
     * see the new model only after the next executeBindings.
     */
    public abstract void setVm(@Nullable ExportViewModel exportViewModel);

    @Nullable
    public ExportViewModel getVm() {
        return this.mVm;
    }

    @Deprecated
    public static EditActivityExportBinding bind(@NonNull View view, @Nullable Object obj) {
        return (EditActivityExportBinding) ViewDataBinding.bind(obj, view, R.layout.edit_activity_export);
    }

    @NonNull
    @Deprecated
    public static EditActivityExportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z attaches the inflated root to viewGroup when true, as in LayoutInflater.inflate.
        return (EditActivityExportBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_activity_export, viewGroup, z, obj);
    }

    @NonNull
    public static EditActivityExportBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditActivityExportBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, so no parent layout params are applied and
        // the caller places the root itself.
        return (EditActivityExportBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_activity_export, null, false, obj);
    }
}
