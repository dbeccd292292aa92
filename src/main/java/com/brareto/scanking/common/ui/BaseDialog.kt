package com.brareto.scanking.common.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.brareto.architecture.base.BaseViewModel
import com.brareto.architecture.base.LibActivity
import com.brareto.scanking.common.R

/**
 * The app's dialogs: a data-binding layout in a window of the theme getThemeResId, sized by
 * configWindowSize; initView then initData run once the view exists.
 */
abstract class BaseDialog<B : ViewDataBinding> : DialogFragment() {

    lateinit var binding: B
        private set

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    open fun getThemeResId(): Int = R.style.MSDialogStyle

    /** size[0] width, size[1] height, size[2] gravity of the window; by default 80% wide, centred. */
    open fun configWindowSize(size: IntArray) {
        size[0] = resources.displayMetrics.widthPixels * 4 / 5
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.CENTER
    }

    /** The host activity shows the loading dialog that viewModel's baseEvents ask for. */
    fun attachBaseVMEvent(viewModel: BaseViewModel) {
        (activity as? LibActivity<*>)?.attachBaseVMEvent(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getThemeResId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        val size = IntArray(3)
        configWindowSize(size)
        dialog?.window?.apply {
            setLayout(size[0], size[1])
            setGravity(size[2])
        }
    }
}
