/*
 * Holds seven string fields of a token response, each defaulting to an empty string. It writes
 * them to a parcel in declaration order so they can be passed between Android components.
 */
package com.brareto.scanking.account.bean

import android.os.Parcel
import android.os.Parcelable

data class WxAcessTokenBean(
    var errcode: String = "",
    var access_token: String = "",
    var expires_in: String = "",
    var refresh_token: String = "",
    var openid: String = "",
    var scope: String = "",
    var unionid: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Every field is a non-null String, so each written value is non-null and the reader's
     * non-null assertions hold on a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(errcode)
        out.writeString(access_token)
        out.writeString(expires_in)
        out.writeString(refresh_token)
        out.writeString(openid)
        out.writeString(scope)
        out.writeString(unionid)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxAcessTokenBean> = object :
            Parcelable.Creator<WxAcessTokenBean> {
            // Reads in writeToParcel's order. A null string in the parcel makes !! throw a
            // NullPointerException instead of falling back to the empty default.
            override fun createFromParcel(parcel: Parcel): WxAcessTokenBean {
                return WxAcessTokenBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WxAcessTokenBean?> {
                return arrayOfNulls(size)
            }

        }
    }
}
