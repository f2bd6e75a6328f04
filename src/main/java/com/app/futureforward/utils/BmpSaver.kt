/*
 * Writes the bitmap handed to putBitmap as a PNG in the app's external pictures folder, named with
 * the current time so each save makes a new file, and publishes a FileProvider content URI through
 * bmpLoader. putBitmap must be called first, or reading the lateinit field throws. The context
 * must be an ActivityViewEntries, whose UI thread posts the URI.
 */
package com.app.futureforward.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.ui.activity.competition.entries.ActivityViewEntries
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class BmpSaver {
    private var uri: Uri? = null
    private lateinit var bmp: Bitmap
    val bmpLoader = MutableLiveData<Uri>()

    fun putBitmap(bmp: Bitmap) {
        this.bmp = bmp
    }


    fun saveNGetLocalBitmapUri(context: Context) {
        var bmpUri: Uri?=null

        // Save this bitmap to a file.
        val file = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "share_image_" + System.currentTimeMillis() + ".png"
        )
        // The stream opens before the try, so only failures after opening reach the catch; finally
        // closes it either way.
        val out = FileOutputStream(file)
        try {
            // PNG is a lossless format, the compression factor (90) is ignored
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);

                // The authority is the package name plus ".provider", which has to match a
                // FileProvider declared for the app.
                bmpUri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                );
                (context as ActivityViewEntries).runOnUiThread(object:Runnable{
                    override fun run() {
                       bmpLoader.value = bmpUri
                    }
                })



        } catch (e: IOException) {
            e.printStackTrace();
            bmpLoader.value = null
        } finally {
            out.close();
        }

    }

}
