/*
 * Extends ARouter's IProvider with no members of its own; the empty companion object lets
 * extension functions be declared on RouteProvider.Companion.
 */
package com.brareto.route.provider.base

import com.alibaba.android.arouter.facade.template.IProvider

interface RouteProvider : IProvider {
    companion object
}
