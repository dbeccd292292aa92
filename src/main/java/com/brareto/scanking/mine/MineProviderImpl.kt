/*
 * Implements the MineProvider contract, keeping the inherited init behaviour and returning a newly
 * created MineFragment on every request.
 */
package com.brareto.scanking.mine

import android.content.Context
import androidx.fragment.app.Fragment
import com.brareto.scanking.common.provider.MineProvider
import com.brareto.scanking.mine.ui.frag.MineFragment

class MineProviderImpl : MineProvider {
    override fun init(context: Context) {
        super.init(context)

    }

    override fun getMineFragment(): Fragment {
        return MineFragment()
    }

}
