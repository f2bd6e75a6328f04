/*
 * Binds chat messages from a Firebase query into a RecyclerView and picks a sent, received or
 * empty row for each message. Rows are filled with text, a Glide-loaded image or an audio control,
 * depending on the message's media type. Every audio row shares one MediaPlayer, and pausedPath
 * lets a paused clip resume without being prepared again. Downloads go through DownloadManager
 * while a background thread feeds progress into a dialog. When a download ends, the list is
 * refreshed so audio rows check again whether their file is now on disk.
 */
package com.app.futureforward.ui.activity.chat

import com.app.futureforward.ApiClient
import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.utils.CustomProgressDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.wang.avi.AVLoadingIndicatorView

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * userId decides which side a message is drawn on and hides messages that user deleted. context is
 * cast to ActivityChat whenever the storage permission is missing, so it must be that activity.
 */
class ChatAdapter(val context: Context, options: FirebaseRecyclerOptions<MessageData>,
    val userId: String, val otherUserImage: String) :
    FirebaseRecyclerAdapter<MessageData, ChatAdapter.MyViewHolder>(options) {
    /**
     * One dialog is shared by all downloads; downloadFile rewrites its message with the current
     * percentage.
     */
    private var customProgressDialog =
        CustomProgressDialog(context, "Downloading 0%")
    /**
     * Epoch-millisecond string compared as a Long in getItemViewType; while null, no message is
     * hidden for being too new.
     */
    private var leftTimestamp: String? = null
    private var membersDetailsMap: HashMap<String, Any>? = null
    /**
     * Epoch-millisecond string; messages strictly older than it are hidden, and while null this
     * filter is off.
     */
    private var clearTimestamp: String? = null
    /**
     * A single player serves every audio row, so only one clip plays at a time: play is ignored
     * while anything is playing.
     */
    private var audioPlayer: MediaPlayer = MediaPlayer()
    /**
     * Local path of the last paused clip. Pressing play on the same path resumes from where it
     * stopped instead of resetting, and starting any clip clears it.
     */
    private var pausedPath: String? = null
    private var friendProfilePhoto: String? = null

    fun setFriendProfilePhoto(friendProfilePhoto: String){
        this.friendProfilePhoto = friendProfilePhoto
    }

    /**
     * Holds no view references, so onBindViewHolder looks up each child with findViewById on every
     * bind.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Type 0 inflates an empty layout, so a hidden message still takes a row but shows
        // nothing.
        val view: View = when (viewType) {
            1 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_sender_chat, parent, false)
            }
            -1 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_receiver_chat, parent, false)
            }
            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_empty_layout, parent, false)
            }
        }
        return MyViewHolder(view)
    }

    // 1 = own message, -1 = other's message, 0 = hidden (cleared, after leaving, or deleted)
    override fun getItemViewType(position: Int): Int {
        // With clearTimestamp "1000", a message stamped 999 returns 0 and one stamped 1000 stays
        // visible because the test is strict. A non-numeric timestamp makes toLong throw
        // NumberFormatException.
        if (clearTimestamp != null) {
            val timestamp = getItem(position).timestamp.toLong()
            if (timestamp < clearTimestamp!!.toLong()) {
                return 0
            }
        }
        if (leftTimestamp != null) {
            val timestamp = getItem(position).timestamp.toLong()
            // Messages newer than leftTimestamp are hidden; one stamped exactly at it is kept.
            if (timestamp > leftTimestamp!!.toLong()) {
                return 0
            }
        }
        // deleted holds the id of the user who removed the message for themselves, so the removal
        // only hides it for that user.
        return if (getItem(position).deleted != userId) {
            if (getItem(position).senderid == userId) 1 else -1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, model: MessageData) {
        // Only visible types are bound; the empty layout has none of the views looked up below.
        if (getItemViewType(position) == 1 || getItemViewType(position) == -1) {
            val view = holder.itemView
            // Views are recycled across media types, so each branch sets the visibility of all
            // three containers.
            when (model.mediaType) {
                "image" -> {
                    // Tapping opens the full-screen viewer with the same server URL the thumbnail
                    // loads.
                    view.findViewById<RelativeLayout>(R.id.cv_image).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            openImage("${ApiClient.SERVER}/" + model.message)
                        }
                    })
                    view.findViewById<RelativeLayout>(R.id.cv_image).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_message).visibility = View.GONE
                    view.findViewById<RelativeLayout>(R.id.cv_audio).visibility = View.GONE
                    // The override caps the decoded size at 500 by 500 pixels, and the placeholder
                    // shows both while loading and if loading fails.
                    StringBuilder()
                        .append("${ApiClient.SERVER}/")
                        .append(model.message)
                        .toString()
                        .also { url ->
                            Glide.with(context)
                                .load(url)
                                .apply(
                                    RequestOptions()
                                        .placeholder(R.drawable.image_placeholder_home)
                                        .error(R.drawable.image_placeholder_home)
                                        .override(500, 500))
                                .into(view.findViewById<ImageView>(R.id.imageView))
                        }
                }
                "audio" -> {
                    view.findViewById<RelativeLayout>(R.id.cv_audio).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_message).visibility = View.GONE
                    view.findViewById<RelativeLayout>(R.id.cv_image).visibility = View.GONE
                    val fileName = model.fileName
                    view.findViewById<TextView>(R.id.tv_fileName).text = fileName
                    // This is the folder downloadFile writes to when subDirectoryName is "Audio",
                    // so a finished download is found here on the next bind.
                    val s =
                        (Environment.getExternalStorageDirectory().toString() + "/Download/ViewedApp/Media/Audio/"
                                + fileName)
                    val fileCheck = File(s)
                    val audioDir = File(Environment.getExternalStorageDirectory().toString() + "/Download/ViewedApp/Media/Audio/")
                    // The containment check keeps a fileName such as "../x", which would resolve
                    // outside the audio folder, from counting as downloaded; such rows keep the
                    // download button.
                    if (fileCheck.exists() && isInsideDirectory(audioDir, fileCheck)) {
                        view.findViewById<ImageView>(R.id.iv_audioPlayBtn).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.iv_audioDownloadBtn).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.iv_audioPauseBtn).visibility = View.GONE
                    } else {
                        view.findViewById<ImageView>(R.id.iv_audioDownloadBtn).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.iv_audioPlayBtn).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.iv_audioPauseBtn).visibility = View.GONE
                    }

                    view.findViewById<ImageView>(R.id.iv_audioPlayBtn).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // A press while another row is playing does nothing; the user has
                                // to pause that clip first.
                                if (!audioPlayer.isPlaying) {
                                    try {
                                        // Resuming the same paused path keeps the playback
                                        // position. Any other file resets the player, sets it as
                                        // the new source and prepares it synchronously before
                                        // starting.
                                        if (pausedPath != s) {
                                            audioPlayer.reset()
                                            audioPlayer.setDataSource(s)
                                            audioPlayer.prepare()
                                        }
                                        pausedPath = null
                                        audioPlayer.start()
                                        // These visibility changes run only after start()
                                        // succeeds, so a failure leaves the play button showing.
                                        view.findViewById<ImageView>(R.id.iv_audioPlayBtn).visibility =
                                            View.GONE
                                        view.findViewById<ImageView>(R.id.iv_audioPauseBtn).visibility =
                                            View.VISIBLE
                                        view.findViewById<TextView>(R.id.tv_fileName).visibility =
                                            View.GONE
                                        view.findViewById<AVLoadingIndicatorView>(R.id.lineScalePulseOutIndicator)
                                            .smoothToShow()
                                        // The listener is replaced on every start, so completion
                                        // updates the row that started playback last.
                                        audioPlayer.setOnCompletionListener(object :
                                            MediaPlayer.OnCompletionListener {
                                            override fun onCompletion(player: MediaPlayer) {
                                                view.findViewById<ImageView>(R.id.iv_audioPlayBtn).visibility =
                                                    View.VISIBLE
                                                view.findViewById<ImageView>(R.id.iv_audioPauseBtn).visibility =
                                                    View.GONE
                                                view.findViewById<AVLoadingIndicatorView>(R.id.lineScalePulseOutIndicator)
                                                    .hide()
                                            }
                                        })
                                    } catch (e: Exception) {
                                        Toast.makeText(
                                            context,
                                            "Can't play !",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            } else {
                                (context as ActivityChat).checkStoragePermission()
                            }
                        }
                    })
                    view.findViewById<ImageView>(R.id.iv_audioPauseBtn).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // Pausing records this row's path so its next play press resumes
                                // instead of restarting.
                                if (audioPlayer.isPlaying) {
                                    view.findViewById<ImageView>(R.id.iv_audioPlayBtn).visibility =
                                        View.VISIBLE
                                    view.findViewById<ImageView>(R.id.iv_audioPauseBtn).visibility =
                                        View.GONE
                                    view.findViewById<TextView>(R.id.tv_fileName).visibility =
                                        View.VISIBLE
                                    audioPlayer.pause()
                                    pausedPath = s
                                    view.findViewById<AVLoadingIndicatorView>(R.id.lineScalePulseOutIndicator)
                                        .hide()
                                }
                            } else {
                                (context as ActivityChat).checkStoragePermission()
                            }
                        }
                    })
                    view.findViewById<ImageView>(R.id.iv_audioDownloadBtn).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // The download URL is built the same way as the image URL, from
                                // the server base and the message field.
                                val url = "${ApiClient.SERVER}/" + model.message
                                downloadFile(url, "Audio", model.fileName)
                            } else {
                                (context as ActivityChat).checkStoragePermission()
                            }
                        }
                    })
                }
                "text" -> {
                    view.findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE
                    view.findViewById<RelativeLayout>(R.id.cv_image).visibility = View.GONE
                    view.findViewById<RelativeLayout>(R.id.cv_audio).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_message).text = model.message
                }
            }
            try {
                // The pattern gives day, short month name, year, a comma, then 12-hour time with
                // AM/PM, in the device's default time zone.
                val simpleDateFormat = SimpleDateFormat("d MMM yyyy,hh:mm a", Locale.US)
                val time = model.timestamp.toLong()
                view.findViewById<TextView>(R.id.tv_time).text = simpleDateFormat.format(Date(time))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            getItemViewType(position)
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. Appending the separator stops a
     * sibling such as "/d/Audio2/x" from matching base "/d/Audio". Example: base "/d/Audio" and
     * file "/d/Audio/../x" resolve to "/d/x", so the result is false.
     */
    private fun isInsideDirectory(baseDir: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)
        } catch (e: IOException) {
            // When a path cannot be resolved, the file is treated as outside the folder.
            false
        }
    }

    private fun downloadFile(downloadUrl: String, subDirectoryName: String, fileName: String?) {
        val targetDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "ViewedApp/Media/" + subDirectoryName
        )
        // A null fileName becomes the literal "null" through string concatenation. A name that
        // escapes the target folder makes the method return silently, without starting a download
        // or showing the dialog.
        if (!isInsideDirectory(targetDir, File(targetDir, "" + fileName))) {
            return
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val Download_Uri = Uri.parse(downloadUrl)
        val request = DownloadManager.Request(Download_Uri)
        request.setAllowedOverRoaming(true)
        request.setTitle("Downloading")
        request.setDescription("Downloading File")
        // The system notification stays visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "ViewedApp/Media/" + subDirectoryName + "/" + fileName
        )
        // The returned id is what the polling loop filters on.
        val enqueue = manager.enqueue(request)
        // Poll the download and report progress on the main thread until it finishes
        Thread(object : Runnable {
            override fun run() {
                // The dialog and list are UI objects, so every change to them is posted to the
                // main looper rather than made on this worker thread.
                val Handler = Handler(context.mainLooper)
                Handler.post(object : Runnable {
                    override fun run() {
                        customProgressDialog.show()
                    }
                })
                var finishDownload = false
                // Each pass re-queries the download by id and leaves the loop if its row is gone,
                // for example when the download was removed.
                while (!finishDownload) {
                    val q = DownloadManager.Query()
                    q.setFilterById(enqueue)
                    val cursor = manager.query(q)
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        break
                    }
                    val bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // Multiplying by a Long keeps large files from overflowing an Int: 30,000,000
                    // bytes times 100 exceeds the Int range. Example: 250,000 of 1,000,000 bytes
                    // gives 25.
                    val progress = (bytes_downloaded * 100L) / bytes_total
                    Log.e("ChatAdapter", progress.toString())
                    Handler.post(object : Runnable {
                        override fun run() {
                            customProgressDialog.setMessage(
                                "Downloading " + progress + "%"
                            )
                        }
                    })
                    // Only success or failure ends polling; pending, running and paused downloads
                    // keep the loop going.
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        finishDownload = true
                    }
                    cursor.close()
                }
                // Dismissing and then refreshing makes every audio row rebind and check again
                // whether its file now exists, which swaps the download button for play.
                Handler.post(object : Runnable {
                    override fun run() {
                        customProgressDialog.dismiss()
                        notifyDataSetChanged()
                    }
                })
            }
        }).start()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the start to proceed when the context passed in is not an
     * Activity.
     */
    fun openImage(imageUrl: String) {
        context.startActivity(Intent(context, ZoomPhotoChatActivity::class.java).putExtra("imageUrl", imageUrl)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
