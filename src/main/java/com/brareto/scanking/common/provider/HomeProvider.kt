/*
 * Provider contract that supplies the Fragment shown as the home screen.
 */
package com.brareto.scanking.common.provider

import androidx.fragment.app.Fragment
import com.brareto.architecture.provider.Provider

interface HomeProvider : Provider {

    fun getHomeFragment(): Fragment

}
