package com.brareto.architecture

/** The architecture module's mapper: it has no binding layouts. */
class DataBinderMapperImpl : androidx.databinding.library.baseAdapters.DataBinderMapperImpl()
