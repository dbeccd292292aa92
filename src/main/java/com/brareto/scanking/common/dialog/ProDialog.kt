/*
 * Non-cancelable agreement dialog that the user must accept or decline. initView builds one text
 * with two clickable, black, non-underlined links to the user agreement and the privacy policy;
 * each link opens a web page through MainProvider, using a URL from AccountProvider. Agreeing
 * stores protocol = true, starts the app and stats providers, then notifies the listener and
 * dismisses. Declining stores false, then only notifies and dismisses. All providers except
 * MainProvider are resolved through findProvider, which creates instances and caches them in
 * ProviderRegistry.
 */
package com.brareto.scanking.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.dpToPx
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.Provider
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.R
import com.brareto.scanking.common.databinding.CommonDialogProBinding
import com.brareto.scanking.common.provider.AppProvider
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.utils_standard.util.ResourceUtils

class ProDialog : BaseDialog<CommonDialogProBinding>() {

    interface ClickListener {
        fun onConfirm()
        fun cancel()
    }

    private var listener: ClickListener? = null

    /**
     * This is resolved only when mainProvider is first read, which happens inside a link tap.
     */
    private val mainProviderDelegate: Lazy<MainProvider> = ProviderLazy(MainProvider::class.java)

    private val mainProvider: MainProvider
        get() = mainProviderDelegate.value


    /**
     * Keeps the link colour but clears the underline that a ClickableSpan would draw. It is set
     * after the clickable span on the same range, and a ForegroundColorSpan added later still
     * turns the text black.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    // 先取已缓存的实例，没有则用注册的实现类创建、缓存并初始化
    private inline fun <reified T : Provider> findProvider(): T? {
        // Locking on ProviderRegistry makes lookup, creation and caching one step, so concurrent
        // callers cannot build two instances of the same provider. Creation needs a no-argument
        // constructor; any exception is printed and yields null instead of propagating.
        synchronized(ProviderRegistry) {
            var provider = ProviderRegistry.providers[T::class.java] as? T
            if (provider == null) {
                val implClass = ProviderRegistry.providerClasses[T::class.java]
                if (implClass != null) {
                    provider = try {
                        val instance = implClass.newInstance() as T
                        ProviderRegistry.providers[T::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        instance
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            return provider
        }
    }

    /**
     * Uses the same lookup as findProvider, but a missing or failed provider throws
     * NullPointerException naming the type.
     */
    private inline fun <reified T : Provider> requireProvider(): T {
        return findProvider<T>()
            ?: throw NullPointerException("not found provider impl : " + T::class.java.simpleName + " , please check @Provider")
    }

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_pro
    }

    override fun initData() {
        binding.tvAgree.setDebouncedClick {
            // Order matters here. The agreement flag is saved before the providers start, and if
            // any requireProvider call throws, the listener is not called and the dialog stays
            // open. The StatsProvider fetched for getOaid is the instance the line above just
            // cached.
            AppPreferences.protocol = true
            requireProvider<AppProvider>().onAppStart()
            requireProvider<StatsProvider>().init(
                AppContextHolder.application
            )
            findProvider<StatsProvider>()?.getOaid(
                AppContextHolder.application
            )
            listener?.onConfirm()
            dismiss()
        }
        binding.tvDisagree.setDebouncedClick {
            AppPreferences.protocol = false
            listener?.cancel()
            dismiss()
        }
    }

    override fun initView() {
        // Span offsets come from the lengths of the appended pieces. For example, with a 4-char
        // welcome, a 6-char user title (brackets included) and a 1-char connector, the user link
        // covers 4 to 10 and the privacy link starts at 11.
        val spannableString = SpannableStringBuilder()
        //欢迎使用
        val welcome: String = ResourceUtils.getString(R.string.common_welcome)
        //"用户协议"
        val user: String = "《" + ResourceUtils.getString(R.string.common_user) + "》"
        //和
        val and: String = ResourceUtils.getString(R.string.common_and)
        //"隐私协议"
        val pp: String = "《" + ResourceUtils.getString(R.string.common_pp) + "》"
        val click: String = ResourceUtils.getString(R.string.common_click_agree)
        spannableString.append(welcome)
        spannableString.append(user)
        spannableString.append(and)
        spannableString.append(pp)
        spannableString.append(click)
        //"用户协议"可点击
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mainProvider.toWebPage(
                    requireProvider<AccountProvider>().getUserUrl(),
                    ResourceUtils.getString(R.string.common_user)
                )
            }
        }, welcome.length, welcome.length + user.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            NoUnderlineSpan(), welcome.length, welcome.length + user.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#000000")),
            welcome.length,
            welcome.length + user.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //"隐私协议"可点击
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mainProvider.toWebPage(
                    requireProvider<AccountProvider>().getPpUrl(),
                    context?.resources?.getString(R.string.common_pp) ?: "隐私协议"
                )
            }
        },
            (welcome.length + user.length + and.length)
                , (welcome.length + user.length + and.length + pp.length)
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            NoUnderlineSpan(),
            (welcome.length + user.length + and.length),
            (welcome.length + user.length + and.length + pp.length),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#000000")),
            (welcome.length + user.length + and.length),
            (welcome.length + user.length + and.length + pp.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDesc.text = spannableString
        //使点击后没有背景颜色
        binding.tvDesc.highlightColor =
            resources.getColor(android.R.color.transparent, null)
    }

    override fun configWindowSize(size: IntArray) {
        super.configWindowSize(size)
        // Runs after the base implementation, so these values replace its entries: 283 dp and 400
        // dp converted to pixels, and centered gravity.
        size[0] = dpToPx(283)
        size[1] = dpToPx(400)
        size[2] = Gravity.CENTER
    }

    fun setClickListener(click: ClickListener) {
        this.listener = click
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The flag is kept on the fragment and applied to the dialog, so back presses and outside
        // taps cannot close it; the user must choose a button.
        this.isCancelable = false
        return dialog
    }

}
