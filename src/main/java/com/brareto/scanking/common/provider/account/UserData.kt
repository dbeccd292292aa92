/*
 * Parcelable holder for a user id, a replaceable access token and its lifetime.
 */
package com.brareto.scanking.common.provider.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserData constructor(
    val id: String = "",
    var accessToken: String = "",
    val expiresIn: Long = 0
): Parcelable
