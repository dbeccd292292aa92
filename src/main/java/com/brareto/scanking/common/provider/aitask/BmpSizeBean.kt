/*
 * Parcelable width and height pair; both are required, with no defaults.
 */
package com.brareto.scanking.common.provider.aitask

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BmpSizeBean constructor(val width: Int, val height: Int) : Parcelable
