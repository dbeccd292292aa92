/*
 * Subclasses FileProvider without overrides, so all behavior is FileProvider's.
 */
package com.brareto.scanking.edit

import androidx.core.content.FileProvider

class MyProvider : FileProvider() {

}
