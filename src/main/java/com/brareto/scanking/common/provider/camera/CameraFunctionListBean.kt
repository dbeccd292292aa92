/*
 * Holds one camera feature entry and makes it parcelable so it can be passed between Android
 * components. The raw type string is private, and function resolves it to the matching
 * CameraFunction. writeToParcel and createFromParcel must keep the same field order, and each
 * nullable boolean is written as a presence flag followed by its value.
 */
package com.brareto.scanking.common.provider.camera

import android.os.Parcel
import android.os.Parcelable

data class CameraFunctionListBean(
    val name: String? = null,
    val icon: String? = null,
    private val type: String? = null,
    val guideHint: String? = null,
    val guideResource: String? = null,
    val haveGuide: Boolean? = true,
    val aiCmdName: String? = null,
    val vip: Boolean? = true,
    private val bVip: Boolean? = false,
    val params: String? = null
) : Parcelable {
    /**
     * Searches all enum entries in order for a matching serverType. The result is null when type
     * is null or matches no entry; for example, "201" gives SCAN_COUNT_SUB_AI.
     */
    val function: CameraFunction? =
        CameraFunction.values().firstOrNull { it.serverType == type }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(type)
        parcel.writeString(guideHint)
        parcel.writeString(guideResource)
        // A null value is written as a single 0. Otherwise a 1 is written and then the value, so
        // haveGuide = false becomes 1, 0.
        if (haveGuide == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (haveGuide) 1 else 0)
        }
        parcel.writeString(aiCmdName)
        if (vip == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (vip) 1 else 0)
        }
        if (bVip == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (bVip) 1 else 0)
        }
        parcel.writeString(params)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CameraFunctionListBean> {
        override fun createFromParcel(parcel: Parcel): CameraFunctionListBean {
            // Arguments are positional and read in the same order they were written. Each
            // boolean's flag is read before its value, so a 0 flag skips the value read and gives
            // null.
            return CameraFunctionListBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CameraFunctionListBean?> {
            return arrayOfNulls(size)
        }
    }
}
