/*
 * Waits for the view model's config callback, then forwards the user to MainActivity with
 * needOpenPreSub set to true. If the protocol has not been accepted, it first shows ProDialog, and
 * both of its buttons forward at once. Otherwise the forward is delayed. The forward goes through
 * SplashHandler, which starts MainActivity with no transition animation and finishes the splash
 * screen.
 */
package com.brareto.scanking.main.ui.aty

import android.app.Activity
import android.content.Intent
import android.os.Message
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.ActivityHandler
import com.brareto.scanking.common.dialog.ProDialog
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.main.R
import com.brareto.scanking.main.databinding.MainActivitySplashBinding
import com.brareto.scanking.main.vm.SplashViewModel

class SplashActivity : BaseActivity<MainActivitySplashBinding>() {

    companion object{
        const val MSG_INIT_WORK = 1
        /**
         * The delay is in milliseconds and applies only when the protocol is already accepted; the
         * dialog path sends the message with no delay.
         */
        const val DELAY_INIT_WORK = 1000L
    }

    private class SplashHandler(activity: Activity): ActivityHandler(activity){
        override fun handleActivityMessage(msg: Message) {
            // If the activity reference yields null, the message is dropped and no navigation
            // happens.
            val activity = activity?.get()
            if (activity != null){
                when(msg.what){
                    MSG_INIT_WORK -> {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.putExtra("needOpenPreSub", true)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(0, 0)
                        // Finishing the splash screen keeps back navigation from MainActivity from
                        // returning to it.
                        activity.finish()
                    }
                    else ->{}
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_splash
    }

    private val viewModel: SplashViewModel by viewModels()
    private val handler = SplashHandler(this)

    override fun initData() {
        viewModel.getOtherConfig {
            if (!AppPreferences.protocol){
                showProDialog()
            } else {
                handler.sendEmptyMessageDelayed(MSG_INIT_WORK, DELAY_INIT_WORK)
            }
        }
    }

    private fun showProDialog() {
        val kDialogFragment = ProDialog()
            .apply {
                // Confirm and cancel both lead to MainActivity in the same way; neither one
                // changes AppPreferences.protocol here.
                setClickListener(object : ProDialog.ClickListener{
                    override fun onConfirm() {
                        handler.sendEmptyMessage(MSG_INIT_WORK)
                    }

                    override fun cancel() {
                        handler.sendEmptyMessage(MSG_INIT_WORK)
                    }
                })
            }

        val fm = supportFragmentManager
        // The dialog is looked up by its class's simple name, the same tag used when adding it
        // below, so an existing ProDialog is found and not added a second time.
        val fragment = fm.findFragmentByTag(kDialogFragment.javaClass.simpleName)
        //目前一次只显示一个dialog
        if (fragment != null && fragment is ProDialog) {
            fragment as DialogFragment
        } else {
            // The transaction uses the common bottom-in and bottom-out animations. The dialog is
            // added by tag only, with no container.
            val ft = fm.beginTransaction()
                .setCustomAnimations(
                    com.brareto.scanking.common.R.anim.common_anim_translate_bottom_in,
                    com.brareto.scanking.common.R.anim.common_anim_translate_bottom_out
                )
            ft.add(kDialogFragment, kDialogFragment.javaClass.simpleName).commit()
        }
    }

    override fun initView() {
    }
}
