/*
 * Screen for adding or editing a competition post, with its mode chosen by the "value" extra.
 * "competition" and "entry" show the empty add layout; any other value pre-fills location, caption
 * and cover image from extras and shows Delete and Save. An image is picked through TakeImageUtil
 * (request 115 or 112), cropped in CropActivity (request 2), then previewed and kept as
 * currentProfileFile. A location result (request 1) is geocoded on a background thread into
 * strLatitude and strLongitude. When the view model reports success, the screen returns RESULT_OK
 * with the competition id.
 */
package com.app.futureforward.ui.activity.competition

import com.app.futureforward.ApiClient
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.app.futureforward.R
import com.app.futureforward.databinding.ActivityPostCompetitionBinding
import com.app.futureforward.model.response.ResponseAddToCart
import com.app.futureforward.roomdb.viewmodel.UserViewModel
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.ui.activity.cropimage.CropActivity
import com.app.futureforward.utils.ErrorUtil
import com.app.futureforward.utils.ProgressDialogUtils
import com.app.futureforward.utils.SharedPreferenceUtils
import com.app.futureforward.utils.TakeImageUtil
import com.app.futureforward.utils.showToast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.volokh.danylo.hashtaghelper.HashTagHelper

import kotlinx.android.synthetic.main.activity_post_competition.*

import java.io.File
import java.io.IOException

class ActivityPostCompetition : BaseActivity() {
    /**
     * Set only from the crop result. It stays null until an image is chosen and is handed to
     * deleteImageFromDevice on back press.
     */
    var currentProfileFile: File? = null
    lateinit var binding: ActivityPostCompetitionBinding
    lateinit var viewModelUser: UserViewModel
    lateinit var activity: Activity
    private var mPref: SharedPreferenceUtils? = null
    lateinit var viewModel: CompetitionViewModel
    /**
     * The mode extra. It is read in iniT to pick the layout and again in the success observer to
     * pick the result extra key.
     */
    var value = ""
    private var mEditTextHashTagHelper: HashTagHelper? = null
    /**
     * Copied from the crop result's "height" and "width" extras, defaulting to 0 when absent.
     */
    var width: Int = 0
    var height: Int = 0
    var location = ""
    /**
     * Filled from extras in edit mode, then overwritten by getLocationFromAddress from a worker
     * thread after a new location is picked.
     */
    var strLatitude: String = ""
    var strLongitude: String = ""
    var comp_id: String = ""
    /**
     * Put into the result intent only when true.
     */
    var isDel: Boolean = false
    /**
     * A server-relative path that is joined to ApiClient.SERVER with a slash when loaded.
     */
    var imagecover: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before iniT, which reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_competition)
        iniT()
    }

    private fun iniT() {
        mPref = SharedPreferenceUtils.getInstance(this)
        homestatus()
        activity = this
        viewModelUser = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Built directly rather than through ViewModelProviders, so it receives the title string,
        // the user view model and this activity.
        viewModel =
            CompetitionViewModel(resources.getString(R.string.tvcompetition), viewModelUser, this)
        binding.viewModel = viewModel
        // Colours hashtags dark blue in the caption and lets '_' count as part of a tag.
        mEditTextHashTagHelper = HashTagHelper.Creator.create(ContextCompat.getColor(this, R.color.darkblue), null,
            charArrayOf('_'))
        mEditTextHashTagHelper?.handle(binding.edcaption)

        // The !! makes a missing "value" extra crash the screen at start.
        value = intent.getStringExtra("value")!!
        if (value == "competition") {
            binding.btnDelete.visibility = View.GONE
            binding.btnAddpost.text = "Add Post"
            binding.tvTitle.text = "Post"
            binding.tvPostText.text = "Upload Competition Image"

        } else if (value == "entry") {
            binding.btnDelete.visibility = View.GONE
            binding.btnAddpost.text = "Add Post"
            binding.tvTitle.text = "Post"
            binding.tvPostText.text = "Upload Competition Image"

        } else {
            // Edit mode requires latitude, longitude, location and image extras; a missing one
            // throws through !!. Only the caption may be null.
            strLatitude = intent.getStringExtra("latitude")!!
            strLongitude = intent.getStringExtra("longitude")!!
            binding.tvLocation.text = intent.getStringExtra("location")!!
            binding.edcaption.setText(intent.getStringExtra("caption"))
            imagecover = intent.getStringExtra("image")!!
            // For example, imagecover "posts/a.jpg" loads "${ApiClient.SERVER}/posts/a.jpg" with
            // 14-pixel rounded corners.
            Glide.with(this)
                .load("${ApiClient.SERVER}/" + imagecover)
                .transform(RoundedCorners(14))
                .placeholder(R.drawable.upload_image)
                .into(ivImage)
            binding.btnDelete.visibility = View.VISIBLE
            binding.btnAddpost.text = "Save"
            binding.tvTitle.text = "Edit Post"
            binding.tvPostText.text = "Upload Post Image"
            binding.tvPostText.setTextColor(Color.WHITE)

        }
        // Read in every mode and echoed back in the result.
        comp_id = intent.getStringExtra("comp_id")!!

        myObservers()
    }

    private fun myObservers() {
        // On success the progress dialog is hidden and this activity's own launching intent is
        // returned as result data. In "competition" mode the id goes under "competition_id";
        // otherwise it goes under "comp_id", plus isDel when set.
        viewModel.responseParticipateComp.observe(this, Observer<ResponseAddToCart> {
            ProgressDialogUtils.getInstance().hideProgress()
            if (value == "competition") {
                intent.putExtra("competition_id", comp_id)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else {
                intent.putExtra("comp_id", comp_id)
                if (isDel) {
                    intent.putExtra("isDel", isDel)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }


        })
        // Failures also hide the progress dialog before ErrorUtil reports the error against
        // parentView.
        viewModel.throwable.observe(this, Observer<Throwable> {
            ProgressDialogUtils.getInstance().hideProgress()
            ErrorUtil.handlerGeneralError(this@ActivityPostCompetition, parentView, it)
        })

    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 is the location picker. The label updates at once, while coordinates are
        // resolved off the main thread because Geocoder can block.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                location = data.getStringExtra("value")!!
                tvLocation.text = location
                // Copied into a local so the thread geocodes the text picked now, even if location
                // changes later.
                val picked = location
                Thread { getLocationFromAddress(picked) }.start()
            }
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // The crop result gives either a Uri under "value" or, when that is null, a file
                // path under "path".
                val uri = data.getParcelableExtra<Uri>("value")
                height = data.getIntExtra("height",0)
                width = data.getIntExtra("width",0)


                if (uri == null) {

                    val path = data.getStringExtra("path")

                    Glide.with(this)
                        .load(path)
                        .transform(RoundedCorners(14))
                        .error(R.drawable.upload_image)
                        .placeholder(R.drawable.upload_image)
                        .into((binding.ivImage))
                    // If neither a Uri nor a path came back, the !! throws.
                    currentProfileFile = File(path!!)
                }
                else {
                    val path = uri.path!!
                    currentProfileFile = File(path)
                    Glide.with(this)
                        .load(uri)
                        .transform(RoundedCorners(14))
                        .error(R.drawable.upload_image)
                        .placeholder(R.drawable.upload_image)
                        .into((binding.ivImage))
                }

                // The prompt text is hidden once a preview is shown.
                tvPostText.visibility = View.GONE
            }
        }
        // The picked file is forwarded to CropActivity under request 2, so the flow comes back
        // into the crop branch above.
        if (requestCode == 115)// Gallery Result
        {
            if (data != null) {

                try {
                    val path = data.getStringExtra("filePath")
                    val file = File(path!!)
                    val intent = Intent(activity, CropActivity::class.java)
                    intent.putExtra("currentImg", file.path)
                    intent.putExtra("uri", Uri.fromFile(file))
                    activity.startActivityForResult(intent, 2)


                } catch (e: IOException) {
                    e.printStackTrace()
                    showToast(this ,getString(R.string.tvFailed))
                }
            }
        } else if (requestCode == 112)
        {
            // Request 112 takes the same route to cropping. A null result shows a toast instead.
            if (data != null) {
                    val path = data.getStringExtra("filePath")
                val file = File(path!!)
                val intent = Intent(activity, CropActivity::class.java)
                intent.putExtra("uri", Uri.fromFile(file))
                intent.putExtra("currentImg", file.path)
                activity.startActivityForResult(intent, 2)
            } else {
                 Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // An empty results array means the request was interrupted, so only the toast is shown.
        // Only request 103, when granted, opens the gallery.
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 103) {
                    dialoggallery()
                }
            } else {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {

                } else {


                }
            }
        } else {
            Toast.makeText(this, "Storage permission is required", Toast.LENGTH_SHORT).show()
        }
    }

    private fun dialoggallery() {
        // The picker's answer arrives in onActivityResult with request 115 and a "filePath" extra.
        val i = Intent(this@ActivityPostCompetition, TakeImageUtil::class.java)
        i.putExtra("from", "gallery")
        startActivityForResult(i, 115)
    }

    /**
     * Runs on the background thread started for request 1. Up to 5 matches are requested and only
     * the first is used, and it writes the coordinate fields as a side effect. The returned
     * GeoPoint scales degrees by 1E6, so latitude 12.5 gives 12500000.0; the caller ignores it.
     */
    private fun getLocationFromAddress(strAddress: String): com.google.android.gms.vision.barcode.Barcode.GeoPoint? {
        var geoResults: com.google.android.gms.vision.barcode.Barcode.GeoPoint? = null
        val coder = Geocoder(this)
        var address: List<Address>?
        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5)
            if (address == null) {
                return null
            }
            // An empty match list makes this throw. The catch logs it, the fields stay unchanged
            // and null is returned.
            val location = address[0]
            strLongitude = location.longitude.toString()
            strLatitude = location.latitude.toString()

            geoResults = com.google.android.gms.vision.barcode.Barcode.GeoPoint(
                location.latitude * 1E6,
                location.longitude * 1E6
            )


        } catch (ex: Exception) {
            Log.e("Error", ex.toString())
        }
        return geoResults
    }

    override fun onBackPressed() {
        // Removes the chosen image file before leaving.
        viewModel.deleteImageFromDevice(currentProfileFile)
        super.onBackPressed()
    }


}
