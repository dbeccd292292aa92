/*
 * Declares the view fields and bindable model slots for the word-scan camera layout, pairing a
 * CameraViewModel with a CameraViewModel2, and supplies the static entry points that inflate or
 * bind it. Every inflate overload ends in inflateInternal with layout
 * camera_fragment_scan_to_word, filling in DataBindingUtil's default component when none is given.
 * bind casts the binding located for an existing view. The setters are abstract, and the getters
 * return the stored fields, which may be null.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.camera.R;
import com.brareto.scanking.camera.vm.CameraViewModel;
import com.brareto.scanking.camera.vm.CameraViewModel2;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public abstract class CameraFragmentScanToWordBinding extends ViewDataBinding {

    public final FrameLayout flGuideRoot;

    public final BLFrameLayout flTakePhoto;

    public final CardView ivAllImage;

    public final ImageView ivMore;

    public final Space spaceFunctionArea;

    public final Space spacePreviewArea;

    public final Space spaceTabArea;

    public final Space spaceTitleArea;

    public final BLTextView tvCount;

    public final TextView tvGoBack;

    public final TextView tvImportPic;

    /**
     * Read through getCameraVm; a concrete subclass assigns it in setCameraVm.
     */
    @Bindable
    protected CameraViewModel mCameraVm;
    @Bindable
    protected CameraViewModel2 mVm;

    /**
     * Each view argument is assigned once to a public final; _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected CameraFragmentScanToWordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flGuideRoot, BLFrameLayout flTakePhoto,
        CardView ivAllImage, ImageView ivMore, Space spaceFunctionArea, Space spacePreviewArea,
        Space spaceTabArea, Space spaceTitleArea, BLTextView tvCount, TextView tvGoBack,
        TextView tvImportPic) {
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
     * Takes the camera model; the annotation allows null.
     */
    public abstract void setCameraVm(@Nullable CameraViewModel cameraVm);

    @Nullable
    public CameraViewModel getCameraVm() {
        return mCameraVm;
    }

    /**
     * Takes the CameraViewModel2 model; the annotation allows null.
     */
    public abstract void setVm(@Nullable CameraViewModel2 vm);

    @Nullable
    public CameraViewModel2 getVm() {
        return mVm;
    }

    @NonNull
    public static CameraFragmentScanToWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form: default component, no parent, not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CameraFragmentScanToWordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraFragmentScanToWordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflation path ends here with layout camera_fragment_scan_to_word; when
        // attachToRoot is true, the view is added to root.
        return ViewDataBinding.<CameraFragmentScanToWordBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_to_word, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CameraFragmentScanToWordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent, so the root is neither attached nor given parent layout params.
        return ViewDataBinding.<CameraFragmentScanToWordBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_to_word, null, false, component);
    }

    public static CameraFragmentScanToWordBinding bind(@NonNull View view) {
        // Supplies DataBindingUtil's default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraFragmentScanToWordBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on view being the root of camera_fragment_scan_to_word.
        return (CameraFragmentScanToWordBinding)bind(component, view, R.layout.camera_fragment_scan_to_word);
    }
}
