/*
 * Collects an email and password, checks them locally, and hands them back to the calling screen
 * as a RESULT_OK intent instead of signing in itself. initView builds an agreement line with two
 * tappable titles. Each title opens a web page through mainProvider, using a URL from an
 * AccountProvider that is looked up only when the title is tapped. initData wires the title bar
 * and the login button. A login goes ahead only while the agreement checkbox is ticked and every
 * field check passes.
 */
package com.brareto.scanking.account.ui

import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.R
import com.brareto.scanking.account.databinding.AccountActivityEmailLoginBinding
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.common.ui.titlebar.TitleBarInfo
import com.brareto.utils_standard.util.RegexUtils
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ToastUtils

class EmailLoginActivity : BaseActivity<AccountActivityEmailLoginBinding>() {

    /**
     * Resolved through ProviderLazy; in this class it is used only by the two agreement click
     * handlers.
     */
    private val mainProvider by ProviderLazy(MainProvider::class.java)

    // Looks up the registered AccountProvider, creating and initialising it on first use
    private fun requireAccountProvider(): AccountProvider {
        val registry = ProviderRegistry
        // Locking the registry means the lookup, creation and registration run as one step, so
        // callers inside this block cannot create a second instance.
        val accountProvider = synchronized(registry) {
            var found = registry.providers[AccountProvider::class.java] as? AccountProvider
            if (found == null) {
                val providerClass = registry.providerClasses[AccountProvider::class.java]
                if (providerClass != null) {
                    var created: AccountProvider? = null
                    try {
                        val instance = providerClass.newInstance() as AccountProvider
                        // The instance is put into the map before init runs. If init throws,
                        // created stays null for this call.
                        registry.providers[AccountProvider::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        created = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    found = created
                }
            }
            found
        }
        // A null here means the registry had no instance and no class for AccountProvider, or
        // creating one failed.
        return accountProvider ?: throw NullPointerException(
            "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
        )
    }

    /**
     * Builds prefix + 《user》 + connector + 《privacy》 and sets the span offsets from the running
     * lengths of these pieces.
     */
    private fun setupAgreementText() {
        val textPre =
            ResourceUtils.getString(R.string.account_has_read)
        val textUser =
            "《" + ResourceUtils.getString(R.string.account_user) + "》"
        val textAnd =
            ResourceUtils.getString(R.string.account_and)
        val textPP =
            "《" + ResourceUtils.getString(R.string.account_pp) + "》"
        val builder = SpannableStringBuilder()
        builder.append(textPre)
        builder.append(textUser)
        builder.append(textAnd)
        builder.append(textPP)
        // The span offsets use these lengths, so the pieces must be appended in this order. For
        // example, a 5-char prefix and a 6-char user title give the user span [5, 11). With a
        // 1-char connector and a 6-char privacy title, the privacy span is [12, 18).
        val lengthPre = textPre.length
        val lengthUser = textUser.length
        val lengthAnd = textAnd.length
        val lengthPp = textPP.length

        // 设置用户服务条款的点击事件和样式
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The provider is resolved at tap time, so a missing provider throws on the tap
                // rather than when the screen opens.
                mainProvider.toWebPage(
                    requireAccountProvider().getUserUrl(),
                    ResourceUtils.getString(R.string.account_user)
                )
            }
        }, lengthPre, lengthPre + lengthUser, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Covers the same range as the click span, so styling and tapping line up.
        builder.setSpan(LoginActivity.NoUnderlineSpan(), lengthPre, lengthPre + lengthUser, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#7392FF")),
            lengthPre,
            lengthPre + lengthUser,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置隐私条款的点击事件和样式
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mainProvider.toWebPage(
                        requireAccountProvider().getPpUrl(),
                        ResourceUtils.getString(R.string.account_pp)
                    )
                }
            },
            lengthPre + lengthUser + lengthAnd,
            lengthPre + lengthUser + lengthAnd + lengthPp,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            LoginActivity.NoUnderlineSpan(),
            lengthPre + lengthUser + lengthAnd,
            lengthPre + lengthUser + lengthAnd + lengthPp,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#7392FF")),
            lengthPre + lengthUser + lengthAnd,
            lengthPre + lengthUser + lengthAnd + lengthPp,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置文本视图
        binding.tvAttention.setMovementMethod(LinkMovementMethod.getInstance())
        // The ClickableSpans only receive taps because LinkMovementMethod was set above. The
        // transparent highlight stops a tapped title from showing a selection background.
        binding.tvAttention.text = builder
        binding.tvAttention.setHighlightColor(resources.getColor(android.R.color.transparent, null))
    }

    override fun getLayoutId(): Int {
        return R.layout.account_activity_email_login
    }

    override fun initView() {
        setupAgreementText()
    }

    override fun initData() {
        binding.titleBar.setInfo(TitleBarInfo("邮箱登录"))
        binding.titleBar.headerButtonLeft.setDebouncedClick {
            finish()
        }
        // Unlike the back button, this listener is not debounced.
        binding.tvLogin.setOnClickListener { view -> onLoginClick(view) }
    }

    private fun onLoginClick(view: View) {
        // While the agreement box is unticked, no field checks run and only a reminder toast is
        // shown.
        if (binding.cbAlreadyReading.isChecked) {
            val email = binding.etEmail.text.toString()
            val password = binding.etPassword.text.toString()
            if(TextUtils.isEmpty(email)) {
                ToastUtils.show(ResourceUtils.getString(R.string.account_email_not_null))
                return
            }
            if(!RegexUtils.isEmail(email)) {
                ToastUtils.show(ResourceUtils.getString(R.string.account_email_error))
                return
            }
            if(TextUtils.isEmpty(password)) {
                ToastUtils.show(ResourceUtils.getString(R.string.account_password_not_null))
                return
            }
            if(password.length < 6) {
                ToastUtils.show(ResourceUtils.getString(R.string.account_password_6))
                return
            }
            // The caller reads the credentials from the "email" and "password" extras. No login
            // request is made from this screen.
            val intent = Intent().apply {
                putExtra("email", email)
                putExtra("password", password)
            }
            // The result must be set before finish() so that it reaches the activity that launched
            // this one.
            setResult(RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.account_please_read))
        }
    }

}
