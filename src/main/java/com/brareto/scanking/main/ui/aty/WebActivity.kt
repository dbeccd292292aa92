/*
 * Shows a web page, whose address arrives in the launching intent's "url" extra, inside a WebView
 * with zoom, JavaScript, DOM storage and file access turned on. initData loads whatever url holds,
 * so it relies on initParams having read the extra first. Links stay inside the view, except chat
 * attachments and .apk links, which go to an external app. When a page asks for a file, the chrome
 * client stores the page's callback, requests storage permission and opens a system chooser.
 * onActivityResult then turns the picked content into a file Uri, hands it back and clears every
 * stored callback.
 */
package com.brareto.scanking.main.ui.aty

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.permission.PermissionData
import com.brareto.scanking.common.provider.permission.PermissionProvider
import com.brareto.scanking.common.provider.permission.PermissionResult
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.main.R
import com.brareto.scanking.main.databinding.MainActivityWebBinding
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ResourceUtils
import java.io.File

class WebActivity : BaseActivity<MainActivityWebBinding>() {

    /**
     * Callbacks waiting for a file-chooser result; whichever are set receive null or the chosen
     * Uri when a request ends, and clearCallbacks then drops them.
     */
    private var uploadCallbackRaw: ValueCallback<Any?>? = null
    private var uploadCallbackAlt: ValueCallback<Any?>? = null
    private var uriCallback: ValueCallback<Uri>? = null
    private var uriArrayCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Address to show: filled from the intent, extended with chat parameters in initData, and
     * replaced by each link followed inside the view.
     */
    private var url: String = ""
    /**
     * Request code that ties onActivityResult back to the chooser started from onShowFileChooser.
     */
    private val fileChooserRequestCode = 10000
    private val permissionProviderLazy = ProviderLazy(PermissionProvider::class.java)

    /**
     * The provider is read through ProviderLazy's value each time this property is accessed.
     */
    private val requirePermissionProvider: PermissionProvider
        get() {
            return permissionProviderLazy.value
        }

    /**
     * Drops all stored callbacks so a request that has already been answered cannot be answered a
     * second time.
     */
    private fun clearCallbacks() {
        uploadCallbackRaw = null
        uploadCallbackAlt = null
        uriCallback = null
        uriArrayCallback = null
    }

    override fun getLayoutId(): Int = R.layout.main_activity_web
    /**
     * Configures the WebView, installs its clients and then loads url; the chrome client is set
     * before loading so the page's file inputs reach onShowFileChooser.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        binding.ivBack.setOnClickListener { finish() }
        binding.webView.settings.setBuiltInZoomControls(true)
        binding.webView.settings.setDefaultFontSize(16)
        binding.webView.settings.setDisplayZoomControls(false)
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.setLoadWithOverviewMode(true)
        binding.webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        binding.webView.settings.setDefaultTextEncodingName("UTF-8")
        binding.webView.settings.setJavaScriptEnabled(true)
        binding.webView.settings.setBlockNetworkImage(false)
        // Compatibility mode lets an https page load some http content, such as images, instead of
        // blocking all of it.
        binding.webView.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        binding.webView.settings.setDomStorageEnabled(true)
        binding.webView.settings.setAllowContentAccess(true)
        binding.webView.settings.setAllowFileAccess(true)
        binding.webView.settings.setUseWideViewPort(true)
        binding.webView.webChromeClient = object : android.webkit.WebChromeClient() {
            @SuppressLint("NewApi")
            override fun onShowFileChooser(
                webView: android.webkit.WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
            ): Boolean {
                // A new request first answers any still-pending callback with null, so an earlier
                // request is closed before its callback is replaced.
                uploadCallbackRaw?.onReceiveValue(null)
                uploadCallbackAlt?.onReceiveValue(null)
                uriCallback?.onReceiveValue(null)
                uriArrayCallback?.onReceiveValue(null)
                uriArrayCallback = filePathCallback
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                val acceptTypes = fileChooserParams?.acceptTypes
                if (acceptTypes != null && acceptTypes.isNotEmpty() && "" != acceptTypes[0]) {
                    i.type = acceptTypes[0]
                } else {
                    i.type = "*/*"
                }
                // Storage permission is required before opening the system file chooser
                requirePermissionProvider.requestPermission(
                    PermissionData(
                        title = ResourceUtils.getString(R.string.main_save_permission),
                        deniedContent = ResourceUtils.getString(R.string.main_allow_save_permission),
                        permissions = arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                ) {
                    // If permission is granted, the chooser opens and its reply arrives in
                    // onActivityResult; if it is denied, the page gets null at once so its file
                    // input is not left waiting.
                    if (it == PermissionResult.onSuccess()){
                        startActivityForResult(Intent.createChooser(i, "File Chooser"), fileChooserRequestCode)
                    } else {
                        uriArrayCallback?.onReceiveValue(null)
                        clearCallbacks()
                    }
                }
                // Returning true tells the WebView that this client took the request and will
                // answer filePathCallback.
                return true
            }
        }
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The loading dialog is shown on page start and hidden on finish, so it reappears
                // for each navigation inside the view.
                this@WebActivity.setLoadingDialog(false)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@WebActivity.setLoadingDialog(true)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Attachments from the support chat and APK downloads are handed to an external app
                if (url.startsWith("https://fs-im-kefu.7moor-fs1.com") && url.contains("?attname=")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    startActivity(intent)
                } else if (url.endsWith(".apk")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    startActivity(intent)
                } else {
                    // Any other link loads in this same view, and url keeps the latest one.
                    this@WebActivity.url = url
                    view.loadUrl(url)
                }
                // Every branch has handled the link itself, so true stops the WebView from loading
                // it again.
                return true
            }
        })
        // Caching is off, so every load goes to the network.
        binding.webView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        // The support chat page receives the user's nickname and id as extra parameters
        if (this.url.startsWith("https://webchat.7moor.com")) {
            // The parameters are appended with &, so the address must already carry a query
            // string; for a user named Ann with id 42 this adds a nickName of Ann_42 and
            // clientId=42.
            this.url = "${this.url}&otherParams={\"nickName\":\"${UserInfoPreferences.getUserInfo()?.user?.name.orEmpty()}_${AppPreferences.getUserId()}\"}&clientId=${AppPreferences.getUserId()}"
        }
        binding.webView.loadUrl(this.url)
    }

    override fun initParams() {
        this.url = intent.extras?.getString("url").orEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            // A cancelled chooser (resultCode other than RESULT_OK) and missing data both count as
            // no result.
            val result = if (data == null || resultCode != RESULT_OK) null else data.data
            if (result == null) {
                uploadCallbackRaw?.onReceiveValue(null)
                uploadCallbackAlt?.onReceiveValue(null)
                uriCallback?.onReceiveValue(null)
                uriArrayCallback?.onReceiveValue(null)
                clearCallbacks()
                return
            }
            // The content Uri is resolved to a filesystem path; if that fails, the page gets null
            // just as it would for a cancel.
            val imagePath = FileUtils.getPath(this, result)
            if (TextUtils.isEmpty(imagePath)) {
                uploadCallbackRaw?.onReceiveValue(null)
                uploadCallbackAlt?.onReceiveValue(null)
                uriCallback?.onReceiveValue(null)
                uriArrayCallback?.onReceiveValue(null)
                clearCallbacks()
                return
            }
            val uri = Uri.fromFile(File(imagePath))
            // From API 21 the WebView supplies the array callback, so the single Uri is wrapped in
            // a one-element array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uriArrayCallback?.onReceiveValue(arrayOf(uri))
            } else {
                uriCallback?.onReceiveValue(uri)
            }
            clearCallbacks()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed along with the activity so its resources are released.
        binding.webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the WebView's history first and closes the activity only when there
        // is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
