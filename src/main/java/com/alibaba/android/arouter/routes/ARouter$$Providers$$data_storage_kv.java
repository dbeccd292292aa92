/*
 * Registers KvDataProvider in the provider index passed in, keyed by a fully qualified type name
 * rather than a path, so lookups by provider type find it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brareto.datastorage.kv.KvDataProvider;

import java.util.Map;

public class ARouter$$Providers$$data_storage_kv implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The RouteMeta carries path /dataStorage/kv within group dataStorage.
    providers.put("com.brareto.route.provider.data_storage.KVProvider", RouteMeta.build(RouteType.PROVIDER, KvDataProvider.class, "/dataStorage/kv", "dataStorage", null, -1, Integer.MIN_VALUE));
  }
}
