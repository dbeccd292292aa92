/*
 * Carries a string list, two strings and an index through a Parcel, written and read in the same
 * field order.
 */
package com.brareto.scanking.aitask.bean

import android.os.Parcel
import android.os.Parcelable

data class ResInfo(val joblist:List<String>,val msgid:String,val selectIndex: Int,val smallurl:String):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResInfo> {
            // The !! assertions throw if the parcel yields null for the list or either string.
            // ProcessInfo depends on this creator consuming exactly these four values.
            override fun createFromParcel(parcel: Parcel) = ResInfo(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ResInfo?>(size)
        }
    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(joblist)
        parcel.writeString(msgid)
        parcel.writeInt(selectIndex)
        parcel.writeString(smallurl)
    }
}
