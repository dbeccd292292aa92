/*
 * Shows the user's account page. It binds a MineViewModel to the layout, redraws the VIP text and
 * button whenever the model's userInfo changes, and gives each row a debounced click that opens
 * login, VIP, web, station or delete-account pages, or copies the ID. Most actions first check the
 * stored access token and send users without one to the login page. loadData reloads user info,
 * fills the ID and the login/logout label, and asks for the message count only when a token
 * exists. Providers are reached either through ProviderLazy fields or through two helpers that
 * fetch or create them in ProviderRegistry under a lock.
 */
package com.brareto.scanking.mine.ui.frag

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.extens.setHeightToStatusBar
import com.brareto.architecture.extens.startActivityFromFragment
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.provider.AppProvider
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.account.UserInfo
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.common.ui.BaseBindingFragment
import com.brareto.scanking.mine.R
import com.brareto.scanking.mine.databinding.MineFragmentMineBinding
import com.brareto.scanking.mine.ui.aty.StationActivity
import com.brareto.scanking.mine.vm.MineViewModel
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ToastUtils

/**
 * 个人中心页面
 */
public class MineFragment : BaseBindingFragment<MineFragmentMineBinding>() {

    /**
     * 主包服务提供者
     */
    private val mainProvider by ProviderLazy(MainProvider::class.java)

    /**
     * 数据
     */
    private val viewModel: MineViewModel by viewModels()

    /**
     * App动态服务
     */
    private val appProvider by ProviderLazy(AppProvider::class.java)

    /**
     * 账户服务
     */
    private val accountProvider by ProviderLazy(AccountProvider::class.java)

    /**
     * 初始化View控件 及 基本监听
     */
    override fun initView() {
        binding.vStatusBar.setHeightToStatusBar()

        attachBaseVMEvent(viewModel)

        // 设置 ViewModel 到 Binding
        binding.vm = viewModel

        // 而除了刷新操作之外的数据提供，我们通过监听机制实现
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            // 同步更新vip状态相关信息
            updateVipInfo(userInfo)
        }

        // This row gets MainProvider through the registry helper instead of the lazy field, and
        // opens the feedback URL with an empty title without checking login, unlike clFeedback
        // below.
        binding.layoutFeedback.onDebouncedClick {
            val provider = lookupMainProvider()
            val feedBack = accountProvider.getFeedBack()

            provider.toWebPage(feedBack, "")
        }

        binding.layoutStation.onDebouncedClick {
            startActivityFromFragment(StationActivity::class.java)
        }

        binding.btnJoinVip.onDebouncedClick {
            // A null or empty token counts as logged out and opens login with no bundle.
            if (AppPreferences.getAccessToken().isNullOrEmpty()) {
                accountProvider.toLoginPage(null)
            } else {
                // The VIP page receives a bundle whose "from" key names this page.
                val bundle = Bundle()
                bundle.putString("from", "个人中心")
                accountProvider.toVipPage(bundle)
            }
        }

        binding.ivCopy.onDebouncedClick {
            // The token is read from the stored login info here, and a missing info or user falls
            // back to "", which also counts as logged out.
            val accessToken = AppPreferences.getUserLoginInfo()?.user?.accessToken ?: ""
            if (TextUtils.isEmpty(accessToken)) {
                accountProvider.toLoginPage(null)
            } else {
                val clipboard = AppContextHolder.application
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever tvId currently shows, which loadData fills from the view model.
                val clip = ClipData.newPlainText("Label", binding.tvId.text)
                clipboard.setPrimaryClip(clip)

                ToastUtils.show(ResourceUtils.getString(R.string.mine_id_copy))
            }
        }

        binding.clUser.onDebouncedClick {
            // The URL comes from AccountProvider via the registry helper, while the page is opened
            // through the lazy mainProvider field.
            val userUrl = lookupAccountProvider().getUserUrl()
            val title = ResourceUtils.getString(R.string.mine_user)
            mainProvider.toWebPage(userUrl, title)
        }

        binding.clPp.onDebouncedClick {
            val ppUrl = lookupAccountProvider().getPpUrl()
            val title = ResourceUtils.getString(R.string.mine_pp)
            mainProvider.toWebPage(ppUrl, title)
        }

        binding.clFeedback.onDebouncedClick {
            if (AppPreferences.getAccessToken().isNullOrEmpty()) {
                accountProvider.toLoginPage(null)
            } else {
                val feedBack = lookupAccountProvider().getFeedBack()
                mainProvider.toWebPage(feedBack, "")
            }
        }

        binding.clLoginout.onDebouncedClick {
            // When logged in, logout runs first, then loadData refreshes the ID and label, then
            // login opens; both branches end on the login page.
            if (AppPreferences.getAccessToken().isNullOrEmpty().not()) {
                viewModel.logout()
                loadData()
                accountProvider.toLoginPage(null)
            } else {
                accountProvider.toLoginPage(null)
            }
        }

        binding.clDeleteAccount.onDebouncedClick {
            if (AppPreferences.getAccessToken().isNullOrEmpty()) {
                accountProvider.toLoginPage(null)
            } else {
                accountProvider.toDelAccountPage(null)
            }
        }

        binding.tvVersion.text = appProvider.getAppVersion()
    }

    /**
     * 从注册表中获取 MainProvider，未缓存时创建并初始化
     */
    private fun lookupMainProvider(): MainProvider {
        // Locking on ProviderRegistry makes the check-then-create one step, so two callers cannot
        // each build and store an instance.
        val provider: MainProvider? = synchronized(ProviderRegistry) {
            var found = ProviderRegistry.providers[MainProvider::class.java] as? MainProvider
            if (found == null) {
                val clazz = ProviderRegistry.providerClasses[MainProvider::class.java]
                if (clazz != null) {
                    var created: MainProvider? = null
                    try {
                        val instance = clazz.newInstance() as MainProvider
                        // The instance is stored before init runs, so if init throws it stays
                        // cached while this call still returns null and throws below.
                        ProviderRegistry.providers[MainProvider::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        created = instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Stays null when no instance was created or init failed.
                    found = created
                }
            }
            found
        }
        // Throws when no implementation class is registered or creating it failed, naming the
        // missing provider.
        return provider ?: throw NullPointerException(
            "not found provider impl : " + MainProvider::class.java.simpleName + " , please check @Provider"
        )
    }

    /**
     * 从注册表中获取 AccountProvider，未缓存时创建并初始化
     */
    private fun lookupAccountProvider(): AccountProvider {
        // Same flow as lookupMainProvider, for AccountProvider.
        val provider: AccountProvider? = synchronized(ProviderRegistry) {
            var found = ProviderRegistry.providers[AccountProvider::class.java] as? AccountProvider
            if (found == null) {
                val clazz = ProviderRegistry.providerClasses[AccountProvider::class.java]
                if (clazz != null) {
                    var created: AccountProvider? = null
                    try {
                        val instance = clazz.newInstance() as AccountProvider
                        ProviderRegistry.providers[AccountProvider::class.java] = instance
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
        return provider ?: throw NullPointerException(
            "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
        )
    }

    /**
     * 根据用户信息，动态变更vip显示内容
     * @param info [UserInfo]
     */
    private fun updateVipInfo(info: UserInfo?) {
        // A null status (no info or no vip) or "0" shows the join hint, "1" shows the expiry, and
        // any other value falls back to the join hint.
        when (info?.vip?.status) {
            null, "0" -> {
                binding.tvVipContent.text = ResourceUtils.getString(R.string.mine_JoinVipHintText)
                binding.btnJoinVip.text = ResourceUtils.getString(R.string.mine_JoinVipBtn)
            }

            "1" -> {
                // The expiry text is formatted from endUnix as a Long, which is null when missing.
                binding.tvVipContent.text = viewModel.formatExpireTime(info?.vip?.endUnix?.toLong())

                // endUnix is compared with System.currentTimeMillis, so it is taken as
                // milliseconds; a missing value becomes 0 and counts as expired, e.g. endUnix 1000
                // is always in the past and shows the join button, while a future time shows
                // renewal.
                val endUnix = (info?.vip?.endUnix?.toLong() ?: 0L)
                val btnTxt = if (endUnix <= System.currentTimeMillis()) {
                    // 过期
                    ResourceUtils.getString(R.string.mine_JoinVipBtn)
                } else {
                    // 未过期
                    ResourceUtils.getString(R.string.mine_RenewalVipBtn)
                }
                binding.btnJoinVip.text = btnTxt
            }

            else -> {
                binding.tvVipContent.text = ResourceUtils.getString(R.string.mine_JoinVipHintText)
                binding.btnJoinVip.text = ResourceUtils.getString(R.string.mine_JoinVipBtn)
            }
        }
    }

    /**
     * 刷新用户信息
     */
    override fun loadData() {
        // Refreshes the user info that the observer in initView turns into VIP text.
        viewModel.reloadUserInfo()

        val user = AppPreferences.getUserLoginInfo()?.user
        // Message count is requested only when the stored user has a non-empty token.
        if (user?.accessToken.isNullOrEmpty().not()) {
            viewModel.requestMsgCount()
        }

        // Reads the value userInfo holds at this moment; a null user or id leaves the ID text
        // empty.
        binding.tvId.text = viewModel.userInfo.value?.user?.id

        // The label follows AppPreferences.isLoggedIn, while the click handlers check the token
        // directly.
        binding.tvLoginOut.text = if(AppPreferences.isLoggedIn()){
            getString(R.string.mine_login_out)
        }else{
            getString(R.string.mine_login_in)
        }
    }

    override fun isForceReload(): Boolean = true

}
