/*
 * Lets the user crop an image passed in by the launching intent and returns the cropped result to
 * the caller. onCreate reads the intent extras, then loads the picture into the crop view: on
 * Android N and later straight from the "uri" extra, on older versions by decoding the
 * "currentImg" file path once the view has been laid out. Pressing save with the checkbox ticked
 * picks a new file under the public Pictures folder and starts an asynchronous crop into it.
 * onCropImageComplete then puts the output path, uri and pixel size on the launching intent and
 * sends it back with RESULT_OK.
 */
package com.app.futureforward.ui.activity.cropimage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import com.app.futureforward.R
import com.app.futureforward.ui.activity.base.BaseActivity
import com.app.futureforward.utils.ToastUtils
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.android.synthetic.main.activity_crop_image.*

import java.io.File

class CropActivity : BaseActivity(), CropImageView.OnCropImageCompleteListener, ViewTreeObserver.OnGlobalLayoutListener {

    private val TAG: String = "CropActivity"
    var currentImg: Uri? = null
    private var currentFile: String? = null
    /**
     * Pixel size of the cropped image, filled in onCropImageComplete either from the returned
     * bitmap or by reading the saved file's bounds in getIMGSize.
     */
    private var width: Int = 0
    private var height: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.colorView)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        iniT()
        initControl()
    }

    private fun initControl() {
        btnSave.setOnClickListener {
            onImageCropClicked()

        }
        ivCrop.setOnClickListener {
            onBackPressed()
        }
    }

    private fun iniT() {
        currentImg = intent.getParcelableExtra("uri")
        currentFile = intent.getStringExtra("currentImg")

        // Hides the hint text two seconds after start; the Handler uses the main looper because it
        // is created on the UI thread.
        Handler().postDelayed({
            ivCropimagetext.visibility = View.GONE

        }, 2000)
        loadNewImage()
    }

    /**
     * Target file of the current crop, set in onImageCropClicked and read back in
     * onCropImageComplete, so it stays null until save is pressed with the checkbox ticked.
     */
    private var cfile: File? = null
    fun onImageCropClicked() {
        // With the checkbox unticked nothing happens, so no result is sent back.
        if (crop_checkbox.isChecked) {
            cfile = saveImage()
            cropimageview.saveCroppedImageAsync(Uri.fromFile(cfile))
        }
    }

    private fun saveImage(): File {
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    + File.separator
                    + "thc"
        )
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }

        // The millisecond timestamp keeps names distinct between saves; only the directory exists
        // at this point, and the file itself is written later by the crop.
        val imgName = "IMG_" + System.currentTimeMillis() + ".jpg"
        Log.i("Image path: ", imgName)
        return File(mediaStorageDir, imgName)
    }

    private fun loadNewImage() {
        // Before N the file is decoded by hand in onGlobalLayout, because the sample size there
        // depends on the view's measured size, which is known only after layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            cropimageview.viewTreeObserver.addOnGlobalLayoutListener(this)

        } else {
            cropimageview.setImageUriAsync(currentImg)

        }
        // Registered on both paths so that saveCroppedImageAsync reports back to
        // onCropImageComplete.
        cropimageview.setOnCropImageCompleteListener(this)
    }


    override fun onCropImageComplete(view: CropImageView?, result: CropImageView.CropResult?) {
        if (result != null) {
            if (result.isSuccessful) {
                // When the crop returns a bitmap, it is written to cfile at quality 100 and its
                // size is read from the bitmap; otherwise the size is read from the file the uri
                // points to.
                if (result.bitmap != null) {
                    val cfile = this.cfile
                    BitmapUtils.writeBitmapToFile(
                        result.bitmap,
                        cfile,
                        100
                    )
                    intent.putExtra("path", cfile?.path)
                    height = result.bitmap.height
                    width = result.bitmap.width
                } else {
                    getIMGSize(result.uri)
                }
                // The launching intent is reused as the result, so the caller gets its own extras
                // back plus "value", "width" and "height".
                intent.putExtra("value", result.uri as Parcelable)
                intent.putExtra("width", width)
                intent.putExtra("height", height)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                Log.e("Error", result.error.toString())
                ToastUtils.show(this, "Failed to get the cropped image.")
            }
        }
    }

    private fun getIMGSize(uri: Uri) {
        val options = BitmapFactory.Options()
        // Only the bounds are decoded, which fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(uri.path).absolutePath, options)
        height = options.outHeight
        width = options.outWidth
    }


    override fun onGlobalLayout() {
        var bitmap: Bitmap? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true


            options.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeFile(currentFile, options)
            // Doubles the sample size as long as halving once more still leaves the image at least
            // as large as the view on both sides. Example: a 4000x3000 image in a 1000x750 view
            // goes 1, 2, 4 and stops because 4000/8 = 500 is below 1000, giving a 1000x750 decode.
            // If the view has no size yet, the loop does not run and the full image is decoded.
            var sampleSize = 1
            while (cropimageview.width > 0 && cropimageview.height > 0
                && options.outWidth / (sampleSize * 2) >= cropimageview.width
                && options.outHeight / (sampleSize * 2) >= cropimageview.height
            ) {
                sampleSize *= 2
            }
            // The bounds flag is cleared again, so the image is decoded at a sample size that keeps
            // it no smaller than the view. In RGB_565 each pixel takes 2 bytes.
            options.inJustDecodeBounds = false
            options.inSampleSize = sampleSize
            options.inPurgeable = true
            bitmap = BitmapFactory.decodeFile(currentFile, options)
            if (bitmap != null) {
                cropimageview.setImageBitmap(bitmap)
            }
        } catch (e: OutOfMemoryError) {
            Log.e("OOM", e.toString())
            ToastUtils.show(this, "Failed to load the image.")
        } finally {
            // Removing the listener in finally makes the decode run only on the first layout pass,
            // whether it succeeded or failed.
            cropimageview.run { viewTreeObserver.removeOnGlobalLayoutListener(this@CropActivity) }

        }
    }


}
