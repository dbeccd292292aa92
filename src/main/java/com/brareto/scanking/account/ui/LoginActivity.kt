/*
 * Runs the login screen, which offers WeChat, QQ and email sign-in once the user has accepted the
 * protocol preference and, for WeChat and QQ, ticked the agreement checkbox. initView registers
 * the ViewModel observers, builds the agreement sentence with two tappable links, and finally
 * creates the ThirdLogin helper. That helper's callback passes every successful request body to
 * submitLogin, which hands it to LoginViewModel. Results come back through LiveData: loginResult
 * closes the screen, and vipItem opens the pre-subscription page first. onActivityResult forwards
 * activity results to the helper so that SDK login flows can finish.
 */
package com.brareto.scanking.account.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.LoadingView
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.account.LoginCallback
import com.brareto.scanking.account.R
import com.brareto.scanking.account.ThirdLogin
import com.brareto.scanking.account.bean.ReqThirdLoginBody
import com.brareto.scanking.account.databinding.AccountActivityLoginBinding
import com.brareto.scanking.account.vm.LoginViewModel
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.dialog.ProDialog
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.common.provider.pay.NewProductListBean
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ToastUtils

@SuppressLint("CheckResult")
class LoginActivity : BaseActivity<AccountActivityLoginBinding>() {

    /**
     * Stays null until the end of initView, and calls made through ?. on it do nothing while it is
     * null.
     */
    private var thirdLogin: ThirdLogin? = null
    private val mainProvider:MainProvider by ProviderLazy(MainProvider::class.java)
    private val accountProvider:AccountProvider by ProviderLazy(AccountProvider::class.java)
    private val loginViewModel: LoginViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.account_activity_login
    }

    @SuppressLint("DetachAndAttachSameFragment")
    override fun initView() {

        // Any emission closes the screen; the emitted value is not inspected.
        loginViewModel.loginResult.observe(this) { finish() }

        loginViewModel.vipItem.observe(this) { it: NewProductListBean ->
            val bundle = Bundle().apply { putString("from","前置") }
            accountProvider.toInPreSubPage(bundle)
            finish()
        }

        // The pieces must be appended in this order, because the span offsets below are summed
        // from their lengths in the same order.
        val spannableStringBuilder = SpannableStringBuilder()

        val text1 = ResourceUtils.getString(R.string.account_has_read)
        val text2 = "《" + ResourceUtils.getString(R.string.account_user) + "》"
        val text3 = ResourceUtils.getString(R.string.account_and)
        val text4 = "《" + ResourceUtils.getString(R.string.account_pp) + "》"

        spannableStringBuilder.append(text1)
        spannableStringBuilder.append(text2)
        spannableStringBuilder.append(text3)
        spannableStringBuilder.append(text4)

        // One link colour is shared by both agreement spans.
        val color = Color.parseColor("#7392FF")

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val main = mainProvider
                // Looks up the registered AccountProvider, creating and initialising it on first use
                val provider = synchronized(ProviderRegistry) {
                    // A cached instance is used first, so later taps skip creation.
                    var found = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
                    if (found == null) {
                        // If nothing is cached, the registered implementation class is
                        // instantiated reflectively under the registry lock.
                        val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                        if (providerClass != null) {
                            found = try {
                                val instance = providerClass.newInstance() as AccountProvider
                                // The instance is cached before init runs, so a failure in init
                                // still leaves it registered.
                                ProviderRegistry.providers[AccountProvider::class.java] = instance
                                instance.init(AppContextHolder.application.applicationContext)
                                instance
                            } catch (e: InstantiationException) {
                                // Each failure is logged and yields null, which makes the elvis
                                // operator below throw NullPointerException.
                                e.printStackTrace()
                                null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    found
                } ?: throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
                // Opens the user-agreement URL in the web page, with the agreement name as the
                // title.
                main.toWebPage(provider.getUserUrl(),ResourceUtils.getString(R.string.account_user))
            }

        }
        // The link covers text2, including its brackets; for example, if text1 is 6 characters and
        // text2 is 6, the span is [6, 12).
        val userUrlStart = text1.length
        val userUrlEnd = userUrlStart + text2.length
        spannableStringBuilder.setSpan(clickableSpan, userUrlStart, userUrlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Removes the underline that ClickableSpan draws by default.
        spannableStringBuilder.setSpan(NoUnderlineSpan(), userUrlStart, userUrlEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(color), userUrlStart, userUrlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Performs the same provider lookup as the first span but opens the privacy-policy URL.
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val main = mainProvider
                // Looks up the registered AccountProvider, creating and initialising it on first use
                val provider = synchronized(ProviderRegistry) {
                    var found = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
                    if (found == null) {
                        val providerClass = ProviderRegistry.providerClasses[AccountProvider::class.java]
                        if (providerClass != null) {
                            found = try {
                                val instance = providerClass.newInstance() as AccountProvider
                                ProviderRegistry.providers[AccountProvider::class.java] = instance
                                instance.init(AppContextHolder.application.applicationContext)
                                instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    }
                    found
                } ?: throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
                main.toWebPage(provider.getPpUrl(),ResourceUtils.getString(R.string.account_pp))

            }
        }

        // Skips past text3; continuing the example, a 1-character text3 starts this span at 13.
        val ppUrlStart = userUrlEnd + text3.length
        val ppUrlEnd = ppUrlStart + text4.length
        spannableStringBuilder.setSpan(clickableSpan2, ppUrlStart, ppUrlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(NoUnderlineSpan(), ppUrlStart, ppUrlEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(color), ppUrlStart, ppUrlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, taps on the ClickableSpans are not dispatched to their
        // onClick.
        binding.tvAttention.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAttention.text = spannableStringBuilder
        // A transparent highlight keeps a tapped link from showing a coloured press background.
        binding.tvAttention.highlightColor = resources.getColor(android.R.color.transparent, null)

        binding.ivClose.setOnClickListener {
            finish()
        }

        // Until the protocol preference is set, the dialog is shown instead of starting a login.
        binding.rlLoginWechat.onDebouncedClick {
            if (!AppPreferences.protocol) {
                showProDialog()
            } else {
                loginWechat()
            }
        }

        binding.rlLoginQq.onDebouncedClick {
            if (!AppPreferences.protocol) {
                showProDialog()
            } else {
                loginQq()
            }
        }
        binding.tvEmail.onDebouncedClick {
            if (!AppPreferences.protocol) {
                showProDialog()
            } else {
                // Email login does not check the agreement checkbox, unlike WeChat and QQ.
                thirdLogin?.startEmailLogin(this)
            }
        }
        // Created last, so any click handler that runs before this line finds thirdLogin null.
        thirdLogin = ThirdLogin(object : LoginCallback {
            override fun onLoginFailed(code: Int) {
                // Hides the loading dialog that loginQq may have shown.
                this@LoginActivity.setLoadingDialog(false)
                ToastUtils.show(ResourceUtils.getString(R.string.account_load_failed))
            }

            override fun onEmailLogin(body: ReqThirdLoginBody) {
                // Email and third-party logins share the same submission path.
                submitLogin(body)
            }

            override fun onThirdPartyLogin(body: ReqThirdLoginBody) {
                submitLogin(body)
            }
        })
    }

    /**
     * Shows the loading dialog before starting QQ login and hides it again unless loginWithQQ
     * returns exactly true; a null helper counts as failure.
     */
    private fun loginQq() {
        if (binding.cbAlreadyReading.isChecked) {
            this.setLoadingDialog(true)
            if (thirdLogin?.loginWithQQ(this) != true) {
                this.setLoadingDialog(false)
            }
        } else {
            // Shown whenever the agreement checkbox is unticked.
            ToastUtils.show(ResourceUtils.getString(R.string.account_please_read))
        }
    }

    /**
     * Unlike loginQq, this shows no loading dialog and ignores the helper's return value.
     */
    private fun loginWechat() {
        if (binding.cbAlreadyReading.isChecked) {
            thirdLogin?.loginWithWeChat(this)
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.account_please_read))
        }
    }

    /**
     * A new ProDialog is built on each call but added only when no ProDialog is already registered
     * under its class-name tag, so repeated taps do not stack dialogs.
     */
    private fun showProDialog() {
        val dialog = ProDialog()
        val fragment = supportFragmentManager.findFragmentByTag(dialog.javaClass.simpleName)
        if (fragment != null && fragment is ProDialog) {
            fragment as DialogFragment
        } else {
            // Adds the dialog with bottom slide-in and slide-out animations.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(com.brareto.scanking.common.R.anim.common_anim_translate_bottom_in, com.brareto.scanking.common.R.anim.common_anim_translate_bottom_out)
                .add(dialog, dialog.javaClass.simpleName)
                .commit()
        }
    }

    private fun submitLogin(body: ReqThirdLoginBody) {
        // The single place where login bodies reach the ViewModel.
        loginViewModel.thirdLogin(body)
    }

    override fun bindViewModel() {
        attachBaseVMEvent(loginViewModel)
    }

    //不带下划线
    class NoUnderlineSpan :UnderlineSpan(){
        /**
         * Keeps the link colour but turns off the underline.
         */
        override fun updateDrawState(ds: TextPaint ){
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
    /**
     * The helper receives the result after super has handled it, so its login SDK flows can
     * complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        thirdLogin?.onActivityResult(requestCode, resultCode, data)
    }
}
