package com.app.futureforward.ui.listener

/**
 * Progress of a file upload, reported by ProgressRequestBody while the body is written.
 */
interface UploadListener {
    fun onProgressUpdate(percentage: Int)

    fun onFinish()

    fun onError()
}
