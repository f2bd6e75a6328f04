/*
 * Backs the competition list, competition details and post-entry screens: it loads data from the
 * API into LiveData fields, routes button clicks by view id, and uploads or edits entries as
 * multipart requests. Clicks arrive through one shared listener and go to buttonClick, which casts
 * the host activity to ActivityCompetitionDetails or ActivityPostCompetition depending on the
 * button, so each button id must only appear on the matching screen. Each API call runs on the io
 * scheduler and delivers on the main thread, either into a LiveData field or into throwable. The
 * shared progress dialog is shown before each call; the list, details and likes handlers hide it
 * on both success and error. The class also implements data binding's Observable through a
 * PropertyChangeRegistry so bound layouts can register callbacks.
 */
package com.app.futureforward.ui.activity.competition

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseAddToCart
import com.app.futureforward.model.response.ResponseGetCompetitionList
import com.app.futureforward.model.response.ResponseUserLikes
import com.app.futureforward.model.response.ResponsecompetitionDetails
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.competition.entries.ActivityViewEntries
import com.app.futureforward.ui.activity.competition.location.ActivityLocation
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.TakeImageUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Receives the value passed on to ButtonNameViewModel, the user store that supplies the access
 * token, and the host activity used for views, dialogs, permissions and navigation.
 */
class CompetitionViewModel constructor(
    value: String,
    viewModelUser: UserViewModel,
    activity: BaseActivity
) : ButtonNameViewModel(value), Observable{

    private val viewModelUser = viewModelUser
    /**
     * Kept as the base type; screen-specific fields are reached by casting at each use, which
     * throws ClassCastException if a button is clicked on a different screen.
     */
    private var activity = activity
    /**
     * The host activity observes these fields; each one is set only on the main thread because
     * observeOn switches to it before the subscribers run.
     */
    var responseGetCompetitionDetails = MutableLiveData<ResponsecompetitionDetails>()
    var responseGetCompetitionList = MutableLiveData<ResponseGetCompetitionList>()
    var responseParticipateComp = MutableLiveData<ResponseAddToCart>()
    var responseLikeUsers = MutableLiveData<ResponseUserLikes>()
    /**
     * Receives failures from every API call in this class.
     */
    var throwable = MutableLiveData<Throwable>()
    /**
     * True while the short rules text is visible and the full text is hidden; tvSeemore flips it
     * on each tap.
     */
    private var isTrue: Boolean = true

    /**
     * Stores the property-change callbacks that data binding adds and removes through the two
     * overrides below.
     */
    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * Forwards every click to buttonClick, so layouts bound to this listener share one dispatch
     * point.
     */
    private var mClickListener: View.OnClickListener = View.OnClickListener { view ->
        buttonClick(view)
    }


    /**
     * Returns the same instance as getMClickListener.
     */
    fun mGetClickListener(): View.OnClickListener {
        return mClickListener

    }

    fun getMClickListener(): View.OnClickListener {
        return mClickListener
    }

    /**
     * Replacing the listener stops clicks reaching buttonClick unless the new listener forwards
     * them.
     */
    fun setMClickListener(mClickListener: View.OnClickListener) {
        this.mClickListener = mClickListener
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun buttonClick(v: View?) {
        when (v?.id) {
            // Uses request code 1; the activity's onActivityResult handles the chosen location.
            R.id.rlLocations -> {
                val intent = Intent(activity, ActivityLocation::class.java)
                activity.startActivityForResult(intent, 1)
            }

            R.id.ivCompetitions -> {
                activity.onBackPressed()
            }

            // Guests (login false) get the guest dialog instead. The "value" extra "competition"
            // marks a new entry, unlike the "entryedit" mode checked in the btnAddpost branch.
            R.id.BtnParticipate -> {
                if ((activity as ActivityCompetitionDetails).login){
                    val intent = Intent(activity, ActivityPostCompetition::class.java)
                    intent.putExtra("value", "competition")
                    intent.putExtra("comp_id", (activity as ActivityCompetitionDetails).competition_id)
                    activity.startActivityForResult(intent, 1)
                }else{
                    activity.dialogGuest()
                }
            }

            // Calls finish after starting the entries screen, so the details screen is removed
            // from the back stack.
            R.id.btnViewEntry -> {
                if ((activity as ActivityCompetitionDetails).login){
                    val intent = Intent(activity, ActivityViewEntries::class.java)
                    intent.putExtra("comp_id",(activity as ActivityCompetitionDetails).competition_id)
                    intent.putExtra("compName",(activity as ActivityCompetitionDetails).compName)
                    activity.startActivity(intent)
                    activity.finish()
                }else{
                    activity.dialogGuest()
                }
            }

            // Behaves exactly like btnViewEntry, for a second button with the same purpose.
            R.id.btnViewEntry1 -> {
                if ((activity as ActivityCompetitionDetails).login){
                    val intent = Intent(activity, ActivityViewEntries::class.java)
                    intent.putExtra("comp_id",(activity as ActivityCompetitionDetails).competition_id)
                    intent.putExtra("compName",(activity as ActivityCompetitionDetails).compName)
                    activity.startActivity(intent)
                    activity.finish()
                }else{
                    activity.dialogGuest()
                }
            }

            R.id.upload_blog -> {
                showDialog()
            }

            // The checks run in order: caption, then location, then image or edit mode. For
            // example, a caption of "   " trims to "" and only the caption toast appears.
            R.id.btnAddpost -> {
                val caption = activity.findViewById<AppCompatEditText>(R.id.edcaption).text.toString()
                if (caption.trim() == ""){
                    Toast.makeText(activity,"Please enter caption",Toast.LENGTH_SHORT).show()
                }else{
                    val location = activity.findViewById<AppCompatTextView>(R.id.tvLocation).text.toString()
                    // "Enter Location" is treated as the placeholder meaning no location was
                    // picked yet.
                    if (location == "Enter Location"){
                        Toast.makeText(activity,"Please select location",Toast.LENGTH_SHORT).show()
                    }else{
                        // The same tvLocation text already checked above is sent as the place
                        // name.
                        val name = activity.findViewById<AppCompatTextView>(R.id.tvLocation).text.toString()
                        val caption = activity.findViewById<AppCompatEditText>(R.id.edcaption).text.toString()
                        // In edit mode the call goes ahead even when no new image was chosen. A
                        // new entry, by contrast, needs currentProfileFile to be non-null.
                        if ((activity as ActivityPostCompetition).value == "entryedit") {
                        APIForEditPost(
                            (activity as ActivityPostCompetition).currentProfileFile,
                            (activity as ActivityPostCompetition).comp_id,
                            (activity as ActivityPostCompetition).strLatitude,
                                (activity as ActivityPostCompetition).strLongitude, caption, name,
                                (activity as ActivityPostCompetition).height,
                                (activity as ActivityPostCompetition).width)
                        }
                        else {
                            if ((activity as ActivityPostCompetition).currentProfileFile != null){
                                APICallPArticipateCompetition(
                                    (activity as ActivityPostCompetition).currentProfileFile,
                                    (activity as ActivityPostCompetition).comp_id,
                                    (activity as ActivityPostCompetition).strLatitude,
                                    (activity as ActivityPostCompetition).strLongitude,caption,name,
                                    (activity as ActivityPostCompetition).height,
                                    (activity as ActivityPostCompetition).width)
                            }else{
                                Toast.makeText(activity,"Please select an image to post.",Toast.LENGTH_SHORT).show()

                            }
                        }
                    }
                }
            }

            R.id.ivCompetitionsdetails -> {
                activity.onBackPressed()
            }

            R.id.btnDelete -> {
                DialogRemoveItem()
            }

            // Example: the first tap sees isTrue true, so it shows tvrulesRegulations2, hides
            // tvrulesRegulations, sets the label to "See Less" and stores false. The next tap
            // reverses all of this.
            R.id.tvSeemore -> {
                isTrue =
                    if (isTrue) {
                        activity.findViewById<AppCompatTextView>(R.id.tvSeemore).text = "See Less"
                        activity.findViewById<AppCompatTextView>(R.id.tvrulesRegulations2).visibility = View.VISIBLE
                        activity.findViewById<AppCompatTextView>(R.id.tvrulesRegulations).visibility = View.GONE
                        false
                    } else {
                        activity.findViewById<AppCompatTextView>(R.id.tvSeemore).text = "See More"
                        activity.findViewById<AppCompatTextView>(R.id.tvrulesRegulations2).visibility = View.GONE
                        activity.findViewById<AppCompatTextView>(R.id.tvrulesRegulations).visibility = View.VISIBLE
                        true
                    }
            }

        }
    }


    /**
     * Asks for confirmation before removing the post; the dialog is not cancelable, so it closes
     * only through Yes or No.
     */
    private fun DialogRemoveItem() {

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.card_remove_post)
        // The window exists once the Dialog is constructed. A transparent background lets the
        // layout's own shape show without the default frame.
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Yes reads the current caption and location from the host screen because the removal
        // request carries the same fields as a normal submission.
        dialog.findViewById<AppCompatTextView>(R.id.tvYes).setOnClickListener {
            dialog.dismiss()
            val name = activity.findViewById<AppCompatTextView>(R.id.tvLocation).text.toString()
            val caption = activity.findViewById<AppCompatEditText>(R.id.edcaption).text.toString()
            // The post is removed by resubmitting it with the delete flag set on the activity
            (activity as ActivityPostCompetition).isDel = true
            APICallPArticipateCompetition(
                (activity as ActivityPostCompetition).currentProfileFile,
                (activity as ActivityPostCompetition).comp_id,
                (activity as ActivityPostCompetition).strLatitude,
                (activity as ActivityPostCompetition).strLongitude,caption,name,
                (activity as ActivityPostCompetition).height,
                (activity as ActivityPostCompetition).width)
        }
        
        dialog.findViewById<AppCompatTextView>(R.id.tvNo).setOnClickListener {
            dialog.dismiss()
        }
        
        dialog.show()

    }

    /**
     * Sends an edited entry. Caption, place name, coordinates, size and competition id each go as
     * a text/plain part, and the image part is left null when no new file was picked.
     */
    private fun APIForEditPost(image: File?, compId: String, strLatitude: String,strLongitude:String,
                               strCaption: String,name: String, height: Int, width: Int,) {
        var fileToUpload: File? = null
        var filename: MultipartBody.Part? = null
        if (image != null) {
            // The new File points at the same path, so the later delete removes the file that was
            // picked.
            fileToUpload = File(image.path)
        }
        ProgressDialogUtils.getInstance().showProgress(activity, false)

        val apiInterface = getApiInterface()
        // Requires a logged-in user; a null userData throws here, before any request is sent.
        val access_token = viewModelUser.userData!!.access_token
        val request = RequestBody.create(MediaType.parse("text/plain"), compId)
        val request1 = RequestBody.create(MediaType.parse("text/plain"), strCaption)
        val request5 = RequestBody.create(MediaType.parse("text/plain"), name)
        val request2 = RequestBody.create(MediaType.parse("text/plain"), strLatitude)
        val request3 = RequestBody.create(MediaType.parse("text/plain"), strLongitude)
        // Height and width are sent as decimal strings, for example 1080 becomes "1080".
        val request6 = RequestBody.create(MediaType.parse("text/plain"), height.toString())
        val request7 = RequestBody.create(MediaType.parse("text/plain"), width.toString())

        if (fileToUpload != null) {
            val requestFile =
                RequestBody.create(MediaType.parse("image/*"), fileToUpload)

            filename = MultipartBody.Part.createFormData(
                "image",
                fileToUpload.name,
                requestFile
            )
        }

        // The width part (request7) is passed before the height part (request6); the parameter
        // order of APIEditParticipateInCompetition decides which form field each one fills.
        apiInterface.APIEditParticipateInCompetition(
            access_token, request, request1,request5,request2,request3,request7,request6,filename)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The local image is deleted only after a successful response; on error it
                    // stays on the device and can be sent again.
                    responseParticipateComp.value = it
                    deleteImageFromDevice(fileToUpload)
                },
                {
                    throwable.value = (it)

                }
            )
    }

    /**
     * Skips a null or already-missing file and logs whether the delete succeeded; a failed delete
     * is not retried.
     */
    fun deleteImageFromDevice(file: File?) {
        if (file != null) {
            if (file.exists()) {
                val status = file.delete()
                Log.d("File delete", " File removed from " + file.path + " = " + status)
            }
        }
    }

    /**
     * Submits a new entry, and also the removal request from DialogRemoveItem, with the same
     * fields as the edit call. Here the picked file is attached directly as the image part
     * whenever it is non-null.
     */
    private fun APICallPArticipateCompetition(image: File?, compId: String, strLatitude: String,strLongitude:String,
                                              strCaption: String,name: String, height: Int, width: Int,) {
        ProgressDialogUtils.getInstance().showProgress(activity, false)

        val apiInterface = getApiInterface()
        val access_token = viewModelUser.userData!!.access_token
        val request = RequestBody.create(MediaType.parse("text/plain"), compId)
        val request1 = RequestBody.create(MediaType.parse("text/plain"), strCaption)
        val request5 = RequestBody.create(MediaType.parse("text/plain"), name)
        val request2 = RequestBody.create(MediaType.parse("text/plain"), strLatitude)
        val request3 = RequestBody.create(MediaType.parse("text/plain"), strLongitude)
        // Null unless an image is given, so the request can go out without a file part.
        var fileToUpload: MultipartBody.Part? = null
        val request6 = RequestBody.create(MediaType.parse("text/plain"), height.toString())
        val request7 = RequestBody.create(MediaType.parse("text/plain"), width.toString())

        if (image != null) {
            val requestFile =
                RequestBody.create(MediaType.parse("image/*"), image)

            fileToUpload = MultipartBody.Part.createFormData(
                "image",
                image.name,
                requestFile
            )
        }

        apiInterface.APIParticipateInCompetition(
            access_token, request, request1,request5,request2,request3,request7,request6,fileToUpload)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    responseParticipateComp.value = it
                    // Deletes the file only after the server has accepted the upload.
                    deleteImageFromDevice(image)
                },
                {
                    throwable.value = (it)

                }
            )
    }

    /**
     * Offers camera or gallery as the image source; tapping either option closes the chooser
     * first.
     */
    private fun showDialog() {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_post_camera)

        val rlCamera = dialog.findViewById(R.id.rl_camera) as RelativeLayout
        rlCamera.setOnClickListener {
            dialog.dismiss()
            // The camera needs both the camera and storage permissions. If either is missing, both
            // are requested and the camera is not opened here; the result arrives in the activity
            // with code RC_PERM_PICK_VIDEO.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    RC_PERM_PICK_VIDEO
                )
            } else {
                dialogCamera()
            }
        }

        val rlGallery = dialog.findViewById(R.id.rl_gallery) as RelativeLayout
        rlGallery.setOnClickListener {
            dialog.dismiss()
            // Always requests storage permission with code 103 and opens no picker itself. The
            // activity's permission callback for 103 must continue the gallery flow.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                103
            )
        }

        dialog.show()
    }

    /**
     * Starts TakeImageUtil in camera mode with request code 112; the captured image comes back
     * through the activity's onActivityResult.
     */
    private fun dialogCamera() {

        val intent = Intent(activity, TakeImageUtil::class.java)
        intent.putExtra("from", "camera")
        activity.startActivityForResult(intent, 112)
    }

    /**
     * Loads all competitions with no token; the result goes to onSuccess or onError.
     */
    fun GetCompetitionListAPI(){
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        val apiInterface = getApiInterface()
        apiInterface.GetCompetitionList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.onSuccess(it) },
                { this.onError(it) })
    }

    /**
     * Hides the progress dialog before publishing, so observers run with the dialog already gone.
     */
    private fun onSuccess(response: ResponseGetCompetitionList) {
        ProgressDialogUtils.getInstance().hideProgress()
        responseGetCompetitionList.value = response
    }

    /**
     * Needs the caller's access token and the competition id; the result goes to
     * responseGetCompetitionDetails.
     */
    fun GetCompetitionDetailsAPI(accessToken :String,competition_id :String){
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        val apiInterface = getApiInterface()
        apiInterface.GetCompetitionDetailsAPI(accessToken,competition_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.onSuccessDetails(it) },
                { this.onError(it) })
    }

    private fun onSuccessDetails(response: ResponsecompetitionDetails) {
        ProgressDialogUtils.getInstance().hideProgress()
        responseGetCompetitionDetails.value = response
    }

    /**
     * Loads the users who liked the given post into responseLikeUsers.
     */
    fun GetUserLikes(accessToken :String,postid :String){
        ProgressDialogUtils.getInstance().showProgress(activity, false)
        val apiInterface = getApiInterface()
        apiInterface.LikeUserListAPI(accessToken,postid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.onSuccessLikes(it) },
                { this.onError(it) })
    }

    private fun onSuccessLikes(response: ResponseUserLikes) {
        ProgressDialogUtils.getInstance().hideProgress()
        responseLikeUsers.value = response
    }


    /**
     * The shared error path for the list, details and likes calls: it hides the progress dialog
     * and publishes the error.
     */
    private fun onError(error: Throwable) {
        ProgressDialogUtils.getInstance().hideProgress()
       throwable.value = (error)
    }

    companion object {
        /**
         * Request code for the combined camera and storage permission request made from the image
         * chooser.
         */
        const val RC_PERM_PICK_VIDEO = 2002
    }

}
