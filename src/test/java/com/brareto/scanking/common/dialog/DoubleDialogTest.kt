/*
 * Checks the two-button dialog under Robolectric by answering it once with each button on one
 * activity. Each answer builds a new dialog, registers a click listener and starts the suspending
 * showAndWaitResult in the activity's lifecycle scope, then runs the main looper so the dialog is
 * attached. It then reads the four texts, clicks one button and runs the looper again. Both
 * results are read only after that. The final check of zero fragments means each answer must also
 * remove its dialog.
 */
package com.brareto.scanking.common.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DoubleDialogTest {

    /** Shows the dialog, checks its texts, taps the button and returns (listener result, awaited result). */
    private fun answer(activity: AppCompatActivity, ok: Boolean): Pair<Boolean?, Boolean?> {
        val dialog = DoubleDialog.newInstance("Delete", "Delete this file?", "Yes", "No")
        var heard: Boolean? = null
        dialog.setClickListener(object : DoubleDialog.ClickListener {
            override fun onConfirm() { heard = true }
            override fun cancel() { heard = false }
        })
        var awaited: Boolean? = null
        // The launch only starts the suspending call, so awaited stays null until a button click
        // resumes the coroutine on the main looper.
        activity.lifecycleScope.launch { awaited = dialog.showAndWaitResult(activity.supportFragmentManager) }
        shadowOf(Looper.getMainLooper()).idle()

        val b = dialog.binding
        assertEquals(listOf("Delete", "Delete this file?", "Yes", "No"), listOf(b.tvTitle, b.tvDesc, b.tvOk, b.tvEnd).map { it.text.toString() })
        (if (ok) b.tvOk else b.tvEnd).performClick()
        // Advancing the looper one second runs the posted dismissal and the resumed coroutine
        // before heard and awaited are returned.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return heard to awaited
    }

    @Test
    fun okGivesTrueAndCancelGivesFalse() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals(true to true, answer(activity, true))
        assertEquals(false to false, answer(activity, false))
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }
}
