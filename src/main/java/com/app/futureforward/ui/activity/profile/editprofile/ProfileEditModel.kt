/*
 * Backs the profile edit screen through data binding and routes every bound click into
 * buttonClick, which dispatches on the view id. The camera button checks permissions and then
 * opens an image crop picker. The back icon leaves the screen, and submit checks the name and then
 * uploads it with the chosen picture. The upload runs on an RxJava io thread and posts its outcome
 * on the main thread to mResponseEditProfile or throwable. The subscription is kept in d so that
 * the activity's ON_DESTROY event can dispose it.
 */
package com.app.futureforward.ui.activity.profile.editprofile

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData

import com.app.futureforward.R
import com.app.futureforward.model.response.ResponseEditProfile
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.viewmodel.ButtonNameViewModel
import com.app.futureforward.utils.ProgressDialogUtils
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Suppress("NAME_SHADOWING")
class ProfileEditModel(value: String, private val viewModelUser: UserViewModel, private var activity: BaseActivity) : ButtonNameViewModel(value), Observable {
    var throwable = MutableLiveData<Throwable>()
    var d: Disposable? = null

    /**
     * Disposing on ON_DESTROY stops a slow upload from writing to LiveData after its screen is
     * gone, though only the latest subscription held in d is disposed.
     */
    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) d?.dispose()
        })
    }
    /**
     * The crop result comes back to the host activity's onActivityResult under
     * RC_PICK_PROFILE_IMAGE, and the permission answer under RC_PERM_PICK_IMAGE.
     */
    private val RC_PICK_PROFILE_IMAGE = 1001
    private val RC_PERM_PICK_IMAGE = 2001

    private val registry: PropertyChangeRegistry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }


    /**
     * Bound views get this listener, so any view id not handled in buttonClick does nothing when
     * clicked.
     */
    var mClickListener: View.OnClickListener = View.OnClickListener { v ->
        buttonClick(v)
    }

    fun mGetClickListener(): View.OnClickListener {
        return mClickListener
    }

    override fun buttonClick(view: View?) {
        when (view?.id) {
            R.id.rlProfileCamera -> {
                pickFile()
            }
            R.id.imgprofileedit ->{
                activity.onBackPressed()
            }
            R.id.tvsubmit ->{
                val editTextname = activity.findViewById<AppCompatEditText>(R.id.tvFullName)
                // Only an empty field is rejected, so a name of just spaces passes this check and
                // is sent as it is.
                if (editTextname.text.toString().isEmpty()) {
                    Toast.makeText(activity, activity.resources.getString(R.string.error_name), Toast.LENGTH_SHORT).show()
                } else {
                    ProgressDialogUtils.getInstance().showProgress(activity, false)
                    // These casts need the host to be a ProfileEditActivity and throw
                    // ClassCastException otherwise; currentProfileFile stays null until a picture
                    // has been chosen.
                    val token = (activity as ProfileEditActivity).accessToken
                    val editTextnamenew = activity.findViewById<AppCompatEditText>(R.id.tvFullName)
                    val namenew = editTextnamenew.text.toString()
                    EditProfile(token, namenew, (activity as ProfileEditActivity).currentProfileFile)
                }
            }
        }
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted. If either is missing, both
     * are requested and the picker is not opened by this call.
     */
    private fun pickFile() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            selectImage()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE), RC_PERM_PICK_IMAGE)
        }
    }

    private fun selectImage() {
        // The crop screen shows guidelines and keeps a fixed aspect ratio, so the user can only
        // pick a crop of that shape.
        val intent = CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .getIntent(activity)
        activity.startActivityForResult(intent, RC_PICK_PROFILE_IMAGE)
    }

    var mResponseEditProfile = MutableLiveData<ResponseEditProfile>()
    fun EditProfile(accessToken: String, fullName: String, file: File?) {
        // The name goes up as a text/plain part. A picture file goes up as the "profile_pic" form
        // part under its own file name, and a null file sends no picture part. Each call replaces
        // d with the new subscription.
        d = getApiInterface().EditProfile(accessToken,
                RequestBody.create(MediaType.parse("text/plain"), fullName),
                if (file != null) MultipartBody.Part.createFormData("profile_pic", file.name, RequestBody.create(MediaType.parse("image/*"), file)) else null
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Delivered on the main thread, so setting value directly is allowed
                            // here.
                            mResponseEditProfile.value = it
                        },
                        {
                            throwable.value = it
                        }
                )
    }

}
