/*
 * Shows the subscription loaded by SubManagerViewModel and lets the user cancel it. initView wires
 * the binding, clicks and the statusState observer, and initData then starts loading the
 * subscription.
 */
package com.brareto.scanking.account.ui

import androidx.activity.viewModels
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.account.R
import com.brareto.scanking.account.databinding.AccountActivitySubManagerBinding
import com.brareto.scanking.account.vm.SubManagerViewModel
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ToastUtils

/**
 * 订阅管理页
 */
class SubManagerActivity : BaseActivity<AccountActivitySubManagerBinding>() {

    private val viewModel: SubManagerViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.account_activity_sub_manager
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.setVm(viewModel)
        binding.ivClose.setDebouncedClick { finish() }
        binding.tvButton.setDebouncedClick {
            // A null subBeanState leaves nothing to cancel, so the button just closes the page.
            if (viewModel.subBeanState.value == null) finish() else viewModel.cancelSub()
        }
        // Any statusState emission counts as a successful cancellation. The emitted value is not
        // inspected.
        viewModel.statusState.observe(this) {
            ToastUtils.show(ResourceUtils.getString(R.string.account_sub_cancel_success))
            finish()
        }
    }

    override fun initData() {
        viewModel.getSubBean()
    }
}
