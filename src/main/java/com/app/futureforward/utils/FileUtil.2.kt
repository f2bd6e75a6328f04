package com.app.futureforward.utils

import android.graphics.Bitmap
import android.util.Log
import android.webkit.MimeTypeMap

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLEncoder
import java.text.Normalizer

/**
 * closes the file inputStream when completion.
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
    // Both the caller's stream and the file stream are closed by `use`, even when the copy throws.
    inputStream.use { input ->
        this.outputStream().use { fileOut ->
            input.copyTo(fileOut)
        }
    }
}
/**
 * Extension function to save bitmap where argument is bitmap and it saves whole bitmap to file.
 */
fun File.saveBitmap(bitmap: Bitmap) {
    /**
     * create ByteArrayOutputStream of bitmap
     */
    val bos = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument has no effect. The whole encoded image is held in
    // memory before it is written.
    bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
    val bitmapData = bos.toByteArray()

    //write the bytes in file
    ByteArrayInputStream(bitmapData).use { input ->
        FileOutputStream(this).use { fileOut ->
            input.copyTo(fileOut)
        }
    }
}

fun String.getAlphaNumericFileName() : String {
    /**
     * function to get file name with proper characters
     */
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    // NFD splits accented letters into a base letter plus a combining mark, so only the mark is
    // dropped: "café 1.png" becomes "cafe1.png". The result may be empty.
    return Regex("[^A-Za-z0-9.]").replace(nfdNormalizedString, "")
}

@Deprecated("Try using getMimeType() fun instead of this extension function")
fun String.getMimeType(): String? {
    Log.d(FileUtil.TAG, "Input: $this")
    var mime: String? = null
    // Encoding turns spaces and other reserved characters into URL-safe form before the extension
    // is read from the name.
    val extension: String? = MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(this, "UTF-8"))
    Log.d(FileUtil.TAG, extension)
    if (extension != null) {
        mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    Log.d(FileUtil.TAG, "Mime Type: $mime")
    return mime
}
