package com.brareto.scanking.common.bean

/**
 * Every field except data has a default, so only data must be supplied.
 */
data class BaseBean<T>
    /**
     * 初始化Bean
     *
     * @param data T
     * 响应内容
     * @param code Int
     * @param msg String?
     * @param errorcode Int?
     * @param timestamp Long?
     */
    constructor(
        var data: T,
        var code: Int = 0,
        var msg: String? = "",
        var errorcode: Int? = 0,
        var timestamp: Long? = 0
    )
