/*
 * Nullable string settings bundled in a data class that Android components can pass between them
 * as a Parcelable.
 */
package com.brareto.scanking.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so any property added here
 * is carried along automatically.
 */
@Parcelize
data class ConfigInfo(
    var guideConfigPath: String?, var needWater: String?,
    var paybanner: String?,
    var shareTopic: String?,
    var subSelect: String?,
    var retainBean: String?,
    var manager: String?,
    var number: String?,
    var VIPLocation: String?,
    var startAd: String?,
    var awardAd: String?,
    var newDrawAd: String?,
    var bannerAd: String?
) : Parcelable
