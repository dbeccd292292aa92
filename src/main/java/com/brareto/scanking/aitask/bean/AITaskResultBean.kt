/*
 * Carries a task result record of 25 fields, including a list of ProcessInfo entries and a list of
 * image URL strings, and converts it to and from an Android Parcel. writeToParcel emits fields in
 * declaration order, and the private constructor, reached through CREATOR, reads them back in
 * exactly that order, so the two must change together. The ProcessInfo list is stored as a count
 * followed by each entry's own parcel form. Every string is read with !!, so a parcel carrying a
 * null in any string slot makes construction throw.
 */
package com.brareto.scanking.aitask.bean

import android.os.Parcel
import android.os.Parcelable

data class AITaskResultBean(
    val channelName: String,
    val completeTime: String,
    val coverPic: String,
    val createTime: String,
    val custom: String,
    val height: Int,
    val modelType: String,
    val params: String,
    val processInfoList: List<ProcessInfo>,
    val pushTime: String,
    var referSimilarity: Int,
    val referUrl: String,
    val result: String,
    val resultType: Int,
    val styleList: String,
    val successImgUrl: List<String>,
    val taskHandleMessage: String,
    val taskHandleStatus: Int,
    val taskHandleTarget: Int,
    val taskId: String,
    val taskModel: String,
    val text: String,
    val waitNum: Int,
    val waitTime: Int,
    val width: Int
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags:Int) {
        dest.writeString(channelName)
        dest.writeString(completeTime)
        dest.writeString(coverPic)
        dest.writeString(createTime)
        dest.writeString(custom)
        dest.writeInt(height)
        dest.writeString(modelType)
        dest.writeString(params)
        // Size first, then each entry
        dest.writeInt(processInfoList.size)
        for (i in processInfoList) {
            i.writeToParcel(dest, flags)
        }
        dest.writeString(pushTime)
        dest.writeInt(referSimilarity)
        dest.writeString(referUrl)
        dest.writeString(result)
        dest.writeInt(resultType)
        dest.writeString(styleList)
        // Pairs with createStringArrayList in the constructor; the list's length is stored with
        // it, so an empty list reads back as an empty list.
        dest.writeStringList(successImgUrl)
        dest.writeString(taskHandleMessage)
        dest.writeInt(taskHandleStatus)
        dest.writeInt(taskHandleTarget)
        dest.writeString(taskId)
        dest.writeString(taskModel)
        dest.writeString(text)
        dest.writeInt(waitNum)
        dest.writeInt(waitTime)
        dest.writeInt(width)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AITaskResultBean> = object : Parcelable.Creator<AITaskResultBean> {
            override fun createFromParcel(`in`: Parcel) =
                     AITaskResultBean(`in`)

            override fun newArray(size: Int) = arrayOfNulls<AITaskResultBean>(size)
        }
    }
    /**
     * Each argument consumes the next value from the parcel, so argument order here must mirror
     * the write order in writeToParcel.
     */
    private constructor(`in`: Parcel):this(
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readInt(),
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.let {
                val list = mutableListOf<ProcessInfo>()
                // Reads the count written before the entries; with a count of 2 the loop calls
                // ProcessInfo.CREATOR twice, and each call consumes one entry's fields. A count of
                // 0 yields an empty list.
                val size = it.readInt()
                for (i in 0 until size){
                    kotlin.run {
                        // Uses the same parcel as it, so each entry is read from where the
                        // previous one ended.
                        list.add(ProcessInfo.CREATOR.createFromParcel(`in`))
                    }
                }
                list
            },
            `in`.readString()!!,
            `in`.readInt(),
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readInt(),
            `in`.readString()!!,
            `in`.createStringArrayList()!!,
            `in`.readString()!!,
            `in`.readInt(),
            `in`.readInt(),
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt()
    )
}
