package com.app.futureforward.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.widget.ImageView

import androidx.exifinterface.media.ExifInterface

import com.app.futureforward.utils.EnumUtils.FileType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    private const val MAX_SIZE = 1280
    private const val JPEG_QUALITY = 80

    /**
     * Decodes the image at path scaled down to about MAX_SIZE px on its longer side, turns it
     * upright from its EXIF orientation and saves it as a JPEG in the cache. Returns the new file's
     * path.
     */
    @Throws(IOException::class)
    fun compressImage(context: Context, path: String): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var inSampleSize = 1
        while (Math.max(options.outWidth, options.outHeight) / (inSampleSize * 2) >= MAX_SIZE) {
            inSampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = inSampleSize
        val decoded = BitmapFactory.decodeFile(path, options)
            ?: throw IOException("Cannot decode image: $path")
        val bitmap = modifyOrientation(decoded, path)

        val file = FileUtil.createCacheFile(
            context,
            FileType.IMAGE.ordinal,
            FileUtil.getUniqueFileName(FileType.IMAGE.ordinal)!!
        )
        FileOutputStream(file).use { fileOut ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fileOut)
        }
        return file.path
    }

    /**
     * Loads the first non-null source of file, url and uri into the view with Glide. placeholder
     * is a drawable shown while loading and on error; 0 means none.
     */
    fun setImage(
        view: ImageView,
        circleCrop: Boolean,
        centerCrop: Boolean,
        fitCenter: Boolean,
        skipMemoryCache: Boolean,
        skipDiskCache: Boolean,
        placeholder: Int,
        file: File?,
        url: String?,
        uri: Uri?
    ) {
        var options = RequestOptions()
        if (circleCrop) options = options.circleCrop()
        if (centerCrop) options = options.centerCrop()
        if (fitCenter) options = options.fitCenter()
        options = options.skipMemoryCache(skipMemoryCache)
        if (skipDiskCache) options = options.diskCacheStrategy(DiskCacheStrategy.NONE)
        if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder)
        Glide.with(view.context).load(file ?: url ?: uri).apply(options).into(view)
    }
}

/**
 * Turns the bitmap upright according to the EXIF orientation of the file at path.
 */
@Throws(IOException::class)
fun modifyOrientation(bitmap: Bitmap, path: String): Bitmap {
    val orientation = ExifInterface(path).getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.preScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.preScale(1f, -1f)
        else -> return bitmap
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * Saves the bitmap as a PNG in the app's image cache and returns its file Uri.
 */
fun bitmapToFile(bitmap: Bitmap, context: Context): Uri {
    val file = FileUtil.createCacheFile(
        context,
        FileType.IMAGE.ordinal,
        FileUtil.getUniqueFileName(FileType.IMAGE.ordinal)!!
    )
    file.saveBitmap(bitmap)
    return Uri.fromFile(file)
}
