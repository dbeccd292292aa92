/*
 * Provider contract that supplies the Fragment shown as the mine screen.
 */
package com.brareto.scanking.common.provider

import androidx.fragment.app.Fragment
import com.brareto.architecture.provider.Provider

interface MineProvider : Provider {

    fun getMineFragment(): Fragment

}
