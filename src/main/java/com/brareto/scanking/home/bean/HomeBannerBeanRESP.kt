/*
 * Holds one home-screen banner entry. It gives its title and preview image to the XBanner library
 * through BaseBannerInfo, and it is Parcelable. It is written and read field by field in one fixed
 * order: nine strings, then each nullable Boolean as a presence int followed by a value int when
 * present. The Parcel constructor and writeToParcel must stay in lockstep, because adding or
 * reordering a field on one side shifts every later read.
 */
package com.brareto.scanking.home.bean

import android.os.Parcel
import android.os.Parcelable
import com.stx.xhb.androidx.entity.BaseBannerInfo

data class HomeBannerBeanRESP(
    val id: String? = null,
    val imgHeight: String? = null,
    val imgWidth: String? = null,
    val linkUrl: String? = null,
    val params: String? = null,
    val preImg: String? = null,
    val serverUrl: String? = null,
    val title: String? = null,
    val type: String? = null,//app(app原生页面), h5(h5页面)
    val bVip: Boolean? = false,
    val vip: Boolean? = true,
) : Parcelable, BaseBannerInfo {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun getXBannerTitle(): String {
        // Falls back to an empty string, so XBanner never receives a null title.
        return title ?: ""
    }

    override fun getXBannerUrl(): Any {
        // The banner image source is preImg, not serverUrl or linkUrl, and it is an empty string
        // when preImg is absent.
        return preImg ?: ""
    }

    /**
     * This is an exact, case-sensitive match, so a null or unknown type makes both isWebPage and
     * isAppNativePage false.
     */
    val isWebPage
    get() = type == "h5"

    val isAppNativePage
        get() = type == "app"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imgHeight)
        parcel.writeString(imgWidth)
        parcel.writeString(linkUrl)
        parcel.writeString(params)
        parcel.writeString(preImg)
        parcel.writeString(serverUrl)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.apply {
            if (bVip == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (bVip) 1 else 0)
            }
        }
        parcel.apply {
            if (vip == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (vip) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerBeanRESP> {
        override fun createFromParcel(parcel: Parcel): HomeBannerBeanRESP {
            return HomeBannerBeanRESP(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerBeanRESP?> {
            return arrayOfNulls(size)
        }
    }
}
