/*
 * Shows the account deletion screen. initData binds the view model's base events to the activity
 * and sets the title. The confirm button calls the view model's unRegister, while the back and
 * cancel buttons just close the screen.
 */
package com.brareto.scanking.account.ui

import androidx.activity.viewModels
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.account.R
import com.brareto.scanking.account.databinding.AccountActivityDelAccountBinding
import com.brareto.scanking.account.vm.DelAccountViewModel
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.common.ui.titlebar.TitleBarInfo
import com.brareto.utils_standard.util.ResourceUtils

class DelAccountActivity : BaseActivity<AccountActivityDelAccountBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.account_activity_del_account
    }

    private val viewModel: DelAccountViewModel by viewModels()

    override fun initView() {}

    override fun initData() {
        attachBaseVMEvent(viewModel)

        val titleBarInfo = TitleBarInfo(ResourceUtils.getString(R.string.account_delete_account))
        binding.titleBar.info = titleBarInfo

        binding.titleBar.headerButtonLeft.setDebouncedClick{ finish() }
        // Only this button reaches the view model; the other two handlers close the activity
        // without making any request.
        binding.tvDestroy.setDebouncedClick { viewModel.unRegister() }
        binding.tvCancel.setDebouncedClick { finish() }
    }
}
