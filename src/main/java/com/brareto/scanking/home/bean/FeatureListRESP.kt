/*
 * Holds two optional lists of FeatureBean entries and converts them to and from a Parcel. Each
 * list is written as a presence flag, then its size and each bean's own fields, primary before
 * secondary, and the constructor reads them in the same order. Reading only stays aligned if
 * FeatureBean's reader consumes exactly what its writer produced.
 */
package com.brareto.scanking.home.bean

import android.os.Parcel
import android.os.Parcelable

data class FeatureListRESP(
    val primary: MutableList<FeatureBean>? = null,
    val secondary: MutableList<FeatureBean>? = null
) : Parcelable {
    // Each list is preceded by a presence flag (0 = null) and its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { FeatureBean.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { FeatureBean.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes a single 0, while an empty list writes 1, 0 and reads back as an
        // empty list, so null and empty stay distinct.
        if (primary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(primary.size)
            for (bean in primary) {
                bean.writeToParcel(parcel, flags)
            }
        }
        // This must come after primary, because the reader takes the first flag and list as
        // primary.
        if (secondary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondary.size)
            for (bean in secondary) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureListRESP> {
        override fun createFromParcel(parcel: Parcel): FeatureListRESP {
            return FeatureListRESP(parcel)
        }

        override fun newArray(size: Int): Array<FeatureListRESP?> {
            return arrayOfNulls(size)
        }
    }
}
