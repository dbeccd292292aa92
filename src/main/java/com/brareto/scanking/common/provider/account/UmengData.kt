/*
 * Umeng alias data, the alias and its type, which can be both parcelled and serialized; both
 * fields default to empty strings.
 */
package com.brareto.scanking.common.provider.account

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class UmengData(
    var alias: String = "",


    /**
     * 别名类型
     */
    var aliasType: String = ""

) : Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<UmengData> {
        override fun createFromParcel(parcel: Parcel): UmengData {
            // Fields are read in the order writeToParcel writes them, alias then aliasType; the
            // non-null assertions rely on both being written as non-null strings.
            return UmengData(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UmengData?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(aliasType)
    }
}
