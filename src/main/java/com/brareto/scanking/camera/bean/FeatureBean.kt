/*
 * Holds one camera-feature entry, which may contain nested child entries, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep. Each nullable non-string field is written as a presence flag (0 absent, 1 present)
 * followed by its value. Children are written as a flag, then a count, then each child in turn.
 * The type string decides whether an entry opens a native page or a web page.
 */
package com.brareto.scanking.camera.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * 相机功能拍照页数据
 *
 */
data class FeatureBean(
    val title: String? = null,

    val bVip: Boolean? = false,

    val act: String? = null,
    val icon: String? = null,
    val type: String? = null,

    val path: String? = null,

    val vip: Boolean? = true,
    val trial: Int? = 0,

    val params: String? = null,
    val children: List<FeatureBean>? = null,

    val actType: String? = null,
    val bg: String? = null,
    val example: String? = null,
    val serverType: String? = null,
) : Parcelable {

    /**
     * Write order must match the constructor argument order read in createFromParcel, because a
     * field added or moved on one side only misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null bVip writes a single 0, while false writes 1 then 0, so the reader can tell null
        // from false.
        if (bVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (bVip) 1 else 0)
        }
        parcel.writeString(act)
        parcel.writeString(icon)
        parcel.writeString(type)
        parcel.writeString(path)
        if (vip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (vip) 1 else 0)
        }
        if (trial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trial)
        }
        parcel.writeString(params)

        // Two children produce 1, 2, then the full field sequence of each child, and each child
        // may nest further.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(actType)
        parcel.writeString(bg)
        parcel.writeString(example)
        parcel.writeString(serverType)
    }

    override fun describeContents(): Int = 0

    /**
     * 原生应用页面
     */
    fun isAppNativePage(): Boolean {
        // This is an exact, case-sensitive match, so a null type makes both this and isWebPage
        // return false.
        return type == "app"
    }

    /**
     * web 页面
     */
    fun isWebPage(): Boolean {
        return type == "h5"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureBean> = object : Parcelable.Creator<FeatureBean> {
            override fun createFromParcel(parcel: Parcel): FeatureBean =
                FeatureBean(
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // Each child is rebuilt by this same creator and consumes all of its
                        // fields before the next sibling is read.
                        val childrenSize = parcel.readInt()
                        List(childrenSize) { createFromParcel(parcel) }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<FeatureBean?> =
                arrayOfNulls(size)
        }
    }
}
