/*
 * Maps the WeChatEntryProvider class name to WeChatEntryProviderImpl, whose package is
 * com.brareto.scanner.wechat_entry; any existing entry is replaced.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.Provider
import java.util.HashMap

class ProviderRegister_module_wechat_entry : Provider {
    override fun register(map: HashMap<String, String?>) {
        map["com.brareto.scanking.common.provider.wechat_entry.WeChatEntryProvider"] =
            "com.brareto.scanner.wechat_entry.WeChatEntryProviderImpl"
    }
}
