/*
 * Adds one provider entry, keyed by path, to the route table passed in, pointing at
 * KvDataProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brareto.datastorage.kv.KvDataProvider;

import java.util.Map;

public class ARouter$$Group$$dataStorage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is the lookup path; null gives no parameter types, and -1 is the priority.
    atlas.put("/dataStorage/kv", RouteMeta.build(RouteType.PROVIDER, KvDataProvider.class, "/datastorage/kv", "datastorage", null, -1, Integer.MIN_VALUE));
  }
}
