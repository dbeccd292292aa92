/*
 * Describes one banner entry with nine optional string fields. It is shown through
 * SimpleBannerInfo and passed between Android components as a Parcelable. Reading is positional,
 * so writeToParcel and CREATOR must keep the same field order.
 */
package com.brareto.scanking.account.bean

import android.os.Parcel
import android.os.Parcelable
import com.stx.xhb.androidx.entity.SimpleBannerInfo

data class VIPBannerBean(
    val id: String? = null,
    val imgHeight: String? = null,
    val imgWidth: String? = null,
    val linkUrl: String? = null,
    val params: String? = null,
    val preImg: String? = null,
    val serverUrl: String? = null,
    val title: String? = null,
    val type: String? = null
) : SimpleBannerInfo(), Parcelable {





    /**
     * True only when type is exactly "h5". A null or any other type makes both this and
     * isAppNativePage false.
     */
    val isWebPage: Boolean
    get() = type == "h5"
    val isAppNativePage: Boolean
        get() = type == "app"

    /**
     * A null linkUrl or title becomes an empty string, so the banner always receives a non-null
     * value.
     */
    override fun getXBannerUrl() = linkUrl ?: ""
    override fun getXBannerTitle() = title ?: ""

    override fun describeContents() = 0

    /**
     * Writes fields in constructor order; null values survive because writeString accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imgHeight)
        out.writeString(imgWidth)
        out.writeString(linkUrl)
        out.writeString(params)
        out.writeString(preImg)
        out.writeString(serverUrl)
        out.writeString(title)
        out.writeString(type)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VIPBannerBean> = object :
            Parcelable.Creator<VIPBannerBean> {
            // Reads the nine strings in the order writeToParcel wrote them, so adding or
            // reordering a field means changing both places.
            override fun createFromParcel(parcel: Parcel): VIPBannerBean {
                return VIPBannerBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VIPBannerBean?> {
                return arrayOfNulls(size)
            }

        }
    }
}
