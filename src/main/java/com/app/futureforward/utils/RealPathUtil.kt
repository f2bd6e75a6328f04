/*
 * Forwards path lookups to FileUtil.getRealPath and returns its possibly null result unchanged.
 */
package com.app.futureforward.utils

import android.content.Context
import android.net.Uri

object RealPathUtil {

    /**
     * Same lookup as FileUtil.getRealPath.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        return FileUtil.getRealPath(context, uri)
    }
}
