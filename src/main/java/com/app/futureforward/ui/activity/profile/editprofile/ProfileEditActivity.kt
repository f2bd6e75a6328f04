/*
 * Shows the profile edit screen and fills it from the stored user record and from the saved "pic"
 * and "name" preferences. After the layout is bound, iniT builds ProfileEditModel with the user
 * ViewModel and this activity, fills the views, and then registers observers. A successful edit
 * response saves the returned picture path and name to the same preference keys and opens the home
 * screen. An error hides the progress dialog and passes the throwable to ErrorUtil. When a cropped
 * image comes back, it is resolved and compressed off the main thread, stored in
 * currentProfileFile and shown in the avatar.
 */
package com.app.futureforward.ui.activity.profile.editprofile

import com.app.futureforward.ApiClient
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.futureforward.R
import com.app.futureforward.customviews.CircleImageView
import com.app.futureforward.databinding.ActivityProfileEditBinding
import com.app.futureforward.model.response.ResponseCategoryList
import com.app.futureforward.model.response.ResponseEditProfile
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.home.ActivityNewHome
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.FileUtil
import com.app.futureforward.utils.ImageUtils
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ProfileEditActivity : BaseActivity() {
    /**
     * onActivityResult only handles results that carry this request code and ignores all others.
     */
    val RC_PICK_PROFILE_IMAGE = 1001
    /**
     * Stays null until a cropped image has been resolved and compressed successfully.
     */
    var currentProfileFile: File? = null
    /**
     * Stays empty until iniT copies it from the stored user record.
     */
    var accessToken: String = ""
    private lateinit var viewModelUser: UserViewModel
    lateinit var activity: Activity
    private lateinit var viewModel: ProfileEditModel
    private lateinit var binding: ActivityProfileEditBinding
    private var mPref: SharedPreferenceUtils? = null
    var categoryList: ArrayList<ResponseCategoryList.Categorylist>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit)
        iniT()
    }

    private fun iniT() {
        // The light status bar flag needs API 23 to give dark icons on the white bar.
        if (Build.VERSION.SDK_INT >= 23) {
            window.statusBarColor = resources.getColor(R.color.white_color)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mPref = SharedPreferenceUtils.getInstance(this)
        activity = this
        viewModelUser = ViewModelProviders.of(this as FragmentActivity).get(UserViewModel::class.java)
        viewModel = ProfileEditModel(
            resources.getString(R.string.tvProfile),
            viewModelUser, this
        )
        binding.viewModel = viewModel

        // getUserData()!! throws if no user is stored, so this screen needs a logged-in user.
        if (!viewModelUser.getUserData()!!.mobile_number.isNullOrEmpty()) {
            // For example, country_code "91" and mobile_number "9876543210" are shown as
            // "91-9876543210".
            binding.tvMobile.setText("${viewModelUser.getUserData()!!.country_code}-${viewModelUser.getUserData()!!.mobile_number}")

        }
        if (!viewModelUser.getUserData()!!.email.isNullOrEmpty()) {
            binding.tvEmail.setText(viewModelUser.getUserData()!!.email)

        }

// An empty default means nothing has been saved yet. The success observer rewrites both keys after
// an edit.
var pic=mPref!!.getString("pic", "")
var name=mPref!!.getString("name", "")
        if (pic != null && pic != "") {
            // The URL is the server base joined to the stored relative path. The placeholder is
            // shown while loading and on failure, and the image is sized to 500x500.
            Glide.with(this)
                .load(ApiClient.SERVER + "$pic")
                .apply(
                    RequestOptions.placeholderOf(R.drawable.user_placeholder).error(R.drawable.user_placeholder)
                        .override(500, 500)
                )
                .into(findViewById<View>(R.id.ivProfilePicc) as CircleImageView)

        }

        // Capitalise the first letter of the stored name, lower-case the rest
        if (!name.isNullOrEmpty()) {
            // For example, "jOHN" becomes "John". A one-letter name such as "a" becomes "A"
            // because substring(1) is empty.
            binding.tvFullName.setText(
                name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase()
            )
        }

        accessToken = viewModelUser.getUserData()!!.access_token

        // Observers are registered last because they need viewModel to be built first.
        myObservers()
    }

    private fun myObservers() {

        // it!! throws if the LiveData emits null.
        viewModel.mResponseEditProfile.observe(this, Observer {
            Toast.makeText(activity, it!!.message, Toast.LENGTH_SHORT).show()
            ProgressDialogUtils.getInstance().hideProgress()
            // Saving the new path and name means that later reads of these keys show the edited
            // profile.
            mPref!!.putString("pic",it!!.userdetails.profilepic)
            mPref!!.putString("name",it!!.userdetails.full_name)
// Home opens on top of this screen, and this activity is not finished.
val intent= Intent(this,ActivityNewHome::class.java)
            startActivity(intent)

        })
        // Because it is tied to this activity's lifecycle, errors only arrive while the screen is
        // started.
        viewModel.throwable.observe(activity as FragmentActivity,
            Observer<Throwable> { throwable ->
                ProgressDialogUtils.getInstance().hideProgress()
                ErrorUtil.handlerGeneralError(
                    this,
                    findViewById(R.id.parentView),
                    throwable!!
                )
            })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_PICK_PROFILE_IMAGE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The crop result is read from the returned intent.
                    val result = CropImage.getActivityResult(data)
                    val resultUri = result.uri
                    if (resultUri != null) {
                        // If the real path cannot be resolved, the NullPointerException sends
                        // control to the error callback, which only logs it. compressImage returns
                        // the path of the compressed file.
                        Single.fromCallable {
                            FileUtil.getRealPath(
                                this,
                                resultUri
                            )
                                ?.let {
                                    ImageUtils.compressImage(this, it)
                                } ?: throw NullPointerException("Cannot process image.. URI: $resultUri")
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ filePath: String ->
                                currentProfileFile = File(filePath)
                                // The compressed file is shown in the avatar view that the Glide
                                // load in iniT also targets.
                                ImageUtils.setImage(
                                    findViewById<View>(R.id.ivProfilePicc) as CircleImageView,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    0,
                                    currentProfileFile,
                                    null,
                                    null
                                )
                            }, { throwable ->
                                Log.e("###", throwable.message ?: throwable.toString())
                            })
                    }
                }
                // A crop error is only logged. Other result codes, such as a cancel, do nothing.
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val result = CropImage.getActivityResult(data)
                    val error = result.error
                    Log.e("###", error.message ?: error.toString())
                }
            }
        }
    }
}
