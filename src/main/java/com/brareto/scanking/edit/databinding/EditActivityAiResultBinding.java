/*
 * Holds typed references to the views of the AI result screen layout and offers static ways to
 * bind an existing view tree or inflate the layout into a new one. Every bind and inflate overload
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.edit_activity_ai_result. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass hands the resolved views to the
 * protected constructor, which only stores them in the public final fields.
 */
package com.brareto.scanking.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.scanking.edit.R;
import com.brareto.scanking.edit.ui.widget.AICountResultView;
import com.brareto.scanking.edit.ui.widget.AINormalResultView;
import com.brareto.scanking.edit.ui.widget.MeasureHeightResultView;
import com.noober.background.view.BLTextView;

public abstract class EditActivityAiResultBinding extends ViewDataBinding {
    @NonNull
    public final AICountResultView aiCountResultImg;
    @NonNull
    public final AINormalResultView aiResultImg;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final MeasureHeightResultView measureHeightResult;
    @NonNull
    public final View statusBarView;
    /**
     * Binding object of the included top menu layout, not a View; its views are reached through
     * that binding's own fields.
     */
    @NonNull
    public final EditMainMenuTopBinding titleBar;
    @NonNull
    public final BLTextView tvExport;

    /**
     * The int passed on to super is the number of local fields the subclass observes; the other
     * arguments are stored unchanged, in the same order as the fields.
     */
    protected EditActivityAiResultBinding(Object obj, View view, int i, AICountResultView aICountResultView, AINormalResultView aINormalResultView, FrameLayout frameLayout, MeasureHeightResultView measureHeightResultView, View view2, EditMainMenuTopBinding editMainMenuTopBinding, BLTextView bLTextView) {
        super(obj, view, i);
        this.aiCountResultImg = aICountResultView;
        this.aiResultImg = aINormalResultView;
        this.flBottom = frameLayout;
        this.measureHeightResult = measureHeightResultView;
        this.statusBarView = view2;
        this.titleBar = editMainMenuTopBinding;
        this.tvExport = bLTextView;
    }

    public static EditActivityAiResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EditActivityAiResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditActivityAiResultBinding bind(@NonNull View view, @Nullable Object obj) {
        // The binding class is looked up by layout id, so the cast only holds when view is the
        // root of edit_activity_ai_result.
        return (EditActivityAiResultBinding) ViewDataBinding.bind(obj, view, R.layout.edit_activity_ai_result);
    }

    @NonNull
    @Deprecated
    public static EditActivityAiResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (EditActivityAiResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_activity_ai_result, viewGroup, z, obj);
    }

    @NonNull
    public static EditActivityAiResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EditActivityAiResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view in a hierarchy itself.
        return (EditActivityAiResultBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.edit_activity_ai_result, null, false, obj);
    }
}
