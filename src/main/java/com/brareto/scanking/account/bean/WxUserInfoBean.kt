/*
 * Holds a user profile of eight string fields that can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must handle the fields in the same order, because a parcel
 * carries no field names.
 */
package com.brareto.scanking.account.bean

import android.os.Parcel
import android.os.Parcelable

data class WxUserInfoBean(
    var errcode: String = "",
    var nickname: String = "",
    var sex: String = "",
    var province: String = "",
    var openid: String = "",
    var city: String = "",
    var headimgurl: String = "",
    var unionid: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The write order here must match the constructor argument order in createFromParcel,
            // from errcode first to unionid last.
            writeString(errcode)
            writeString(nickname)
            writeString(sex)
            writeString(province)
            writeString(openid)
            writeString(city)
            writeString(headimgurl)
            writeString(unionid)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<WxUserInfoBean>{
            override fun createFromParcel(parcel: Parcel): WxUserInfoBean {
                return with(parcel) {
                    WxUserInfoBean(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<WxUserInfoBean?> {
                return arrayOfNulls(size)
            }

        }
    }
}
