/*
 * Declares the view references and variables for a sub-function list item: a CardView and a name
 * TextView, bound to one CameraFunctionListBean item and to a LiveData of the currently selected
 * bean. Getters return the stored values, and the setters are abstract, so a subclass decides how
 * a new value is stored and pushed to the views. Static inflate and bind methods create the
 * binding from the camera_item_sub_function layout, and the overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brareto.scanking.common.provider.camera.CameraFunctionListBean;

public abstract class CameraItemSubFunctionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cvIconRoot;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Bindable
    protected LiveData<CameraFunctionListBean> mCurSelectedFunction;
    @Bindable
    protected CameraFunctionListBean mItem;

    protected CameraItemSubFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvIconRoot
        , android.widget.TextView tvName
    ) {
        // _localFieldCount goes to the base class as the number of observable slots the subclass
        // registers. The two views are assigned once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvIconRoot = cvIconRoot;
        this.tvName = tvName;
    }
    //getters
    public @Nullable LiveData<CameraFunctionListBean> getCurSelectedFunction() {
        // Returns the LiveData as set, or null when none was set.
        return mCurSelectedFunction;
    }
    public @Nullable CameraFunctionListBean getItem() {
        // Returns the item as set, or null when none was set.
        return mItem;
    }
    //setters
    public abstract void setCurSelectedFunction(@Nullable LiveData<CameraFunctionListBean> CurSelectedFunction);
    public abstract void setItem(@Nullable CameraFunctionListBean Item);

    @NonNull
    public static CameraItemSubFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned root view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CameraItemSubFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CameraItemSubFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<CameraItemSubFunctionBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_item_sub_function, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CameraItemSubFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<CameraItemSubFunctionBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_item_sub_function, null, false, bindingComponent);
    }
    public static CameraItemSubFunctionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CameraItemSubFunctionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view already inflated from camera_item_sub_function.
        return (CameraItemSubFunctionBinding)bind(bindingComponent, view, com.brareto.scanking.camera.R.layout.camera_item_sub_function);
    }
}
