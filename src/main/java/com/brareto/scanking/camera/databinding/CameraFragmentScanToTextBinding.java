/*
 * Declares the view fields and the two bindable model slots for the text-scan camera layout, and
 * supplies the static entry points that inflate or bind it. Every inflate overload ends in
 * inflateInternal with layout camera_fragment_scan_to_text, filling in DataBindingUtil's default
 * component when none is given; bind casts the binding found for an existing view. The setters are
 * abstract: CameraFragmentScanToTextBindingImpl stores the model, marks it dirty and requests a
 * rebind, while the getters here return the stored field.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.vm.CameraViewModel;
import com.brareto.scanking.camera.vm.SingleImageSaveAltViewModel;
import com.noober.background.view.BLFrameLayout;

public abstract class CameraFragmentScanToTextBinding extends ViewDataBinding {

    public final FrameLayout flGuideRoot;

    public final BLFrameLayout flTakePhoto;

    public final Space spaceFunctionArea;

    public final Space spacePreviewArea;

    public final Space spaceTabArea;

    public final Space spaceTitleArea;

    public final TextView tvGoBack;

    public final TextView tvImportPic;

    @Bindable
    protected CameraViewModel mCameraVm;
    @Bindable
    protected SingleImageSaveAltViewModel mVm;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; the view arguments
     * come from the subclass's bindings array and are kept as public finals.
     */
    protected CameraFragmentScanToTextBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flGuideRoot, BLFrameLayout flTakePhoto,
        Space spaceFunctionArea, Space spacePreviewArea, Space spaceTabArea, Space spaceTitleArea,
        TextView tvGoBack, TextView tvImportPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flGuideRoot = flGuideRoot;
        this.flTakePhoto = flTakePhoto;
        this.spaceFunctionArea = spaceFunctionArea;
        this.spacePreviewArea = spacePreviewArea;
        this.spaceTabArea = spaceTabArea;
        this.spaceTitleArea = spaceTitleArea;
        this.tvGoBack = tvGoBack;
        this.tvImportPic = tvImportPic;
    }

    /**
     * Implemented by the subclass, which also queues a rebind; a null model is allowed.
     */
    public abstract void setCameraVm(@Nullable CameraViewModel cameraVm);

    @Nullable
    public CameraViewModel getCameraVm() {
        return mCameraVm;
    }

    public abstract void setVm(@Nullable SingleImageSaveAltViewModel vm);

    @Nullable
    public SingleImageSaveAltViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static CameraFragmentScanToTextBinding inflate(@NonNull LayoutInflater inflater) {
        // The short forms supply DataBindingUtil's default component and delegate to the overloads
        // below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraFragmentScanToTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraFragmentScanToTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CameraFragmentScanToTextBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_to_text, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CameraFragmentScanToTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the inflated root is not attached, and no parent layout params are
        // applied to it.
        return ViewDataBinding.<CameraFragmentScanToTextBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_to_text, null, false, component);
    }

    public static CameraFragmentScanToTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraFragmentScanToTextBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on view being the root of camera_fragment_scan_to_text.
        return (CameraFragmentScanToTextBinding)bind(component, view, R.layout.camera_fragment_scan_to_text);
    }
}
