/*
 * Runs a one-to-one chat screen on the Firebase Realtime Database. The two user ids form a shared
 * chat id. Messages under Messages/PrivateMessages/<chatId> stream into the RecyclerView through a
 * FirebaseRecyclerOptions query, and each send also writes a RecentMessage entry for both users.
 * Gallery or camera images and picked audio files are first uploaded with saveChatImages, and the
 * returned file path is then sent as an image or audio message. Blocking deletes the conversation
 * and writes the chat id into both users' blockUsers field, and a value listener on the current
 * user's node swaps the input bar for an unblock bar. iniT must run first because it sets the
 * references, chat id and user fields that every other method reads, and onDestroy detaches what
 * it attached.
 */
package com.app.futureforward.ui.activity.chat

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityChatBinding
import com.app.futureforward.model.response.ResponseChat
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.listener.UploadListener
import com.app.futureforward.utils.EnumUtils
import com.app.futureforward.utils.ProgressRequestBody
import com.app.futureforward.utils.RealPathUtil
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.bitmapToFile
import com.app.futureforward.utils.getMimeType
import com.app.futureforward.utils.modifyOrientation
import com.app.futureforward.utils.showToast
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.firebase.ui.database.SnapshotParser
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as the click listener for the send, attachment, block and unblock views. It is also the
 * UploadListener that ProgressRequestBody reports audio upload progress to.
 */
class ActivityChat : BaseActivity(), View.OnClickListener, UploadListener {
    var mPref: SharedPreferenceUtils? = null
    lateinit var progressDialog: ProgressDialog
    /**
     * Read from the launching intent on every access. A missing extra gives an empty string, which
     * then also goes into chatId and the Firebase paths built from it.
     */
    private val otherUserId: String
        get() {
            return intent.getStringExtra("others_user_id") ?: ""
        }

    private val otherUserName: String
        get() {
            return intent.getStringExtra("username") ?: ""
        }

    private val otherUserImage: String
        get() {
            return intent.getStringExtra("otherimage") ?: ""
        }

    /**
     * Set from the "value" extra in iniT. Only "order" selects the customer title and hides the
     * block button; any other value shows both.
     */
    var value = ""
    private lateinit var firebaseDatabaseReference: DatabaseReference
    private lateinit var usersReference: DatabaseReference
    private lateinit var recentChatReference: DatabaseReference
    private lateinit var privateMessageReference: DatabaseReference
    private var chatAdapter: ChatAdapter? = null
    /**
     * Kept so onDestroy can remove the same listener instance that checkUserDetails added.
     */
    private var userDetailsListener: ValueEventListener? = null

    lateinit var viewModel: ChatViewModel
    lateinit var binding: ActivityChatBinding

    lateinit var activity: Activity
    lateinit var viewModelUser: UserViewModel

    /**
     * Multipart part that sendAttachmentToApiServer builds for an image and passes to
     * saveChatImages.
     */
    private var attachementBody: MultipartBody.Part? = null
    /**
     * Image waiting to be uploaded. onActivityResult sets it before calling
     * sendAttachmentToApiServer, which returns early while it is null.
     */
    private var attachmentFile: File? = null
    /**
     * Shared key of this conversation, built in iniT. It keys the message query, every message
     * write, the block markers and the delete on block.
     */
    private var chatId = ""
    var userId = ""
    var userName = ""
    var userImage = ""

    companion object {
        /**
         * Request code for the combined camera and storage permission request;
         * onRequestPermissionsResult maps it to dialogCamera.
         */
        private const val RC_PERM_PICK_VIDEO: Int = 2002
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before iniT, because iniT sets the title, block icon and view model
        // on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        progressDialog = ProgressDialog(this)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel = ChatViewModel(resources.getString(R.string.tvrate), viewModelUser, this)
        binding.viewModel = viewModel
        // Requires a stored user: getUserData()!! throws if the Room-backed view model has none,
        // so the screen cannot open without a logged-in user.
        userId = viewModelUser.getUserData()!!._id
        userImage = mPref?.getString("pic", "") ?: ""
        userName = mPref?.getString("name", "") ?: ""

        if (intent.hasExtra("value")) {
            value = intent.getStringExtra("value") ?: ""
            if (value == "order") {
                binding.tvTool.text = "Customer Chat"
                binding.ivBlock.visibility = View.GONE

            } else {
                binding.tvTool.text = "User Chat"
                binding.ivBlock.visibility = View.VISIBLE
            }

        }
        val firebaseDatabase = FirebaseDatabase.getInstance()
        firebaseDatabaseReference = firebaseDatabase.reference
        usersReference = firebaseDatabaseReference.child("Users")
        recentChatReference = firebaseDatabaseReference.child("RecentMessage")
        privateMessageReference =
            firebaseDatabaseReference.child("Messages").child("PrivateMessages")
        // Both participants derive the same chat id by ordering the two user ids
        chatId = if (otherUserId.compareTo(userId) < 0) {
            "$otherUserId" + '_' + userId
        } else {
            "$userId" + '_' + otherUserId
        }


        // Runs after chatId and userId are set, because the adapter query and the block check both
        // read them.
        inItPrivateChatAdapter()

        checkUserDetails(otherUserId)
        initControl()
    }


    private fun initControl() {
        findViewById<AppCompatImageView>(R.id.ivsend).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivattachment).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivBlock).setOnClickListener(this)
        findViewById<TextView>(R.id.tvUnblock).setOnClickListener(this)
    }

    fun checkUserDetails(friendId: String) {

        val firebaseDatabaseReference: DatabaseReference =
            FirebaseDatabase.getInstance().reference
        // Fires once with the current value when attached and again on every change. That is how a
        // block or unblock written by either phone shows up here without a reload.
        val valueEventListener: ValueEventListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (dataSnapshot.exists()) {
                    val user: FirebaseUser? =
                        dataSnapshot.getValue(FirebaseUser::class.java)
                    if (user != null && user.blockUsers != null) {


                        // handleBlockDetail writes this chat id into blockUsers and
                        // userUnBlockFunc writes "", so this check tells the two states apart. The
                        // blocked state shows the block banner and unblock button and hides the
                        // send bar and block icon; the other branch reverses all four.
                        if (user.blockUsers.contains(chatId)) {
                            findViewById<RelativeLayout>(R.id.rluserblock).visibility =
                                View.VISIBLE
                            findViewById<RelativeLayout>(R.id.rlsendchat).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.tvUnblock).visibility =
                                View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.ivBlock).visibility =
                                View.GONE
                        } else {
                            findViewById<RelativeLayout>(R.id.rluserblock).visibility =
                                View.GONE
                            findViewById<RelativeLayout>(R.id.rlsendchat).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tvUnblock).visibility =
                                View.GONE
                            findViewById<AppCompatImageView>(R.id.ivBlock).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                //NO-OP.
            }
        }

        userDetailsListener = valueEventListener
        // Attached to the current user's node, not to friendId. Both users receive the same
        // marker, so either node reflects the block.
        firebaseDatabaseReference.child("Users").child("user_$userId")
            .addValueEventListener(valueEventListener)


    }

    private fun inItPrivateChatAdapter() {

        // Copies each snapshot's key into the message id. The !! means a child that cannot be
        // mapped to MessageData throws while the list is being built.
        val parser: SnapshotParser<MessageData> =
            SnapshotParser<MessageData> { dataSnapshot ->
                val chatMessage: MessageData? =
                    dataSnapshot.getValue(MessageData::class.java)
                chatMessage!!.id = dataSnapshot.key
                chatMessage
            }

        val options: FirebaseRecyclerOptions<MessageData> =
            FirebaseRecyclerOptions.Builder<MessageData>()
                .setQuery(
                    privateMessageReference.child(chatId),
                    parser
                )
                .build()

        // The adapter gets userId, which it can compare with each message's sender id, and the
        // other user's photo for incoming rows.
        chatAdapter = ChatAdapter(this, options, userId, otherUserImage)

        chatAdapter?.let {
            it.setFriendProfilePhoto(otherUserImage)
            it.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // Auto-scrolls only when the user is already at the bottom or nothing is fully
                    // visible yet. Example: after an insert 10 items exist, so itemCount is 9. A
                    // new message at positionStart 9 while row 8 is the last fully visible row
                    // scrolls to 9. If the user has scrolled up and row 4 is the last visible row,
                    // the list stays put.
                    val itemCount = it.itemCount - 1
                    val lastVisiblePosition = (binding.rvChat.layoutManager as? LinearLayoutManager)
                        ?.findLastCompletelyVisibleItemPosition() ?: -1
                    if (lastVisiblePosition == -1 ||
                        positionStart >= itemCount &&
                        lastVisiblePosition == positionStart - 1
                    ) {
                        binding.rvChat.scrollToPosition(positionStart)
                    }
                }
            })
            // Keep the last message visible when the list shrinks (e.g. keyboard opens)
            binding.rvChat.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // A smaller bottom means the list got shorter. The 100 ms delay lets the new
                    // layout settle before the scroll to the last item, and the scroll is skipped
                    // when the list is empty.
                    if (bottom < oldBottom) {
                        binding.rvChat.postDelayed(Runnable {
                            if (it.getItemCount() > 0) {
                                binding.rvChat.smoothScrollToPosition(
                                    it.getItemCount() - 1
                                )
                            }

                        }, 100)
                    }
                }
            })
            binding.rvChat.adapter = it
            // Starts the Firebase query. onDestroy calls stopListening to end it.
            it.startListening()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivattachment -> {
                showDialog()
            }
            R.id.ivsend -> {
                val msg =
                    findViewById<AppCompatEditText>(R.id.edmsg).text.toString()
                // The text is trimmed, so a message of only spaces is never sent.
                validate(msg.trim())
            }

            R.id.ivBlock -> {
                dialogBlock()

            }

            R.id.tvUnblock -> {
                dialogUnBlock()

            }
        }
    }

    private fun dialogUnBlock() {
        // Reuses the block dialog layout with the prompt text replaced. Because it cannot be
        // cancelled, only Yes or No closes it.
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.card_block_user)
        val txt = dialog.findViewById<AppCompatTextView>(R.id.txt)
        txt.text = "Are you sure you want to Unblock this user?"
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<AppCompatTextView>(R.id.tvNo).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<AppCompatTextView>(R.id.tvYes).setOnClickListener {
            dialog.dismiss()
            userUnBlockFunc()

        }
        dialog.show()
    }

    /**
     * Shows card_block_user with its own prompt text. Yes starts the block flow and No only closes
     * the dialog.
     */
    private fun dialogBlock() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.card_block_user)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<AppCompatTextView>(R.id.tvNo).setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<AppCompatTextView>(R.id.tvYes).setOnClickListener {
            dialog.dismiss()
            userBlockFunc()

        }
        dialog.show()
    }

    override fun onDestroy() {
        // Rebuilds the same Users/user_<userId> path that checkUserDetails listened on, so userId
        // must not change while the screen is open. Removing the listener stops callbacks that
        // would touch views after destroy.
        userDetailsListener?.let {
            firebaseDatabaseReference.child("Users").child("user_$userId")
                .removeEventListener(it)
        }
        chatAdapter?.stopListening()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()


    }

    /**
     * Deletes the whole conversation node for both participants, not only this user's copy.
     */
    private fun userBlockFunc() {

        val database = FirebaseDatabase.getInstance()
        val ref = database.reference.child("Messages")
        val listUid = ArrayList<String>()
        listUid.add(userId)
        // The block markers are written only from the success callback. If the delete fails, no
        // marker is set and the UI stays unblocked.
        ref.child("PrivateMessages").child(chatId).removeValue()
            .addOnSuccessListener(OnSuccessListener<Void?> {
                showToast(this, "Conversation Blocked successfully ")
                handleBlockDetail()
            })
            .addOnCanceledListener(OnCanceledListener {

            })


    }

    /**
     * Clears the marker on both users by writing an empty string, without waiting for either
     * write. The listener in checkUserDetails then sees no chat id and restores the send bar.
     */
    private fun userUnBlockFunc() {

        val database = FirebaseDatabase.getInstance()
        val ref = database.reference.child("Users")
        ref.child("user_" + otherUserId).child("blockUsers")
            .setValue("")
        val database_other_user = FirebaseDatabase.getInstance()
        val ref2 = database_other_user.reference.child("Users")
        ref2.child("user_" + userId).child("blockUsers")
            .setValue("")


    }

    /**
     * Writes the chat id into both users' blockUsers field. Either participant's listener then
     * switches to the blocked layout.
     */
    private fun handleBlockDetail() {

        val database = FirebaseDatabase.getInstance()
        val ref = database.reference.child("Users")
        ref.child("user_" + otherUserId).child("blockUsers")
            .setValue(chatId)
        val database_other_user = FirebaseDatabase.getInstance()
        val ref2 = database_other_user.reference.child("Users")
        ref2.child("user_" + userId).child("blockUsers")
            .setValue(chatId)


    }


    /**
     * Sends only when the trimmed text has at least one character. The text is read again from the
     * field and trimmed before it is sent.
     */
    private fun validate(msg: String) {
        if (msg.length > 0) {

            val msg =
                findViewById<AppCompatEditText>(R.id.edmsg).text.toString()
            sendMessageToFirebase("text", msg.trim(), "", "")
        }

    }

    /**
     * For text messages, message holds the typed text. For image and audio messages it holds the
     * server file path, and fileName is set only for audio.
     */
    private fun sendMessageToFirebase(
        messageType: String,
        message: String,
        medialUrl: String = "",
        videoThumbnailUrl: String = "",
        fileName: String = "",
        currentLocation: MessageData.Location = MessageData.Location()
    ) {

        // push() on the root only creates a unique, time-ordered key; nothing is written there.
        // The key is used both as the child name and inside MessageData.
        val key: String = firebaseDatabaseReference.push().key.toString()
        val currentTimeStamp = System.currentTimeMillis()

        val messageData = MessageData(
            null,
            key,
            chatId,
            null,
            message,
            "",
            currentTimeStamp.toString(),
            userId,
            otherUserId,
            userName,
            otherUserName,
            messageType,
            "sent",
            currentLocation,
            fileName
        )

        // Writes under Messages/PrivateMessages/<chatId>/<key>, the path the adapter query
        // watches, so the new row appears through the adapter and not through a local insert.
        privateMessageReference.child(chatId).child(key).setValue(messageData)

        // recent messages objects
        val recentChatDataForSender = RecentChatData(
            "$userId", message, userName,
            userImage, "0",
            otherUserId, null, "$currentTimeStamp"
        )
        // Writes are crossed. The other user's RecentMessage list gets an entry carrying this
        // user's id, name and photo, and the entry under this user (below) carries the other
        // user's details, so each list shows the person on the far side.
        recentChatReference.child("user_" + otherUserId).child("user_" + userId)
            .setValue(recentChatDataForSender)


        val recentChatDataForReceiver = RecentChatData(
            otherUserId, message, otherUserName,
            otherUserImage, "0",
            "$userId", null, "$currentTimeStamp"
        )

        recentChatReference.child("user_" + userId).child("user_" + otherUserId)
            .setValue(recentChatDataForReceiver)

        // Runs right after the writes are issued, without waiting for Firebase to confirm them.
        binding.edmsg.setText("")
        hideKeyboard(this)
    }

    /**
     * Attachment chooser. The audio and gallery options always request storage permission and
     * continue in onRequestPermissionsResult under codes 104 and 103.
     */
    private fun showDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialogcaht)
        dialog.findViewById<RelativeLayout>(R.id.rl_audio).setOnClickListener {
            dialog.dismiss()

            val pearmission = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(this, pearmission, 104)

        }
        dialog.findViewById<RelativeLayout>(R.id.rl_gallery).setOnClickListener {
            dialog.dismiss()
            val pearmission = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(this, pearmission, 103)
        }
        dialog.findViewById<RelativeLayout>(R.id.rl_camera).setOnClickListener {
            dialog.dismiss()
            // When both camera and storage are already granted, the camera opens directly.
            // Otherwise the request goes through RC_PERM_PICK_VIDEO and the camera opens from the
            // permission callback.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                dialogCamera()
            } else {
                val pearmission = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(
                    this, pearmission,
                    RC_PERM_PICK_VIDEO
                )
            }
        }
        dialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty result array means the request was interrupted, and only the storage toast is
        // shown.
        if (grantResults.isNotEmpty()) {
            // Only grantResults[0] is examined. For the camera request that is the CAMERA result,
            // and the storage result is not checked.
            val permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED

            if (permissionGranted) {
                when (requestCode) {
                    103 -> {
                        dialoggallery()

                    }
                    104 -> {
                        pickAudioFile()
                    }
                    RC_PERM_PICK_VIDEO -> {
                        dialogCamera()
                    }
                }
            } else {
                // The result of this call is not used, so a denial ends here with no message.
                ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissions[0]
                )
            }
        } else {
            Toast.makeText(this, "Storage permission is required", Toast.LENGTH_SHORT).show()
        }
    }

    private fun dialogCamera() {
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // No EXTRA_OUTPUT is supplied, so the camera app returns only a small bitmap in the "data"
        // extra, which onActivityResult reads under code 112.
        startActivityForResult(camera, 112)
    }


    private fun pickAudioFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "audio/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, 117)
        } else {
            TODO("VERSION.SDK_INT < KITKAT")
        }
    }

    private fun dialoggallery() {
        // The picked image returns under code 115 as a MediaStore content URI.
        val gallery = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(
            gallery,
            115
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored here without a message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 115) {

                if (data != null) {
                    val contentURI = data.data

                    try {
                        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                        // Resolves the content URI to a file path through the MediaStore DATA
                        // column. A null URI or null cursor throws here, and that is not an
                        // IOException, so the catch below does not handle it.
                        val cursor = contentResolver.query(contentURI!!, filePathColumn, null, null, null)!!
                        val imagePath = cursor.use {
                            it.moveToFirst()
                            val columnIndex = it.getColumnIndex(filePathColumn[0])
                            it.getString(columnIndex)
                        }
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        var bitmap = BitmapFactory.decodeFile(imagePath, options)
                        // Decodes the full image, rotates it according to its file orientation,
                        // and writes the result to a new file with bitmapToFile. The upload uses
                        // that copy, not the gallery original.
                        bitmap = modifyOrientation(bitmap, imagePath)
                        val path =
                            bitmapToFile(bitmap, applicationContext).path!!
                        attachmentFile = File(path)
                        progressDialog.show()
                        progressDialog.setMessage(
                            getString(R.string.tvUploadingImage)
                        )
                        // The progress dialog is shown before the upload starts. Both subscribers
                        // in sendAttachmentToApiServer dismiss it.
                        sendAttachmentToApiServer(EnumUtils.SendAttachmentKey.IMAGE)

                    } catch (e: IOException) {

                        e.printStackTrace()
                        showToast(this, getString(R.string.tvFailed))
                    }
                }
            } else if (requestCode == 112) {

                if (data != null) {
                    // Missing extras or a missing "data" entry throws here. Only a null intent
                    // reaches the "File not found" toast.
                    val thumbnail = data.extras!!["data"] as Bitmap


                    val path = bitmapToFile(
                        thumbnail, applicationContext
                    ).path!!

                    attachmentFile = File(path)
                    progressDialog.show()
                    progressDialog.setMessage(
                        getString(R.string.tvUploadingImage)
                    )


                    sendAttachmentToApiServer(EnumUtils.SendAttachmentKey.IMAGE)
                } else {
                    Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == 117) {

                // Resolves the picked document to a file path. The audio is used only when that
                // path exists on disk.
                val path = RealPathUtil.getRealPath(this, data!!.data!!)
                if (path != null && File(path).exists()) {

                    storeAudioToLocal(path)

                } else {
                    Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
                }
            }
        }


    }

    private fun sendAttachmentToApiServer(sendAttachmentKey: EnumUtils.SendAttachmentKey) {


        if (sendAttachmentKey == EnumUtils.SendAttachmentKey.IMAGE) {
            val originalSendAttachmentFile = attachmentFile ?: return
            // size is in kilobytes, and the limit is 50 × 1024 = 51,200 KB. A 52,428,800-byte file
            // is exactly 51,200 KB and passes, while one of 51,201 KB shows the size toast and
            // returns before any request is made.
            val size = originalSendAttachmentFile.length() / 1024
            if (size > 50 * 1024) {

                showToast(this, getString(R.string.tvFilesizemore))
                return
            }

            val fileName = originalSendAttachmentFile.name
            val path = originalSendAttachmentFile.path
            val type = getMimeType(path)
            // An unknown MIME type becomes an empty string, and MediaType.parse of that is passed
            // as the media type.
            val requestBodyFile = RequestBody.create(
                MediaType.parse(type ?: ""),
                originalSendAttachmentFile
            )
            attachementBody =
                MultipartBody.Part.createFormData("file", fileName, requestBodyFile)
        }


        // Uses the stored access token and the part built above. Results are delivered on the main
        // thread, so the subscribers can touch the dialog and views directly.
        getApiInterface().saveChatImages(
            viewModelUser.getUserData()!!.access_token,
            attachementBody
        )

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseChat> { item ->

                progressDialog.dismiss()
                // The server's filepath becomes the message body, so the chat stores a reference
                // to the uploaded file rather than the image data.
                sendImageToFirebase(item.filepath)


            }, Consumer {

                // Any error only dismisses the dialog and shows the failure toast. attachmentFile
                // is left as it was.
                progressDialog.dismiss()
                showToast(this@ActivityChat, getString(R.string.tvFailed))
            })


    }

    private fun uploadAudioToServer(audioFilePath: String, fileName: String) {
        // Find the file using the chosen path and wrap it in a progress-reporting request body
        val file = File(audioFilePath)
        // Passing this as the listener sends byte progress to onProgressUpdate while the file is
        // written to the request.
        val fileRequestBody = ProgressRequestBody(file, this)
        val body = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)

        // Upload the file to the server
        getApiInterface().saveChatImages(
            viewModelUser.getUserData()!!.access_token, body
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseChat> { item ->

                progressDialog.dismiss()
                // The file name shown in the chat is the name of the original picked file, passed
                // through from storeAudioToLocal.
                sendAudioToFirebase(item.filepath, fileName)


            }, Consumer {

                progressDialog.dismiss()
                showToast(this@ActivityChat, getString(R.string.tvFailed))
            })


    }

    private fun sendAudioToFirebase(path: String, fileName: String) {
        // Sends an "audio" message whose body is the uploaded path and whose file name goes into
        // MessageData.
        sendMessageToFirebase("audio", path, "", "", fileName)
    }

    private fun sendImageToFirebase(path: String) {
        // Sends an "image" message whose body is the uploaded path.
        sendMessageToFirebase("image", path, "", "")
    }


    private fun storeAudioToLocal(documentFilePath: String) {

        val originalFile = File(documentFilePath)
        // The copy goes into a fixed folder on shared external storage and keeps the original file
        // name.
        val filePath =
            Environment.getExternalStorageDirectory().toString() + "/ViewedApp/Media/Audio/" + originalFile.name
        val newFile = File(filePath)
        // copyTo with overwrite true replaces an earlier copy of the same name. Its IOException is
        // not caught here and reaches onActivityResult uncaught.
        originalFile.copyTo(newFile, true)
        val fileName = originalFile.name
        uploadAudioToServer(filePath, fileName)
    }





    fun checkStoragePermission() {

        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100
        );

    }

    /**
     * runOnUiThread posts the dialog text update to the main thread, so this works on whatever
     * thread reports the progress. Example: 40 shows "Uploading 40%".
     */
    override fun onProgressUpdate(percentage: Int) {
        Log.e("Progress", percentage.toString())
        runOnUiThread {
            progressDialog.setMessage("Uploading " + percentage + "%")
        }
    }

    /**
     * Only logs. The dialog is dismissed by the Rx subscribers in uploadAudioToServer, not by this
     * callback or onError.
     */
    override fun onFinish() {
        Log.e("Progress", "finish")
    }

    override fun onError() {
        Log.e("Progress", "error")
    }


}
