/*
 * Stores one history record and makes it Parcelable, so writeToParcel and createFromParcel must
 * handle the fields in the same order. updateTime defaults to the creation time in milliseconds,
 * and the id is optional.
 */
package com.brareto.scanking.common.provider.histroy

import android.os.Parcel
import android.os.Parcelable

/**
 * 历史数据 数据结果
 */
data class HistoryListBean(
    val title: String? = null,
    val imageUrl: String? = null,
    val content: String? = null,
    val updateTime: Long = System.currentTimeMillis(),
    val id: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(content)
        parcel.writeLong(updateTime)
        // a leading 0/1 marks whether an id follows
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryListBean> {
        override fun createFromParcel(parcel: Parcel): HistoryListBean {
            // Fields are read in the order they were written; the flag int comes before the id, so
            // a 0 gives null and a 1 reads the next int as the id.
            return HistoryListBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HistoryListBean?> {
            return arrayOfNulls(size)
        }
    }
}
