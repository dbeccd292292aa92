/*
 * Declares the view references and two String variables for an item layout made of a BLImageView
 * and a TextView, and offers factory methods that inflate or bind that layout. The inflate and
 * bind overloads without a component argument forward DataBindingUtil's default component to the
 * forms that take one. Those forms work with the camera_item_all_function_bit layout id. The
 * setters are abstract, so storing a value and scheduling the view update is left to a subclass.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CameraItemAllFunctionBitBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.noober.background.view.BLImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Bindable
    protected String mIcon;
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount goes to the base class as the number of observable registration slots the
     * subclass uses. The two views are assigned once here and never change.
     */
    protected CameraItemAllFunctionBitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLImageView ivIcon
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }
    //getters
    public @Nullable String getIcon() {
        return mIcon;
    }
    public @Nullable String getTitle() {
        return mTitle;
    }
    //setters
    public abstract void setIcon(@Nullable String Icon);
    public abstract void setTitle(@Nullable String Title);

    @NonNull
    public static CameraItemAllFunctionBitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CameraItemAllFunctionBitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CameraItemAllFunctionBitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CameraItemAllFunctionBitBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_item_all_function_bit, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CameraItemAllFunctionBitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<CameraItemAllFunctionBitBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_item_all_function_bit, null, false, bindingComponent);
    }
    public static CameraItemAllFunctionBitBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CameraItemAllFunctionBitBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view already inflated from
        // camera_item_all_function_bit.
        return (CameraItemAllFunctionBitBinding)bind(bindingComponent, view, com.brareto.scanking.camera.R.layout.camera_item_all_function_bit);
    }
}
