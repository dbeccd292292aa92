package com.brareto.scanking.common.provider.filter

/**
 * 过滤器分组
 */
class FilterGroup(val id: String, val name: String, val icon: String, val filters: ArrayList<FilterConfig>)
