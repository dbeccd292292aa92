/*
 * Adds two entries, for HistoryProvider and HomeProvider, each keyed by class name with its
 * implementation class name as the value; the two keys differ.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.Provider
import java.util.HashMap

class ProviderRegister_module_home : Provider {
    override fun register(map: HashMap<String, String?>) {
        map["com.brareto.scanking.common.provider.histroy.HistoryProvider"] =
            "com.brareto.scanking.home.history.HistoryProviderImpl"
        map["com.brareto.scanking.common.provider.HomeProvider"] =
            "com.brareto.scanking.home.HomeProviderImpl"
    }
}
