/*
 * Declares the typed view fields and the two bindable view models for the
 * camera_fragment_scan_to_excel layout, plus static factories that inflate or bind it. A subclass
 * fills the view fields through the protected constructor and implements the setters, which store
 * a SyncedBatchEditViewModel as vm and a CameraViewModel as cameraVm. The getters return what the
 * setters stored. Each factory without a component argument uses DataBindingUtil's default
 * component and passes it on to the deprecated form that takes one.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CameraFragmentScanToExcelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flGuideRoot;
    @NonNull
    public final com.noober.background.view.BLFrameLayout flTakePhoto;
    @NonNull
    public final androidx.cardview.widget.CardView ivAllImage;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.Space spaceFunctionArea;
    @NonNull
    public final android.widget.Space spacePreviewArea;
    @NonNull
    public final android.widget.Space spaceTabArea;
    @NonNull
    public final android.widget.Space spaceTitleArea;
    @NonNull
    public final com.noober.background.view.BLTextView tvCount;
    @NonNull
    public final android.widget.TextView tvGoBack;
    @NonNull
    public final android.widget.TextView tvImportPic;
    /**
     * Assigned only through the subclass's setCameraVm; it may be null.
     */
    @Bindable
    protected com.brareto.scanking.camera.vm.CameraViewModel mCameraVm;
    /**
     * Holds the model given to setVm, or null before it is set.
     */
    @Bindable
    protected com.brareto.scanking.camera.vm.SyncedBatchEditViewModel mVm;

    /**
     * _localFieldCount is the number of LiveData observer slots the subclass uses. The eleven
     * views are assigned in parameter order, so callers must pass them in this order.
     */
    protected CameraFragmentScanToExcelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flGuideRoot
        , com.noober.background.view.BLFrameLayout flTakePhoto
        , androidx.cardview.widget.CardView ivAllImage
        , android.widget.ImageView ivMore
        , android.widget.Space spaceFunctionArea
        , android.widget.Space spacePreviewArea
        , android.widget.Space spaceTabArea
        , android.widget.Space spaceTitleArea
        , com.noober.background.view.BLTextView tvCount
        , android.widget.TextView tvGoBack
        , android.widget.TextView tvImportPic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flGuideRoot = flGuideRoot;
        this.flTakePhoto = flTakePhoto;
        this.ivAllImage = ivAllImage;
        this.ivMore = ivMore;
        this.spaceFunctionArea = spaceFunctionArea;
        this.spacePreviewArea = spacePreviewArea;
        this.spaceTabArea = spaceTabArea;
        this.spaceTitleArea = spaceTitleArea;
        this.tvCount = tvCount;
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

    /**
     * The parameter type is SyncedBatchEditViewModel, which differs from the single-scan binding's
     * model type.
     */
    public abstract void setVm(@Nullable com.brareto.scanking.camera.vm.SyncedBatchEditViewModel Vm);
    @Nullable
    public com.brareto.scanking.camera.vm.SyncedBatchEditViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static CameraFragmentScanToExcelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CameraFragmentScanToExcelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CameraFragmentScanToExcelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns its binding, cast to this type.
        return androidx.databinding.ViewDataBinding.<CameraFragmentScanToExcelBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_fragment_scan_to_excel, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CameraFragmentScanToExcelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view tree is added to root.
        return androidx.databinding.ViewDataBinding.<CameraFragmentScanToExcelBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_fragment_scan_to_excel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CameraFragmentScanToExcelBinding bind(@NonNull android.view.View view) {
        // Uses the default component, as the inflate factories do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CameraFragmentScanToExcelBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from camera_fragment_scan_to_excel.
        return (CameraFragmentScanToExcelBinding)bind(bindingComponent, view, com.brareto.scanking.camera.R.layout.camera_fragment_scan_to_excel);
    }
}
