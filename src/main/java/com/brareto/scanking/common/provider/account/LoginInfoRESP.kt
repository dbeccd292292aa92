/*
 * Login response holding the registration flag, the user data and the Umeng alias data, with
 * hand-written Parcelable support whose read and write orders must match.
 */
package com.brareto.scanking.common.provider.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 登录接口返回的实体类
 */
data class LoginInfoRESP(
    /**
     * 是否是注册用户
     */
    var register: Boolean = false,
    /**
     * 登录的用户数据
     */
    var user: UserData? = null,

    /*        u盟实体类*/
    var umeng: UmengData? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LoginInfoRESP> {
        override fun createFromParcel(parcel: Parcel): LoginInfoRESP {
            // Reads in the order writeToParcel writes: the register flag as an int, then for user
            // and for umeng a presence int where 0 means null, followed by that object's own
            // fields when present.
            return LoginInfoRESP(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<UserData>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else UmengData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoginInfoRESP?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example register=true, user=null and umeng set writes 1, 0, 1 and then the umeng
     * strings; changing this order breaks createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (register) 1 else 0)
        user?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)

        }

        umeng?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }


    }
}
