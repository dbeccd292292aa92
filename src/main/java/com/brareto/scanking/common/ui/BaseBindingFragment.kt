package com.brareto.scanking.common.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.base.LibFragment

/** The app's fragments: initView, then initData, once the view and the activity exist. */
abstract class BaseBindingFragment<B : ViewDataBinding> : LibFragment<B>() {

    override fun initView() {}

    open fun initData() {}

    /** Sets the views' listeners, after initView. */
    open fun initListener() {}

    override fun loadData() {}

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListener()
        initData()
    }

    /** The hosting LibActivity shows the loading dialog. */
    override fun setLoadingDialog(isLoading: Boolean, message: String) {
        (activity as? LibActivity<*>)?.setLoadingDialog(isLoading, message)
    }
}
