/*
 * Parcelable group of features holding a title, a category and a nullable list of FeatureBean.
 * writeToParcel and the Parcel constructor must keep the same field order, or later fields are
 * read from the wrong bytes. Each list item is written inline and read back through
 * FeatureBean.CREATOR.
 */
package com.brareto.scanking.camera.bean

import android.os.Parcel
import android.os.Parcelable

data class FeatureAllListBean(
    val title: String? = null,
    val cate: String? = null,
    val features: List<FeatureBean>? = null
) : Parcelable {
    // The list is stored as a presence flag, then its size, then each item
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // An empty list writes 1 and then 0, so it reads back as an empty list rather than
            // null.
            val size = parcel.readInt()
            val list = ArrayList<FeatureBean>(size)
            for (index in 0 until size) {
                list.add(FeatureBean.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(cate)
        if (features == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(features.size)
            for (bean in features) {
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it compiles to the static field of that name that Parcelable looks up.
     */
    companion object CREATOR : Parcelable.Creator<FeatureAllListBean> {
        override fun createFromParcel(parcel: Parcel): FeatureAllListBean {
            return FeatureAllListBean(parcel)
        }

        override fun newArray(size: Int): Array<FeatureAllListBean?> {
            return arrayOfNulls(size)
        }
    }

}
