/*
 * Declares the callbacks that receive login failure codes and the request bodies built for email
 * and third-party sign-in.
 */
package com.brareto.scanking.account

import com.brareto.scanking.account.bean.ReqThirdLoginBody

interface LoginCallback {
    fun onLoginFailed(code: Int)

    fun onEmailLogin(body: ReqThirdLoginBody)

    fun onThirdPartyLogin(body: ReqThirdLoginBody)

    companion object {
    }
}
