package com.app.futureforward.ui.activity.cropimage

import android.graphics.Bitmap
import java.io.File

object BitmapUtils {
    /**
     * Writes the bitmap as JPEG at the given quality; a null file writes nothing.
     */
    fun writeBitmapToFile(bitmap: Bitmap, file: File?, quality: Int) {
        file?.outputStream()?.use { fileOut -> bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOut) }
    }
}
