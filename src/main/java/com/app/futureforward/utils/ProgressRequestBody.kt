/*
 * Streams a file into an OkHttp request in 2048-byte chunks and reports progress to an
 * UploadListener. contentType is worked out from the file extension through getMimeType, and
 * contentLength from the file's size. The percentages in writeTo are measured against that same
 * size.
 */
package com.app.futureforward.utils

import com.app.futureforward.ui.listener.UploadListener

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A file request body that reports the share written so far, in percent, while it is sent. The
 * listener is called on the sending thread.
 */
class ProgressRequestBody(private val file: File, private val listener: UploadListener) : RequestBody() {

    companion object {
        private const val BUFFER_SIZE = 2048
    }

    override fun contentType(): MediaType? {
        return getMimeType(file.path)?.let { MediaType.parse(it) }
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(BUFFER_SIZE)
        var uploaded = 0L
        var lastPercentage = -1
        try {
            FileInputStream(file).use { input ->
                var read = input.read(buffer)
                while (read != -1) {
                    sink.write(buffer, 0, read)
                    uploaded += read
                    // For a 5000-byte file the chunks give 40, 81, then 100; an empty file never
                    // enters the loop, so nothing is divided by zero.
                    val percentage = (uploaded * 100 / fileLength).toInt()
                    // Each percentage is reported once, even when several chunks round to the same
                    // value.
                    if (percentage != lastPercentage) {
                        lastPercentage = percentage
                        listener.onProgressUpdate(percentage)
                    }
                    read = input.read(buffer)
                }
            }
        } catch (e: IOException) {
            // The listener hears of the failure, and the exception still reaches OkHttp.
            listener.onError()
            throw e
        }
        // Reached only when the whole file was written without an exception.
        listener.onFinish()
    }
}
