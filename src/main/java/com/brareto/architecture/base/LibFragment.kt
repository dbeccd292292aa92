/*
 * Base fragment that inflates a data-binding layout resolved from its own class and runs a set
 * order of steps: onCreateView builds the binding, onActivityCreated hooks back handling, calls
 * initView, then calls loadData if allowed, and onResume loads again when nothing has loaded yet
 * or a reload is forced. Loading-dialog events from a BaseViewModel go to the host LibActivity
 * when there is one.
 */
package com.brareto.architecture.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.brareto.architecture.LayoutIdResolver
import com.brareto.architecture.base.AppContextHolder

abstract class LibFragment<B : ViewDataBinding> : Fragment(), LoadingView {

    //视图绑定
    protected lateinit var binding: B
        private set

    private var dataLoaded = false
    private var activityCreated = false

    private val backPressedDispatcher: OnBackPressedDispatcher by lazy {
        requireActivity().onBackPressedDispatcher
    }
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isBackPressOverridden()) {
                return
            }
            // Disabling first lets the dispatcher skip this callback and hand the press on to the
            // activity instead of calling back in here; re-enabling it catches the next press.
            isEnabled = false
            backPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    protected open fun isLoadOnActivityCreated(): Boolean = true

    protected open fun isForceReload(): Boolean = false

    /**
     * 是否拦截返回事件（true：返回事件不再交给 Activity 处理）
     */
    protected open fun isBackPressOverridden(): Boolean = false

    override fun getLayoutId(): Int =
        LayoutIdResolver.getLayoutId(resources, AppContextHolder.application.packageName, javaClass)

    /**
     * 订阅 LiveData 事件
     *
     * @param viewModel ViewModel 实例
     */
    open fun attachBaseVMEvent(viewModel: BaseViewModel) {
        // A non-empty String shows the dialog with that text, true shows it with the default text,
        // false or an empty String hides it, and any other value is ignored.
        viewModel.baseEvents.observe(this, EventObserver { value: Any? ->
            val showLoadingByIView = { view: LoadingView, event: Any? ->
                if (event is String) {
                    if (event.isNotEmpty()) {
                        view.setLoadingDialog(true, event)
                    } else {
                        view.setLoadingDialog(false)
                    }
                } else if (event == true) {
                    view.setLoadingDialog(true)
                } else if (event == false) {
                    view.setLoadingDialog(false)
                }
            }
            val host = activity
            // When the fragment is detached, activity is null and the fragment handles the dialog
            // itself.
            val loadingView: LoadingView = if (host is LibActivity<*>) host else this@LibFragment
            showLoadingByIView(loadingView, value)
        })
    }

    /**
     * 初始化ViewDataBinding
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container is the parent for layout params but is not attached to, because the
        // fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //注册回调
        backPressedDispatcher.addCallback(viewLifecycleOwner , backPressedCallback)
        initView()
        activityCreated = true
        if (isLoadOnActivityCreated()) {
            loadData()
            dataLoaded = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: with isLoadOnActivityCreated false, the first onResume loads; later resumes
        // load only when isForceReload returns true.
        if (!dataLoaded || isForceReload()) {
            loadData()
            dataLoaded = true
        }
    }
}
