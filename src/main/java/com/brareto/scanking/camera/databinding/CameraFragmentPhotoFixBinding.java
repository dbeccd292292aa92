/*
 * Declares the views and the two bindable view-model slots of the camera_fragment_photo_fix
 * layout, along with static entry points that either inflate that layout or bind an existing view
 * tree. The constructor sets each view field once from the views the subclass maps. The getters
 * return whatever the last setVm or setCameraVm call stored. The abstract setters leave the
 * rebinding to the subclass. The non-deprecated inflate and bind overloads fetch DataBindingUtil's
 * default component and forward it to the deprecated ones, which pass the layout id to
 * ViewDataBinding.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The old-photo-fix page: a CameraEditViewModel (vm) and the CameraViewModel (cameraVm).
 */
public abstract class CameraFragmentPhotoFixBinding extends ViewDataBinding {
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
         * Protected so the subclass's setter can write it. It stays null until setCameraVm runs,
         * and getCameraVm returns it unchanged.
         */
        @Bindable
    protected com.brareto.scanking.camera.vm.CameraViewModel mCameraVm;
    /**
     * Holds the model passed to setVm and is null before that call.
     */
    @Bindable
    protected com.brareto.scanking.camera.vm.CameraEditViewModel mVm;

        /**
         * _localFieldCount is the number of LiveData slots the subclass observes. It goes straight
         * to ViewDataBinding together with the component and root.
         */
        protected CameraFragmentPhotoFixBinding(Object _bindingComponent, View _root, int _localFieldCount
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
         * The subclass stores the model, marks its dirty bit and requests a rebind.
         */
        public abstract void setCameraVm(@Nullable com.brareto.scanking.camera.vm.CameraViewModel CameraVm);
    @Nullable
    public com.brareto.scanking.camera.vm.CameraViewModel getCameraVm() {
        return mCameraVm;
    }

    public abstract void setVm(@Nullable com.brareto.scanking.camera.vm.CameraEditViewModel Vm);
    @Nullable
    public com.brareto.scanking.camera.vm.CameraEditViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static CameraFragmentPhotoFixBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Gives no parent, so the inflated root comes back unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CameraFragmentPhotoFixBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CameraFragmentPhotoFixBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout id tells inflateInternal which binding type to build, which is why the result
        // can be typed as this class.
        return androidx.databinding.ViewDataBinding.<CameraFragmentPhotoFixBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_fragment_photo_fix, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CameraFragmentPhotoFixBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<CameraFragmentPhotoFixBinding>inflateInternal(inflater, com.brareto.scanking.camera.R.layout.camera_fragment_photo_fix, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CameraFragmentPhotoFixBinding bind(@NonNull android.view.View view) {
        // The view is expected to be the root of an inflated camera_fragment_photo_fix tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CameraFragmentPhotoFixBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds because the layout id passed here selects this binding type.
        return (CameraFragmentPhotoFixBinding)bind(bindingComponent, view, com.brareto.scanking.camera.R.layout.camera_fragment_photo_fix);
    }
}
