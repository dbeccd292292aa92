// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (com.chad.library), which its served AAR lacks.
package com.chad.library;

/** The adapter library has no binding layouts of its own. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
