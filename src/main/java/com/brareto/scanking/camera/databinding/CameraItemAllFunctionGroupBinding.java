/*
 * Holds the two views of a group item layout, a RecyclerView and a title TextView, and supplies
 * factory methods to inflate or bind that layout. It declares no variables, so no data is bound
 * through it, and the views are exposed as public final fields. The overloads without a component
 * argument pass DataBindingUtil's default component to the forms that work with
 * camera_item_all_function_group.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CameraItemAllFunctionGroupBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected CameraItemAllFunctionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvContent
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount goes to the base class as its number of observable slots. The views are
        // stored once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CameraItemAllFunctionGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned root view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CameraItemAllFunctionGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CameraItemAllFunctionGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CameraItemAllFunctionGroupBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_item_all_function_group, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CameraItemAllFunctionGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CameraItemAllFunctionGroupBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_item_all_function_group, null, false, bindingComponent);
    }
    public static CameraItemAllFunctionGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CameraItemAllFunctionGroupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view already inflated from
        // camera_item_all_function_group.
        return (CameraItemAllFunctionGroupBinding)bind(bindingComponent, view, com.brareto.scanking.camera.R.layout.camera_item_all_function_group);
    }
}
