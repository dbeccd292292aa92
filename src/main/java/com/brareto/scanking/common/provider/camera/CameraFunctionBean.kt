/*
 * Builds a list bean from a camera function, using the enum title when no name is given and the
 * server type as the bean's type.
 */
package com.brareto.scanking.common.provider.camera

fun CameraFunction.toListBean(
    name: String? = null,
    icon: String? = null,
    aiCmdName: String? = null
): CameraFunctionListBean {
    return CameraFunctionListBean(
        name = name ?: title,
        type = serverType,
        icon = icon,
        aiCmdName = aiCmdName
    )
}
