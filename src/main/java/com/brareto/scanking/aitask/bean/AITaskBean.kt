/*
 * Holds six task fields, two nullable strings and four ints, and converts them to and from an
 * Android Parcel through writeToParcel and the CREATOR-backed private constructor.
 */
package com.brareto.scanking.aitask.bean

import android.os.Parcel
import android.os.Parcelable

data class AITaskBean (
        val taskId: String?,
        val taskHandleMessage: String?,
        val taskHandleStatus: Int,
        val taskHandleTarget: Int,
        val wait_num: Int,
        val waitTime: Int
): Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and the private constructor reads them back in that
     * same order, so moving one write without its matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags:Int) {
        dest.writeString(taskId)
        dest.writeString(taskHandleMessage)
        dest.writeInt(taskHandleStatus)
        dest.writeInt(taskHandleTarget)
        dest.writeInt(wait_num)
        dest.writeInt(waitTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AITaskBean> = object : Parcelable.Creator<AITaskBean> {
            override fun createFromParcel(`in`: Parcel) =
                     AITaskBean(`in`)

            override fun newArray(size: Int) = arrayOfNulls<AITaskBean>(size)
        }
    }
    /**
     * Reads two nullable strings then four ints; a null taskId or taskHandleMessage comes back as
     * null.
     */
    private constructor(`in`: Parcel):this(
            `in`.readString(),
            `in`.readString(),
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt()
    )
}
