package com.brareto.scanking.common.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibActivity

/**
 * The app's activities: after the layout is set it runs initParams, initView, bindViewModel,
 * initData and loadData, in that order.
 */
abstract class BaseActivity<B : ViewDataBinding> : LibActivity<B>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams()
        initView()
        bindViewModel()
        initData()
        loadData()
    }

    /** Reads the intent's arguments. */
    open fun initParams() {}

    override fun initView() {}

    /** Attaches the screen's view models (attachBaseVMEvent). */
    open fun bindViewModel() {}

    open fun initData() {}

    override fun loadData() {}

    /** Also closes this screen on the view model's finish event. */
    override fun attachBaseVMEvent(viewModel: com.brareto.architecture.base.BaseViewModel) {
        super.attachBaseVMEvent(viewModel)
        (viewModel as? BaseViewModel)?.finishEvent()?.observe(this) { finish() }
    }

    /** True keeps the back press from closing the screen. */
    open fun interceptBackPressed(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!interceptBackPressed()) super.onBackPressed()
    }
}
