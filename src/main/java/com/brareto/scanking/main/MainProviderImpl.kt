/*
 * Implements MainProvider navigation by starting activities from whichever activity is on top of
 * ActivityStack. When the stack has no top activity, each call returns without doing anything.
 */
package com.brareto.scanking.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brareto.architecture.extens.startActivityForResult
import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.common.provider.main.MainProvider
import com.brareto.scanking.main.ui.aty.MainActivity
import com.brareto.scanking.main.ui.aty.WebActivity

class MainProviderImpl : MainProvider {
    override fun init(context: Context) {
        super.init(context)
    }

    override fun toMainPage(needOpenPreSub: Boolean) {
        val topActivity = ActivityStack.getTopActivity() ?: return
        val intentMain = Intent(topActivity, MainActivity::class.java)
        // MainActivity receives the flag under the extra key needOpenPreSub.
        intentMain.putExtra("needOpenPreSub", needOpenPreSub)
        topActivity.startActivity(intentMain)
    }

    override fun toWebPage(url: String, title: String) {
        // The url and title reach WebActivity as bundle extras under those key names.
        val webBundle = Bundle().apply {
            putString("url", url)
            putString("title", title)
        }
        val topActivity = ActivityStack.getTopActivity() ?: return
        topActivity.startActivityForResult(WebActivity::class.java, webBundle)
    }
}
