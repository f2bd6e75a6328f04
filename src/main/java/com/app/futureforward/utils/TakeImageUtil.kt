/*
 * An Activity that reads the "from" extra ("camera", "gallery" or "multigallery"), launches a
 * camera capture, a single image pick or a multi-document pick, and hands the resulting file path
 * or paths back to its caller through setResult before finishing. onCreate starts the flow. When
 * camera or storage permission is absent, the inner permission helper requests it, and
 * onRequestPermissionsResult resumes the same launch, using the request code to tell which step
 * was pending. onActivityResult handles each request code: camera shots are downsampled, rotated
 * per EXIF and re-saved, and picks are resolved through RealPathUtil. path and imageFileUri
 * survive recreation through the saved-instance bundle, so the camera result can still find its
 * file.
 */
package com.app.futureforward.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Random

internal class TakeImageUtil : Activity() {
    /**
     * Content URI given to the camera app as EXTRA_OUTPUT and later returned under the "uri" extra
     * for camera results.
     */
    private var imageFileUri: Uri? = null
    /**
     * Holds the camera's target file, is then overwritten with the resolved or re-saved path, and
     * is set back to "" whenever a result is canceled or fails.
     */
    var path: String = ""
    var activity: Activity? = null
    /**
     * Folder the camera is told to write into; onCreate creates it if absent. The re-saved,
     * rotated copy goes to a different folder built in saveImage.
     */
    private val capture_dir = android.os.Environment.getExternalStorageDirectory().toString() + "/com/thc/Media/Images/"
    /**
     * The three request codes below tell onActivityResult which launch is answering.
     */
    private val CAMERA_PIC_REQUEST = 1888
    val REQ_CODE_PICK_IMAGE = 1
    val REQ_CODE_MULTIPLE_PICK_IMAGE = 140
    /**
     * Built with this activity, so its permission checks and requests are made against this screen
     * and their answers come back to onRequestPermissionsResult here.
     */
    private val marshMallowPermission = MarshMallowPermission(this@TakeImageUtil)
    /**
     * Collects paths for both multi-document outcomes, which are returned as one JSON array.
     */
    var pathList = ArrayList<String>()

    /**
     * Codes 2, 3 and 4 are passed by the inner helper and matched in onRequestPermissionsResult;
     * camera is 3, the storage step after camera is 4, and storage for either gallery mode is 2.
     */
    val RECORD_PERMISSION_REQUEST_CODE = 1
    val EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2
    val CAMERA_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 4
    val CAMERA_PERMISSION_REQUEST_CODE = 3

    /**
     * Keeps the capture target so that, if the activity is recreated while the camera app is in
     * front, onActivityResult can still open the written file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("path", path)
        outState.putParcelable("imageFileUri", imageFileUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // A restored instance returns here so the camera or picker is not launched a second time;
        // the pending result arrives in onActivityResult instead.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path") ?: ""
            imageFileUri = savedInstanceState.getParcelable("imageFileUri")
            return
        }
        val extras = this@TakeImageUtil.intent.extras
        if (extras != null) {
            // A missing "from" value matches none of the three branches, so nothing is launched.
            val from = extras.getString("from")
            if (from.equals("camera", ignoreCase = true)) {
                val imagesFolder = File(capture_dir)
                if (!imagesFolder.exists())
                    imagesFolder.mkdirs()

                // The current time in milliseconds gives each capture a distinct file name.
                path = capture_dir + System.currentTimeMillis() + ".jpg"
                // The URI is built before the permission checks so that both permission callbacks
                // can reuse it when they launch the camera.
                imageFileUri = FileProvider.getUriForFile(this@TakeImageUtil, "com.app.futureforward.provider", File(path))
                // Camera permission is checked first and storage second; each missing one hands
                // control to onRequestPermissionsResult, which repeats the remaining checks.
                if (!marshMallowPermission.checkPermissionForCamera()) {
                    marshMallowPermission.requestPermissionForCamera()
                } else if (marshMallowPermission.isExternalStoragePermissionMissing()) {
                    marshMallowPermission.requestPermissionForExternalCameraStorage()
                } else {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri)
                    // A null resolveActivity means no installed app handles the intent, so a toast
                    // is shown and nothing is launched.
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST)
                    }else {
                        showToast(this@TakeImageUtil, "No Apps found!")
                    }
                }
            } else if (from.equals("gallery", ignoreCase = true)) {
                // returns true when the storage permission is still missing
                if (marshMallowPermission.isExternalStoragePermissionMissing()) {
                    marshMallowPermission.requestPermissionForExternalStorage()
                } else {
                    // setDataAndType(null, ...) clears the content URI set in the constructor, so
                    // the picker is matched by the image MIME type alone.
                    val intent1 = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
                    intent1.setDataAndType(null, "image/*")
                    // Same key as Intent.EXTRA_LOCAL_ONLY; it asks the picker to offer only items
                    // already on the device.
                    intent1.putExtra("android.intent.extra.LOCAL_ONLY", true)
                    if (intent1.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent1, REQ_CODE_PICK_IMAGE)
                    }else {
                        showToast(this@TakeImageUtil, "No Apps found!")
                    }
                }
            } else if (from.equals("multigallery", ignoreCase = true)) {
                if (marshMallowPermission.isExternalStoragePermissionMissing()) {
                    marshMallowPermission.requestPermissionForExternalStorage()
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        TODO("VERSION.SDK_INT < KITKAT")
                    }
                    // With EXTRA_ALLOW_MULTIPLE, several picks arrive in clipData and a single
                    // pick arrives in data.data; onActivityResult handles both shapes.
                    val intent1 = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent1.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent1.addCategory(Intent.CATEGORY_OPENABLE);
                    intent1.type = "image/*"
                    if (intent1.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent1, REQ_CODE_MULTIPLE_PICK_IMAGE)
                    }else {
                        showToast(this@TakeImageUtil, "No Apps found!")
                    }
                }
            }
        }
    }

    /**
     * Each request asks for one permission, so only grantResults[0] is read. An empty or denied
     * answer calls onBackPressed, which closes the screen without a result set.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // After a camera grant, storage may still be missing; that chains a second request
                // under code 4 before the camera can start.
                if (marshMallowPermission.isExternalStoragePermissionMissing()) {
                    marshMallowPermission.requestPermissionForExternalCameraStorage()
                } else {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri)
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST)
                    }else {
                        showToast(this@TakeImageUtil, "No Apps found!")
                    }
                }
            }
            else
            {
                onBackPressed()
            }
        }

        else if (requestCode == CAMERA_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri)
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(takePictureIntent, CAMERA_PIC_REQUEST)
                }else {
                    showToast(this@TakeImageUtil, "No Apps found!")
                }
            }
            else {
                onBackPressed()
            }

        }

        else if (requestCode == EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {

            // Storage code 2 is shared by both gallery modes, so the original "from" extra is read
            // again to choose between open-document and pick.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && intent.extras?.getString("from").equals("multigallery", ignoreCase = true))
            {
                val intent1 = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent1.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                intent1.type = "image/*"
                if (intent1.resolveActivity(packageManager) != null) {
                    startActivityForResult(intent1, REQ_CODE_MULTIPLE_PICK_IMAGE)
                }else {
                    showToast(this@TakeImageUtil, "No Apps found!")
                }
            }
            else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                val intent1 = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
                intent1.setDataAndType(null, "image/*")
                intent1.putExtra("android.intent.extra.LOCAL_ONLY", true)
                if (intent1.resolveActivity(packageManager) != null) {
                    startActivityForResult(intent1, REQ_CODE_PICK_IMAGE)
                }else {
                    showToast(this@TakeImageUtil, "No Apps found!")
                }
            }
            else {
                onBackPressed()
            }
        }
    }

    /**
     * Permission checks use the given activity, while the settings launch, packageName and finish
     * belong to the outer TakeImageUtil.
     */
    internal inner class MarshMallowPermission(private val activity: Activity) {
        internal fun isExternalStoragePermissionMissing(): Boolean {
            // The same write permission gates both the gallery picks and the camera flow.
            val result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return result != PackageManager.PERMISSION_GRANTED
        }

        internal fun checkPermissionForCamera(): Boolean {
            val result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            return result == PackageManager.PERMISSION_GRANTED
        }

        internal fun requestPermissionForExternalStorage() {
            // A true rationale means the user has refused before. Instead of asking again, the app
            // settings page is opened and this screen finishes, so the caller receives no data.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show()

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this@TakeImageUtil.startActivity(intent)
                finish()
            } else {
                // The answer comes back under code 2, which resumes a gallery pick.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE)
            }
        }

        /**
         * Same as the method above, but it uses code 4 so the callback resumes the camera launch
         * instead of a gallery pick.
         */
        internal fun requestPermissionForExternalCameraStorage() {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(activity, "External Storage permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show()

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this@TakeImageUtil.startActivity(intent)
                finish()
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), CAMERA_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE)
            }
        }

        /**
         * The answer comes back under code 3, whose handler then checks storage before launching
         * the camera.
         */
        internal fun requestPermissionForCamera() {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                Toast.makeText(activity, "Camera permission needed", Toast.LENGTH_LONG).show()

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this@TakeImageUtil.startActivity(intent)
                finish()
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
            }
        }
    }



    /**
     * Any result other than RESULT_OK clears path and reports 0, which equals RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_MULTIPLE_PICK_IMAGE) {
                if(data?.clipData != null) //multi selection done
                {
                    val count = data.clipData!!.getItemCount()
                    // Accepts at most 4 items. For example, 3 picks add indices 0 through 2, while
                    // 5 picks show the limit toast and finish without setting a result.
                    if(count < 5){
                        (0..count - 1).forEach { i -> pathList.add(RealPathUtil.getRealPath(this, data.clipData!!.getItemAt(i).uri)!!) }


                        if (pathList != null) {
                            val intent = Intent()
                            // Returned as a JSON array string, for example ["/a.jpg","/b.jpg"], so
                            // the caller must parse it rather than read a plain path.
                            intent.putExtra("filePath", Gson().toJson(pathList));
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            Toast.makeText(this@TakeImageUtil, "File not found", Toast.LENGTH_SHORT).show()
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }else{
                        Toast.makeText(this@TakeImageUtil, "Maximum image selection limit is 4", Toast.LENGTH_LONG).show()
                        finish()
                    }

                }
                else { // single selection done
                    // A single open-document pick is still wrapped as a one-element JSON list, so
                    // the caller gets the same format as a multi pick.
                    val uri = data?.data
                    path = RealPathUtil.getRealPath(this@TakeImageUtil, uri!!)!!
                    pathList.add(path)

                    if (pathList != null) {
                        val intent = Intent()
                        intent.putExtra("filePath", Gson().toJson(pathList));
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        Toast.makeText(this@TakeImageUtil, "File not found", Toast.LENGTH_SHORT).show()
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                    finish()
                }
            } else if (requestCode == REQ_CODE_PICK_IMAGE) {
                // Unlike the multi-pick branch, this returns a plain path string together with the
                // original content URI.
                val uri = data?.data
                if (uri != null) {
                    path = RealPathUtil.getRealPath(this@TakeImageUtil, uri) ?: ""

                    // Only a path that exists on disk is returned; anything else shows a toast and
                    // reports canceled.
                    if (path != null && File(path).exists()) {
                        val intent = Intent()
                        intent.putExtra("filePath", path)
                        intent.putExtra("uri", uri)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        Toast.makeText(this@TakeImageUtil, "File not found", Toast.LENGTH_SHORT).show()
                        setResult(RESULT_CANCELED)
                        finish()
                    }

                } else {
                    path = ""
                    setResult(0)
                    finish()
                }
            } else if (requestCode == CAMERA_PIC_REQUEST) {

                try {
                    val finalBitmap = handleSamplingAndRotationBitmap(this@TakeImageUtil, Uri.fromFile(File(path)))!!
                    // After this, path points at the rotated copy, while the "uri" extra still
                    // refers to the camera's original file.
                    val directory = saveImage(finalBitmap)
                    if(directory != null) {
                        path = directory
                        Log.i("File path", "" + path)
                        val intent = Intent()
                        intent.putExtra("filePath", path)
                        intent.putExtra("uri", imageFileUri)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    path = ""
                    setResult(0)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                    path = ""
                    setResult(0)
                    finish()
                }
            }
        } else {
            path = ""
            setResult(0)
            finish()
        }

    }

    /**
     * Saves at JPEG quality 100 as Image-N.jpg with N in 0..9999. An existing file with the same
     * name is deleted first. Write errors are logged and rethrown.
     */
    private fun saveImage(finalBitmap: Bitmap): String {

        val root = Environment.getExternalStorageDirectory().toString()
        val myDir = File("$root/thc/Media/Images")
        myDir.mkdirs()
        // Names are random, not sequential, so a later save can take the name of an earlier one,
        // which is then replaced.
        val fname = "Image-" + Random().nextInt(10000) + ".jpg"
        val file = File(myDir, fname)
        if (file.exists())
            file.delete()
        try {
            // use closes the stream even when compress throws; the exception is then logged and
            // rethrown to the camera branch's catch.
            FileOutputStream(file).use { out ->
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        return file.path

    }

    @Throws(IOException::class)
    fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap? {
        val MAX_WIDTH = 1600
        val MAX_HEIGHT = 1600

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight but allocates no
        // pixels.
        options.inJustDecodeBounds = true
        var imageStream: InputStream? = context.contentResolver.openInputStream(selectedImage)
        BitmapFactory.decodeStream(imageStream, null, options)
        imageStream!!.close()

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        imageStream = context.contentResolver.openInputStream(selectedImage)
        var img = BitmapFactory.decodeStream(imageStream, null, options)
        imageStream?.close()

        img = rotateImageIfRequired(img, selectedImage)
        return img
    }

    /**
     * Example for a 4000x3000 image with a 1600 cap: the height ratio rounds 1.875 to 2 and the
     * width ratio rounds 2.5 to 3, so the smaller value 2 is kept. The check 12,000,000/4 =
     * 3,000,000 is not above 5,120,000, so the result is 2 and the decode is about 2000x1500.
     */
    private fun calculateInSampleSize(
            options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we need to
            // surround the choice of ratio with a factor of 2...
            // totalPixels / sampleSize < totalReqPixelsCap.
            val totalPixels = (width * height).toFloat()
            val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
            // Panorama example, 8000x1000: the ratios are 1 and 5, so 1 is chosen. Because
            // 8,000,000 exceeds the 5,120,000 cap, the size steps to 2, where 8,000,000/4 =
            // 2,000,000 fits. BitmapFactory rounds non-power-of-two sample sizes down to a power
            // of two.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }
        return inSampleSize
    }


    @Throws(IOException::class)
    private fun rotateImageIfRequired(img: Bitmap?, selectedImage: Uri): Bitmap? {

        // Reads the orientation tag from the file at uri.path; an image without the tag counts as
        // ORIENTATION_NORMAL and is returned unchanged.
        val ei = ExifInterface(selectedImage.path!!)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // Only the three pure rotations are handled; mirrored or transposed orientations fall to
        // else and are returned as decoded.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
            else -> img
        }
    }

    private fun rotateImage(img: Bitmap?, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // A 90 or 270 degree turn swaps the dimensions, for example 2000x1500 becomes 1500x2000;
        // filtering is on to smooth the resampled pixels.
        val rotatedImg = Bitmap.createBitmap(img!!, 0, 0, img.width, img.height, matrix, true)
        // The source is recycled, so callers must use only the returned bitmap.
        img.recycle()
        return rotatedImg
    }
}
