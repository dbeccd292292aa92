/*
 * Describes one feature entry, which can nest child entries, and converts it to and from an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in exactly that order, so any field that is added or reordered must change in
 * both places. Nullable Boolean, Int and list fields get a leading presence int, while strings
 * rely on Parcel's own null handling. Children are written recursively, each inline after the
 * count.
 */
package com.brareto.scanking.home.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults apply only when this is built in Kotlin without those arguments; the Parcel
 * constructor passes every value explicitly, including null.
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
    val children: MutableList<FeatureBean>? = null,
    val actType: String? = null,
    val bg: String? = null,
    val example: String? = null,
    val serverType: String? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // type is "app" for native pages and "h5" for web pages
    val isAppNativePage: Boolean
        get() = type == "app"

    /**
     * This and isAppNativePage are both false when type is null or any other value.
     */
    val isWebPage: Boolean
        get() = type == "h5"


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // With bVip true it writes 1,1, with false it writes 1,0, and with null it writes only 0,
        // so the reader must skip the second read.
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
        // For two children without grandchildren this writes 1, 2, then each child's full field
        // sequence; a null list writes just 0, and an empty list writes 1, 0.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (bean in children) {
                bean.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(actType)
        parcel.writeString(bg)
        parcel.writeString(example)
        parcel.writeString(serverType)
    }

    /**
     * Naming the companion CREATOR exposes it under the static field name that Android's
     * Parcelable machinery expects.
     */
    companion object CREATOR : Parcelable.Creator<FeatureBean> {
        override fun createFromParcel(parcel: Parcel): FeatureBean {
            return FeatureBean(parcel)
        }

        override fun newArray(size: Int): Array<FeatureBean?> {
            return arrayOfNulls(size)
        }
    }
}
