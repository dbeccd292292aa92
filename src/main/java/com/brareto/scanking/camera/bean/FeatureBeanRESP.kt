/*
 * Flattens a tree of FeatureBean entries into a flat CameraFunctionListBean list in pre-order:
 * every parent comes before its children, and siblings keep their input order.
 */
package com.brareto.scanking.camera.bean

import com.brareto.scanking.common.provider.camera.CameraFunctionListBean

private fun addAllChild(bean: FeatureBean, list: ArrayList<CameraFunctionListBean>) {
    list.add(bean.toCameraFunctionBean())
    bean.children?.forEach {
        addAllChild(it, list)
    }
}

fun FeatureBean.toCameraFunctionBean(): CameraFunctionListBean {
    return CameraFunctionListBean(
        title,
        icon,
        serverType,
        null,
        example,
        example?.isNotEmpty() ?: false,
        act,
        vip,
        bVip,
        params
    )
}

fun List<FeatureBean>.toCameraFunctionList(): List<CameraFunctionListBean> {
    val list = arrayListOf<CameraFunctionListBean>()
    forEach {
        addAllChild(it, list)
    }
    return list
}
