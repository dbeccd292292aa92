/*
 * Holds one user description entry with four string fields. It is shown as a banner item through
 * SimpleBannerInfo and written to a parcel field by field in declaration order.
 */
package com.brareto.scanking.account.bean

import android.os.Parcel
import android.os.Parcelable
import com.stx.xhb.androidx.entity.SimpleBannerInfo

data class VipUserDescBean(
    var userName: String? = "",
    var userImg: String? = "",
    var userWork: String? = "",
    var userDesc: String? = ""
) : SimpleBannerInfo(), Parcelable {
    /**
     * Returns an empty string whatever the fields hold.
     */
    override fun getXBannerUrl(): Any {
        return ""
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userName)
        out.writeString(userImg)
        out.writeString(userWork)
        out.writeString(userDesc)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipUserDescBean> = object :
            Parcelable.Creator<VipUserDescBean> {
            // Reads the four strings in the order writeToParcel wrote them. A field that was set
            // to null comes back as null, not as the empty default.
            override fun createFromParcel(parcel: Parcel): VipUserDescBean {
                return VipUserDescBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VipUserDescBean?> {
                return arrayOfNulls(size)
            }

        }
    }
}
