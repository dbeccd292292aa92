package com.brareto.scanking.edit.ui.act

import com.google.gson.reflect.TypeToken

/**
 * 类型令牌，用于在运行时获取ImageList的泛型类型
 * 避免类型擦除问题，便于Gson解析
 */
class ImageListToken : TypeToken<ArrayList<String>>() {
}
