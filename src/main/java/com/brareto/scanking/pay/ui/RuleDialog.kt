/*
 * Shows a bottom-sheet subscription dialog for a product passed in the fragment arguments, with an
 * agreement checkbox, a pay button and a tappable agreement line. initView hands the product and
 * its parsed description to RuleViewModel and binds it to the layout. initData wires the clicks,
 * builds the agreement text and collects two view-model flows: a pay result, which is passed to
 * the shared listener before the dialog closes, and a close event. The checkbox and the agreement
 * text both write to agreedLiveData.
 */
package com.brareto.scanking.pay.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.bean.VipDescBean
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.provider.pay.PayResult
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.scanking.pay.R
import com.brareto.scanking.pay.databinding.PayDialogRuleBinding
import com.brareto.scanking.pay.vm.RuleViewModel
import com.brareto.utils_standard.util.ResourceUtils
import kotlinx.coroutines.flow.collect

class RuleDialog : BaseDialog<PayDialogRuleBinding>() {

    /**
     * The listener lives on the companion, so every RuleDialog instance shares it, and setting it
     * again replaces the previous one.
     */
    companion object {
        // Notified with the pay result before the dialog closes
        var resultListener: ((PayResult) -> Unit)? = null
    }

    /**
     * May be null when the argument is absent; later reads use safe calls.
     */
    private val bean: NewProductListBean? by parcelableArg()

    private val viewModel: RuleViewModel by viewModels()

    private val mainProvider: MainProvider by ProviderLazy(MainProvider::class.java)

    override fun getLayoutId(): Int {
        return R.layout.pay_dialog_rule
    }

    override fun initData() {
        // launchWhenResumed suspends collection while the view is not resumed, so the listener and
        // the dismissal only run from a resumed dialog.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.payResultFlow.collect {
                resultListener?.invoke(it)
                dismissAllowingStateLoss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.closeEventFlow.collect {
                dismiss()
            }
        }
        binding.ivClose.setDebouncedClick {
            dismiss()
        }
        binding.cbSub.setOnCheckedChangeListener { compoundButton, b ->
            viewModel.agreedLiveData.value = b
        }
        // Debounced by 1000 ms so a quick double tap starts only one pay() call.
        binding.tvPay.onDebouncedClick(1000L) {
            viewModel.pay()
        }
        bindAgreementText()
    }

    override fun initView() {
        // bindAgreementText reads productListLiveData for the accord text, so this value must be
        // set before initData builds the agreement line.
        viewModel.productListLiveData.value = bean
        // A malformed descJson throws and is caught, leaving vipDesc null rather than failing the
        // dialog.
        viewModel.vipDesc.value = try {
            Gson().fromJson(bean?.descJson, object : TypeToken<VipDescBean>() {}.type)
        } catch (e: Exception) {
            null
        }
        binding.vm = viewModel
    }

    // Keeps the link color but hides the underline
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    override fun getThemeResId(): Int {
        return com.brareto.scanking.common.R.style.MSDialogStyle_bottomSheet
    }

    /**
     * Index 0 is the width, 1 the height and 2 the gravity, giving a full-width, content-height
     * window anchored to the bottom.
     */
    override fun configWindowSize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    fun bindAgreementText() {
        val builder = SpannableStringBuilder()


        var str1 = ResourceUtils.getString(R.string.pay_open_agree)


        var str2 = "\u300a" + ResourceUtils.getString(R.string.pay_renewal) + "\u300b"
        // TextUtils.isEmpty treats a null accord as empty, so a missing product or accord falls
        // back to the pay_tips_desc string; otherwise the accord is prefixed with a comma.
        var str3 = if (TextUtils.isEmpty(viewModel.productListLiveData.value?.accord)) ResourceUtils.getString(R.string.pay_tips_desc) else "," + viewModel.productListLiveData.value?.accord
        var str4 = ResourceUtils.getString(R.string.pay_can_cancel)
        var str5 = "\u300a" + ResourceUtils.getString(R.string.pay_renewal) + "\u300b"
        var str6 = ResourceUtils.getString(R.string.pay_explain)



        builder.append(str1)
        builder.append(str2)
        builder.append("")
        builder.append(str3)
        builder.append(str4)
        builder.append(str5)
        builder.append(str6)

        val len1 = str1.length
        val len2 = str2.length
        val len3 = 0
        val len4 = str3.length
        val len5 = str4.length
        val len6 = str5.length
        val len7 = str6.length

        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mainProvider.toWebPage("http://agreement.example/Renew.html", ResourceUtils.getString(R.string.pay_renewal))
            }
        }

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mainProvider.toWebPage("http://agreement.example/Renew.html", ResourceUtils.getString(R.string.pay_renewal))
            }
        }

        // Tapping the opening phrase only turns agreement on: it acts when the value is exactly
        // false and leaves true or null unchanged.
        val checkboxClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (viewModel.agreedLiveData.value == false) {
                    viewModel.agreedLiveData.value = true
                }
            }
        }

        // Set spans
        builder.setSpan(checkboxClick, 0, len1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), 0, len1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#4c000000")), 0, len1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The first link covers str2. For example, if str1 has 10 chars and str2 has 6, the range
        // is 10 to 16.
        var start = len1
        var end = len1 + len2
        builder.setSpan(clickableSpan1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#4c000000")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // This skips the unstyled str3. Continuing the example, a str3 of 20 chars moves start to
        // 36.
        start = end + len3 + len4

        // This steps over str4 (8 chars gives end 44), and the second link then starts at 44 and
        // covers str5, ending at 50.
        end = start + len5
        start = end
        end = start + len6
        builder.setSpan(clickableSpan2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(NoUnderlineSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#4c000000")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Set movement method to handle clicks
        binding.tvSubTip.movementMethod = LinkMovementMethod.getInstance()

        // Set text
        binding.tvSubTip.text = builder
        // A transparent highlight keeps a tapped link from showing a colored background after the
        // click.
        binding.tvSubTip.setHighlightColor(resources.getColor(android.R.color.transparent, null))
    }

}
