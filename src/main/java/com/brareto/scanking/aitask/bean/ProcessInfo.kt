/*
 * Parcels a list of ResInfo together with an integer target. It writes the list size, then each
 * item, then target, and CREATOR reads that sequence back. Each item is handed to ResInfo's own
 * creator.
 */
package com.brareto.scanking.aitask.bean

import android.os.Parcel
import android.os.Parcelable

data class ProcessInfo(val resInfo: List<ResInfo>, val target:Int): Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProcessInfo> {
            override fun createFromParcel(parcel: Parcel): ProcessInfo {
                // The leading count sets how many ResInfo records are read before target; an empty
                // list writes 0 and reads none.
                val count = parcel.readInt()
                val resInfoList = ArrayList<ResInfo>(count)
                for (i in 0 until count){
                    resInfoList.add(ResInfo.CREATOR.createFromParcel(parcel))
                }
                val target = parcel.readInt()
                return ProcessInfo(resInfoList,target)
            }

            override fun newArray(size: Int) = arrayOfNulls<ProcessInfo?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resInfo.size)
        resInfo.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(target)
    }

}
