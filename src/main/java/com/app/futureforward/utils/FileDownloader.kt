/*
 * Wraps the system DownloadManager for one Activity. startDownload enqueues a URL into the public
 * Downloads folder and keeps the returned id in lastDownload. queryStatus later looks that id up
 * and toasts a status text built by statusMessage. showSnackbar keeps at most one snackbar alive,
 * and its optional OPEN action calls viewLog, which opens the system downloads screen. Calling
 * queryStatus before any startDownload queries id -1 and reports "Download not found!".
 */
package com.app.futureforward.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar

class FileDownloader(val activity: Activity) {

    /**
     * Filled once in init; as? leaves it null if the service is not a DownloadManager, and the !!
     * in queryStatus and startDownload would then throw.
     */
    private var mgr: DownloadManager? = null
    /**
     * Stays -1 until the first enqueue, and each startDownload overwrites it, so only the latest
     * download can be queried.
     */
    private var lastDownload: Long = -1L
    private var snackbar: Snackbar? = null


    init {
        mgr = activity.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    }

    /**
     * Reads COLUMN_STATUS from the cursor's current row, so the caller must already have moved to
     * a row; for example, STATUS_PAUSED gives "Download paused!".
     */
    private fun statusMessage(c: Cursor): String {

        var msg = "Downloading..."

        when (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            DownloadManager.STATUS_FAILED -> msg = "Download failed!"

            DownloadManager.STATUS_PAUSED -> msg = "Download paused!"

            DownloadManager.STATUS_PENDING -> msg = "Download pending!"

            DownloadManager.STATUS_RUNNING -> msg = "Download in progress!"

            DownloadManager.STATUS_SUCCESSFUL -> msg = "Download complete!"

            else -> msg = "Downloading..."
        }

        return msg
    }

    /**
     * v is not read; the method only launches the system view of all downloads.
     */
    fun viewLog(v: View?) {
        activity.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
    }

    fun queryStatus(v: View?) {
        var c: Cursor? = mgr!!.query(DownloadManager.Query().setFilterById(lastDownload))

        // an unknown id yields an empty cursor rather than null
        if (c == null || !c.moveToFirst()) {
            Toast.makeText(activity, "Download not found!", Toast.LENGTH_LONG).show()
        } else {
            // These lines only log the row's columns; only the toast below is shown to the user.
            Log.d(
                javaClass.name, "COLUMN_ID: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))
            )
            Log.d(
                javaClass.name, "COLUMN_BYTES_DOWNLOADED_SO_FAR: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            )

            Log.d(
                javaClass.name, "COLUMN_LAST_MODIFIED_TIMESTAMP: " +
                        c.getLong(c.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))
            )
            Log.d(
                javaClass.name, "COLUMN_LOCAL_URI: " +
                        c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            )
            Log.d(
                javaClass.name, "COLUMN_STATUS: " +
                        c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
            )
            Log.d(
                javaClass.name, "COLUMN_REASON: " +
                        c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON))
            )

            Toast.makeText(activity, statusMessage(c), Toast.LENGTH_LONG).show()
        }
        // Closes the cursor on both branches, including when it was empty.
        c?.close()
    }

    fun startDownload(containerView: View, v: View, url: String, description: String?) {

        // Only the empty string is rejected; any other text, well-formed or not, goes on to
        // Uri.parse.
        if (url.length == 0) {
            Toast.makeText(activity, "Url invalid!", Toast.LENGTH_LONG).show()
            return
        }

        var uri: Uri = Uri.parse(url)

        // Creates the public Downloads folder if it is missing, before the request is pointed into
        // it.
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).mkdirs()

        // Allows Wi-Fi or mobile data but not roaming; a null description becomes an empty string.
        var req: DownloadManager.Request =
            DownloadManager.Request(uri).setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE
            )
                .setAllowedOverRoaming(false)
                .setTitle("Manual Download")
                .setDescription(description ?: "")

        // The file name comes from the URI's last path segment, so a URL ending in
        // /files/report.pdf is saved as report.pdf in Downloads.
        lastDownload =
            mgr!!.enqueue(
                req.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    uri.lastPathSegment
                )
            )

        // Disables the view that triggered the download; nothing in this class enables it again.
        v.isEnabled = false
        showSnackbar(containerView,"Downloading...")
    }

    /**
     * Dismisses any snackbar already showing before making a new one, so they never stack. When
     * setAction is true, an OPEN action is added that calls viewLog.
     */
    fun showSnackbar(contView: View, title: String,setAction: Boolean = false) {

        if (snackbar != null) {
            snackbar?.dismiss()
            snackbar = null
        }

        snackbar = Snackbar.make(contView, title, Snackbar.LENGTH_LONG)

        // The white text color has a visible effect only when an action is added below.
        snackbar?.setActionTextColor(Color.WHITE)

        if(setAction)
            snackbar?.setAction("OPEN", object : View.OnClickListener {
                override fun onClick(view: View) {
                    viewLog(view)
                }
            })

        snackbar?.show()
    }
}
