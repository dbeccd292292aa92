/*
 * Room row for one history entry, also Parcelable so it can travel in Android bundles. A null id
 * lets Room assign the next row id on insert. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so both must change together.
 */
package com.brareto.scanking.home.history

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_list")
data class HistoryEntityBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val imageUrl: String? = null,
    val title: String? = null,
    val updateTime: Long = 0,
    val content: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag first, then the value when present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        // updateTime is a non-null Long, so it is written with no presence flag, and an unset
        // value travels as 0.
        parcel.writeLong(updateTime)
        parcel.writeString(content)
    }
    companion object CREATOR : Parcelable.Creator<HistoryEntityBean> {
        override fun createFromParcel(parcel: Parcel): HistoryEntityBean {
            return HistoryEntityBean(parcel)
        }

        override fun newArray(size: Int): Array<HistoryEntityBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
