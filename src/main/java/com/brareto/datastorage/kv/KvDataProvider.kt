package com.brareto.datastorage.kv

import com.brareto.route.provider.base.RouteProvider

/** The same key-value store, as the ARouter provider that the route tables name (/dataStorage/kv). */
class KvDataProvider : NewKVProviderImpl(), RouteProvider
