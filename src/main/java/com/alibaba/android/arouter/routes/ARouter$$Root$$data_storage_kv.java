package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** The root table of the data_storage_kv module's routes: the group that ARouter loads for a path's first segment. */
public class ARouter$$Root$$data_storage_kv implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("dataStorage", ARouter$$Group$$dataStorage.class);
  }
}
