/*
 * Binds the common guide page to two String variables: guideHint becomes the TextView's text, and
 * guideResource is handed to ImageBindings.bindImageUrl for the ImageView. Each setter stores its
 * value, sets its own dirty bit and schedules a rebind. executeBindings then updates only the view
 * whose bit, or the full-refresh bit, is set. The card and button are found by id and carry no
 * expressions.
 */
package com.brareto.scanking.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.scanking.camera.BR;
import com.brareto.scanking.camera.R;

/**
 * Shows guideResource as the example picture and guideHint as its text (the A4 hint while there is none).
 */
public class CameraFragmentCommonGuideBindingImpl extends CameraFragmentCommonGuideBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 3 and 4 of the five-slot array; slots 1 and 2 are the bound image
        // and text, and slot 0 is the root.
        sViewsWithIds.put(R.id.cvGuideRoot, 3);
        sViewsWithIds.put(R.id.cvMackBtn, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /* dirty flags:
        0x1L: guideHint
        0x2L: guideResource
        0x4L: all
    */
    private long mDirtyFlags = -1L;

    public CameraFragmentCommonGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CameraFragmentCommonGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets the full-refresh bit, so the first pass fills both views even if
        // neither setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a non-String value for either id fails the cast.
        if (BR.guideHint == variableId) {
            setGuideHint((java.lang.String) variable);
        }
        else if (BR.guideResource == variableId) {
            setGuideResource((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGuideHint(@Nullable java.lang.String GuideHint) {
        this.mGuideHint = GuideHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guideHint);
        super.requestRebind();
    }
    @Override
    public void setGuideResource(@Nullable java.lang.String GuideResource) {
        this.mGuideResource = GuideResource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.guideResource);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String guideHint = mGuideHint;
        java.lang.String guideResource = mGuideResource;

        // 0x5 is the hint bit plus the full-refresh bit. For example, after setGuideHint alone the
        // flags are 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only the text is redrawn.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null hint falls back to R.string.camera_commonGuideA4, looked up from the
            // TextView's own resources on each such pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, guideHint != null ? guideHint : mboundView2.getResources().getString(R.string.camera_commonGuideA4));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.brareto.scanking.common.binding.ImageBindings.bindImageUrl(this.mboundView1, guideResource);
        }
    }
}
