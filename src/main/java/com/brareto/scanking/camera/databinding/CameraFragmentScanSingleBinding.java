/*
 * Declares the typed view fields and the two bindable view models for the
 * camera_fragment_scan_single layout, plus static factories that inflate or bind that layout. A
 * subclass supplies the setters and fills the view fields through the protected constructor, and
 * the getters return whatever those setters stored. Each factory without a component argument uses
 * DataBindingUtil's default component and passes it to its deprecated counterpart.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CameraFragmentScanSingleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flGuideRoot;
    @NonNull
    public final com.noober.background.view.BLFrameLayout flTakePhoto;
    @NonNull
    public final android.widget.Space spaceFunctionArea;
    @NonNull
    public final android.widget.Space spacePreviewArea;
    @NonNull
    public final android.widget.Space spaceTabArea;
    @NonNull
    public final android.widget.Space spaceTitleArea;
    @NonNull
    public final android.widget.TextView tvGoBack;
    @NonNull
    public final android.widget.TextView tvImportPic;
    /**
     * Assigned only through the subclass's setCameraVm, which also marks the binding dirty. It may
     * be null.
     */
    @Bindable
    protected com.brareto.scanking.camera.vm.CameraViewModel mCameraVm;
    /**
     * Holds the model given to setVm, or null before it is set.
     */
    @Bindable
    protected com.brareto.scanking.camera.vm.SingleImageSaveViewModel mVm;

    /**
     * _localFieldCount is the number of LiveData observer slots the subclass uses. The views are
     * assigned in parameter order, so callers must pass them in exactly this order.
     */
    protected CameraFragmentScanSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flGuideRoot
        , com.noober.background.view.BLFrameLayout flTakePhoto
        , android.widget.Space spaceFunctionArea
        , android.widget.Space spacePreviewArea
        , android.widget.Space spaceTabArea
        , android.widget.Space spaceTitleArea
        , android.widget.TextView tvGoBack
        , android.widget.TextView tvImportPic
    ) {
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
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setCameraVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel CameraVm);
    @Nullable
    public com.brareto.scanking.camera.vm.CameraViewModel getCameraVm() {
        return mCameraVm;
    }

    public abstract void setVm(@Nullable com.brareto.scanking.camera.vm.SingleImageSaveViewModel Vm);
    @Nullable
    public com.brareto.scanking.camera.vm.SingleImageSaveViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static CameraFragmentScanSingleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root is not attached to
        // any view group.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CameraFragmentScanSingleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CameraFragmentScanSingleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns its binding, cast to this type.
        return androidx.databinding.ViewDataBinding.<CameraFragmentScanSingleBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_fragment_scan_single, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CameraFragmentScanSingleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view tree is added to root.
        return androidx.databinding.ViewDataBinding.<CameraFragmentScanSingleBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_fragment_scan_single, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CameraFragmentScanSingleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CameraFragmentScanSingleBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view as this layout; the cast relies on the view having been inflated
        // from camera_fragment_scan_single.
        return (CameraFragmentScanSingleBinding)bind(bindingComponent, view, com.brareto.scanking.camera.R.layout.camera_fragment_scan_single);
    }
}
