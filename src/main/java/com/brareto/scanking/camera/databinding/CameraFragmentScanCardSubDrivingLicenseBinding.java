/*
 * Binds the camera_fragment_scan_card_sub_driving_license layout. It exposes that layout's views
 * as final fields and keeps two bindable variables, a CameraFunctionListBean item and a
 * MultiImageEditViewModel, in protected fields. Static inflate and bind factories return instances
 * tied to that layout. The setters are abstract, so a subclass stores the value and schedules a
 * rebind, and the getters simply return the stored field. Overloads without a component argument
 * forward to their twin with DataBindingUtil.getDefaultComponent(), so each operation has a single
 * path into ViewDataBinding.
 */
package com.brareto.scanking.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brareto.scanking.camera.vm.MultiImageEditViewModel;
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public abstract class CameraFragmentScanCardSubDrivingLicenseBinding extends ViewDataBinding {
    @NonNull
    public final BLFrameLayout flTakePhoto;
    @NonNull
    public final CardView ivAllImage;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final Space spaceFunctionArea;
    @NonNull
    public final Space spacePreviewArea;
    @NonNull
    public final Space spaceTabArea;
    @NonNull
    public final Space spaceTitleArea;
    @NonNull
    public final BLTextView tvCount;
    @NonNull
    public final TextView tvGoBack;
    @NonNull
    public final TextView tvImportPic;
    /**
     * Its name is written to a text view on each binding pass; it is null until setItem runs.
     */
    @Bindable
    protected CameraFunctionListBean mItem;
    /**
     * Supplies the image-list and selected-image LiveData the subclass observes; when null, those
     * views receive null-derived values.
     */
    @Bindable
    protected MultiImageEditViewModel mVm;

    /**
     * Takes views the subclass has already found in the inflated tree; _localFieldCount sets how
     * many observable slots ViewDataBinding reserves.
     */
    protected CameraFragmentScanCardSubDrivingLicenseBinding(Object _bindingComponent,
                                                             View _root, int _localFieldCount, BLFrameLayout flTakePhoto, CardView ivAllImage,
                                                             ImageView ivMore, Space spaceFunctionArea, Space spacePreviewArea, Space spaceTabArea,
                                                             Space spaceTitleArea, BLTextView tvCount, TextView tvGoBack, TextView tvImportPic) {
        super(_bindingComponent, _root, _localFieldCount);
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
     * An implementation must record the change and request a rebind; getItem only reads the field.
     */
    public abstract void setItem(@Nullable CameraFunctionListBean item);

    @Nullable
    public CameraFunctionListBean getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable MultiImageEditViewModel vm);

    @Nullable
    public MultiImageEditViewModel getVm() {
        return mVm;
    }

    /**
     * root only supplies layout params unless attachToRoot is true; otherwise the caller adds the
     * returned root view.
     */
    @NonNull
    public static CameraFragmentScanCardSubDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All three-argument inflate calls end here; component provides custom binding adapters and
     * may be null.
     */
    @NonNull
    @Deprecated
    public static CameraFragmentScanCardSubDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CameraFragmentScanCardSubDrivingLicenseBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card_sub_driving_license, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view has no container layout params until it is attached
     * somewhere.
     */
    @NonNull
    public static CameraFragmentScanCardSubDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CameraFragmentScanCardSubDrivingLicenseBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable Object component) {
        return ViewDataBinding.<CameraFragmentScanCardSubDrivingLicenseBinding>inflateInternal(inflater, R.layout.camera_fragment_scan_card_sub_driving_license, null, false, component);
    }

    /**
     * Wraps an existing view inflated from this layout rather than inflating again.
     */
    public static CameraFragmentScanCardSubDrivingLicenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraFragmentScanCardSubDrivingLicenseBinding bind(@NonNull View view,
                                                                      @Nullable Object component) {
        // Supplies this layout's id so ViewDataBinding can build the matching binding for view.
        return (CameraFragmentScanCardSubDrivingLicenseBinding) bind(component, view, R.layout.camera_fragment_scan_card_sub_driving_license);
    }
}
