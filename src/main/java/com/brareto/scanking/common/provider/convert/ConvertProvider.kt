/*
 * Provider contract that converts a list of file paths into an Int and String pair.
 */
package com.brareto.scanking.common.provider.convert

import com.brareto.architecture.provider.Provider
import java.util.ArrayList

interface ConvertProvider : Provider {
    fun convert(files: ArrayList<String>): Pair<Int, String>
}
