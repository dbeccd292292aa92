/*
 * Gives each activity a data-binding root, inflated in onCreate from the layout that
 * LayoutIdResolver derives from the B type argument and tied to this activity's lifecycle. Two
 * result launchers are registered while the activity is constructed, and each forwards its result
 * to whatever callback the matching setter last stored, so callers set the callback before
 * launching. One ProgressDialog is made on the first loading request, reused for later ones and
 * dismissed in onDestroy.
 */
package com.brareto.architecture.base

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brareto.architecture.LayoutIdResolver

/**
 * Base activity: sets its data-binding layout as content, shows a loading dialog on request, and
 * hands permission and activity results to the callback set before each launch.
 */
abstract class LibActivity<B : ViewDataBinding> : AppCompatActivity(), LoadingView {

    lateinit var binding: B
        private set

    private var permissionCallback: ((Map<String, Boolean>) -> Unit)? = null
    private var activityResultCallback: ((ActivityResult) -> Unit)? = null
    private var loadingDialog: ProgressDialog? = null

    /**
     * Registering during construction meets the library's rule that launchers exist before the
     * activity starts; with no callback set the result is dropped.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionCallback?.invoke(it) }

    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResultCallback?.invoke(it) }

    fun setPermissionCallback(callback: ((Map<String, Boolean>) -> Unit)?) {
        permissionCallback = callback
    }

    fun setActivityResultCallback(callback: ((ActivityResult) -> Unit)?) {
        activityResultCallback = callback
    }

    override fun getLayoutId(): Int = LayoutIdResolver.getLayoutId(resources, packageName, javaClass)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so reading it before this line throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    override fun setLoadingDialog(isLoading: Boolean, message: String) {
        if (isLoading) {
            // Repeated show requests reuse the one dialog and only change its message.
            val dialog = loadingDialog ?: ProgressDialog(this).also { loadingDialog = it }
            dialog.setMessage(message)
            if (!dialog.isShowing) dialog.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    /** Shows or hides the loading dialog as the view model's baseEvents ask (see LibFragment). */
    open fun attachBaseVMEvent(viewModel: BaseViewModel) {
        // A non-empty String shows the dialog with that text and an empty one hides it; a Boolean
        // shows or hides it with the interface's default message; any other value is ignored.
        viewModel.baseEvents.observe(this, EventObserver { value: Any? ->
            if (value is String) setLoadingDialog(value.isNotEmpty(), value)
            else if (value is Boolean) setLoadingDialog(value)
        })
    }

    override fun onDestroy() {
        // The dialog belongs to this activity, so it is dismissed before the activity goes away.
        loadingDialog?.dismiss()
        super.onDestroy()
    }
}
