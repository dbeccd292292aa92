/*
 * Bottom-sheet dialog offering auto-renewal of the product passed as the "bean" argument. initView
 * hands the product and its parsed description to RenewViewModel and binds it, and initData
 * collects the model's result, close and remind flows and wires the two buttons. A remind event
 * opens RuleDialog with the same product. A pay result from either dialog reaches the companion's
 * callback, after which this dialog is dismissed.
 */
package com.brareto.scanking.pay.ui

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.common.bean.VipDescBean
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.provider.pay.PayResult
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.scanking.pay.R
import com.brareto.scanking.pay.databinding.PayDialogRenewBinding
import com.brareto.scanking.pay.vm.RenewViewModel
import kotlinx.coroutines.flow.collect

/**
 * The auto-renew offer of one product (argument "bean"): pay opens the rule dialog when the
 * product asks to remind, else pays through Alipay. The pay result goes to the callback that
 * PayProvider.showRenewDialog set, and the dialog closes.
 */
class RenewDialog : BaseDialog<PayDialogRenewBinding>() {

    companion object {
        /**
         * Stored in the companion, so it outlives any one dialog and holds the last function set;
         * a result that arrives while it is null is dropped.
         */
        private var callback: ((PayResult) -> Unit)? = null

        fun setCallback(callback: (PayResult) -> Unit) {
            this.callback = callback
        }
    }

    private val bean: NewProductListBean? by parcelableArg()

    private val viewModel: RenewViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.pay_dialog_renew
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        viewModel.productListLiveData.value = bean
        // A missing or malformed descJson leaves vipDesc null instead of failing the dialog.
        viewModel.vipDesc.value = try {
            Gson().fromJson(bean?.descJson, VipDescBean::class.java)
        } catch (e: Exception) {
            null
        }
        // The model is bound after its LiveData values are filled, so the first binding pass
        // already sees the product.
        binding.vm = viewModel
    }

    override fun initData() {
        // Each collector is suspended while the view is below resumed and is cancelled with the
        // view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.payResultFlow.collect {
                onResult(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.closeEventFlow.collect {
                dismiss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.remindFlow.collect {
                showRuleDialog()
            }
        }
        binding.ivClose.setDebouncedClick {
            dismiss()
        }
        // The 1000 ms debounce keeps repeated taps within a second from calling pay again.
        binding.tvPay.onDebouncedClick(1000L) {
            viewModel.pay()
        }
    }

    private fun onResult(result: PayResult) {
        callback?.invoke(result)
        // Allowing state loss lets the dialog close even if a result arrives after its state was
        // saved.
        dismissAllowingStateLoss()
    }

    // The rule dialog asks for the agreement before it pays; its result is this dialog's result
    private fun showRuleDialog() {
        // Routing RuleDialog's static listener to onResult makes its result close this dialog as
        // well.
        RuleDialog.resultListener = { onResult(it) }
        val dialog = RuleDialog()
        dialog.arguments = Bundle().apply { putParcelable("bean", bean) }
        dialog.show(parentFragmentManager, RuleDialog::class.java.simpleName)
    }

    override fun getThemeResId(): Int {
        return com.brareto.scanking.common.R.style.MSDialogStyle_bottomSheet
    }

    override fun configWindowSize(size: IntArray) {
        // The array holds width, height and gravity: full width, its own height, at the bottom of
        // the screen.
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }
}
