/*
 * Holds seven nullable string fields and carries them through an Android Parcel. writeToParcel
 * writes them in declaration order, and CREATOR reads them back in that same order.
 */
package com.brareto.scanking.aitask.bean

import android.os.Parcel
import android.os.Parcelable

data class HsUpTokenBean(val accessToken:String?,val bucket:String?,val domain:String?,val endpoint:String?
,val region:String?,val secretKey:String?,val stToken:String?
):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HsUpTokenBean> {
            // Reads the seven strings by position, so this argument order must match the write
            // order in writeToParcel exactly. readString may return null, which these nullable
            // fields accept.
            override fun createFromParcel(parcel: Parcel) = HsUpTokenBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<HsUpTokenBean?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(bucket)
        parcel.writeString(domain)
        parcel.writeString(endpoint)
        parcel.writeString(region)
        parcel.writeString(secretKey)
        parcel.writeString(stToken)
    }

}
