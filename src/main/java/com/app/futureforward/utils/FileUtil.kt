/*
 * Resolves content, document and file Uris to filesystem paths, builds File objects under per-type
 * subfolders of the cache, external or internal storage, and makes timestamped names for them.
 * createCacheFile and createFile pick a subfolder from a FileType ordinal, and saveBitmap chains
 * getUniqueFileName and createCacheFile before writing PNG data. getRealPath dispatches on Uri
 * authority and scheme, and most branches end in getDataColumn's single-row "_data" query. Video
 * thumbnail lookup first reads the media _ID, then asks MediaStore to build a micro thumbnail and
 * queries its path. Extension functions copy streams or bitmaps into files, strip file names to
 * ASCII letters, digits and dots, and guess MIME types from names.
 */
package com.app.futureforward.utils

import android.app.DownloadManager
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import com.app.futureforward.utils.EnumUtils.FileType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.URLConnection
import java.net.URLEncoder
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {
    /**
     * Log tag, also used by the String.getMimeType extension outside the object.
     */
    val TAG = FileUtil::class.simpleName

    /**
     * Each suffix has slashes on both sides so it joins folderName and the file name without extra
     * separators.
     */
    val DIR_SUFFIX_TEXT = "/Text/"
    val DIR_SUFFIX_IMAGES = "/Images/"
    val DIR_SUFFIX_AUDIOS = "/Audios/"
    val DIR_SUFFIX_DOCUMENTS = "/Documents/"
    val DIR_SUFFIX_VIDEOS = "/Videos/"
    val DIR_SUFFIX_FONTS = "/Fonts/"
    val DIR_SUFFIX_FILES = "/Files/"

    /**
     * Projections for the thumbnail path query and the media id query.
     */
    val THUMB_COLUMNS = arrayOf(MediaStore.Video.Thumbnails.DATA)
    val MEDIA_COLUMNS = arrayOf(MediaStore.Video.Media._ID)


    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri The Uri to query.
     */
    fun getRealPath(context: Context, uri: Uri): String? {

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // Document ids here look like "volume:relative/path", e.g. "primary:DCIM/a.jpg".
                val docId = DocumentsContract.getDocumentId(uri)
                // Trailing empty pieces are dropped, so "primary:" splits to just ["primary"].
                val split =
                    docId.split((":".toRegex())).dropLastWhile { it.isEmpty() }.toTypedArray()

                // "primary:DCIM/a.jpg" gives the external storage directory plus "/DCIM/a.jpg";
                // "primary:" gives the directory plus "/" because getOrElse supplies "". Other
                // volumes fall through to the final null.
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split.getOrElse(1) { "" }
                }

                // TODO handle non-primary volumes
            } else if (isDownloadsDocument(uri)) {

                // Ids of the form "raw:/path" give the path directly. Other ids must parse as a Long,
                // or the method returns null.
                val id = DocumentsContract.getDocumentId(uri)
                if (id.startsWith("raw:")) {
                    // Strips the four characters of "raw:" and returns the rest as the path.
                    return id.substring(4)
                }
                val contentUri =
                    ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLongOrNull() ?: return null
                    )

                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                // Media document ids look like "image:42": a type, then the row id within that
                // type's table.
                val docId = DocumentsContract.getDocumentId(uri)
                val split =
                    docId.split((":".toRegex())).dropLastWhile { it.isEmpty() }.toTypedArray()

                var contentUri: Uri? = null
                // A type other than image, video or audio leaves contentUri null, which makes
                // getDataColumn return null.
                when (split[0]) {
                    "image" -> {

                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {

                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {

                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }

                // The row id is passed as a bound argument, so "image:42" queries the images table
                // for _id = "42".
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {

            // For this authority the last path segment is returned as the path without any query.
            return if (isGooglePhotosUri(uri))
                uri.lastPathSegment
            else
                getDataColumn(context, uri, null, null)

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri The Uri to query.
     * @param selection (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {

        var cursor: Cursor? = null
        // Images.Media.DATA is the shared "_data" column name, so the same projection serves every
        // provider queried here.
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)

        try {
            // A null uri skips the query and leads straight to the null result.
            cursor =
                if (uri != null) context.contentResolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                ) else null
            // Only the first row is read; no rows, or a null cursor from the resolver, yields
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's result lacks a "_data" column;
                // the finally block still closes the cursor.
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            // Runs on the early return too, so the cursor is closed on every path.
            if (cursor != null)
                cursor.close()
        }
        return null
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        // Authority checks used by getRealPath to choose how to parse the document id.
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }


    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun getThumbnailPath(context: Context, fileUri: Uri): String? {

        // 0 doubles as "not found": getFileId returns it when there is no row or the lookup fails.
        val id = getFileId(context, fileUri)

        if (id == 0L)
            return null

        // The returned Bitmap is discarded; the call asks MediaStore to make a micro thumbnail so
        // a row can exist for the query below.
        MediaStore.Video.Thumbnails.getThumbnail(
            context.contentResolver,
            id, MediaStore.Video.Thumbnails.MICRO_KIND, null
        )

        // Looks up the thumbnail row whose VIDEO_ID matches the media id and returns its DATA
        // path, or null when there is no row.
        val thumbCursor: Cursor? = context.contentResolver.query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, THUMB_COLUMNS,
            MediaStore.Video.Thumbnails.VIDEO_ID + " = " + id, null, null
        )

        if (thumbCursor != null) {
            thumbCursor.use {
                if (it.moveToFirst()){
                    return it.getString(it.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
                }
            }
        }

        return null
    }

    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    private fun getFileId(context: Context, fileUri: Uri): Long {

        // Stays 0 if the cursor is null, empty, or any exception is caught below.
        var id: Long = 0

        val cursor = context.contentResolver.query(fileUri, MEDIA_COLUMNS, null, null, null)
        if (cursor != null) {
            cursor.use {
                try {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                        // The _ID value is read as an Int and widened to Long.
                        id = it.getInt(columnIndex).toLong()
                    }
                }
                catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        return id
    }

    /**
     * Maps the FileType ordinal to a subfolder, creates the directories and returns a File that is
     * not yet created on disk. Example: IMAGE with name "IMG_x.jpg" gives
     * <cacheDir>/Artelir/Images/IMG_x.jpg. Ordinals outside TEXT, IMAGE, AUDIO and VIDEO go to
     * /Files/.
     */
    fun createCacheFile(
        context: Context,
        fileType: Int,
        fileName: String,
        folderName: String = "Artelir"
    ): File {

        val dir = when (fileType) {
            FileType.TEXT.ordinal -> DIR_SUFFIX_TEXT
            FileType.IMAGE.ordinal -> DIR_SUFFIX_IMAGES
            FileType.AUDIO.ordinal -> DIR_SUFFIX_AUDIOS
            FileType.VIDEO.ordinal -> DIR_SUFFIX_VIDEOS
            else -> DIR_SUFFIX_FILES
        }

        val cacheDir = File(context.cacheDir.toString() + "/" + folderName + dir)
        // The mkdirs result is not checked; an existing folder is left as is.
        cacheDir.mkdirs()

        return File(cacheDir.absolutePath, fileName)
    }

    fun createFile(
        context: Context,
        fileType: Int,
        fileName: String,
        folderName: String = "Artelir"
    ): File? {
        // Same folder mapping as createCacheFile, but the base directory is external storage when
        // it is mounted and filesDir otherwise.
        val state = Environment.getExternalStorageState()
        val dir = when (fileType) {
            FileType.TEXT.ordinal -> DIR_SUFFIX_TEXT
            FileType.IMAGE.ordinal -> DIR_SUFFIX_IMAGES
            FileType.AUDIO.ordinal -> DIR_SUFFIX_AUDIOS
            FileType.VIDEO.ordinal -> DIR_SUFFIX_VIDEOS
            else -> DIR_SUFFIX_FILES
        }
        var file: File? = null
        if (Environment.MEDIA_MOUNTED == state) {
            try {

                val cacheDir =
                    File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/" + folderName + dir
                    )

                cacheDir.mkdirs()

                file = File(cacheDir.absolutePath, fileName)

            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else {
            try {

                val cacheDir =
                    File(context.filesDir.toString() + "/" + folderName + dir)

                cacheDir.mkdirs()

                file = File(cacheDir.absolutePath, fileName)

            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return file
    }

    /**
     * Builds PREFIX + prefix + timestamp + extension for TEXT, IMAGE and VIDEO; any other type
     * returns null. Prefix "a" with IMAGE gives "IMG_a", then the yyyyMMdd_HHmmssSSS time, then
     * ".jpg". Names are distinct only down to the millisecond.
     */
    fun getUniqueFileName(
        fileType: Int,
        prefix: String = "") :String? {
        if (fileType == FileType.TEXT.ordinal) {
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
            return DEFAULT_TEXT_PREFIX + prefix + timeStamp + DEFAULT_TEXT_EXT

        } else if (fileType == FileType.IMAGE.ordinal) {
            val timeStamp =
                SimpleDateFormat(
                    "yyyyMMdd_HHmmssSSS",
                    Locale.getDefault()
                ).format(
                    Date()
                )
            return DEFAULT_IMAGE_PREFIX + prefix + timeStamp + DEFAULT_IMAGE_EXT
        } else if (fileType == FileType.VIDEO.ordinal) {
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(
                    Date()
                )
            return DEFAULT_VIDEO_PREFIX + prefix + timeStamp + DEFAULT_VIDEO_EXT
        }
        return null;
    }

    /**
     * Extensions and prefixes joined by getUniqueFileName.
     */
    val DEFAULT_TEXT_EXT = ".txt"
    val DEFAULT_IMAGE_EXT = ".jpg"
    val DEFAULT_VIDEO_EXT = ".mp4"
    val DEFAULT_TEXT_PREFIX = "TEXT_"
    val DEFAULT_IMAGE_PREFIX = "IMG_"
    val DEFAULT_VIDEO_PREFIX = "VID_"

    /**
     * Maps the MIME type the content resolver reports for the Uri to a file extension through
     * MimeTypeMap.
     */
    fun getExtention(context: Context, uri: Uri): String? {
        val mime = MimeTypeMap.getSingleton()
        return mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    }

    fun getMimeType(context: Context, uri: Uri): String? {
        val cR = context.contentResolver
        return cR.getType(uri)
    }

    /**
     * Guesses from the name's extension alone, without reading the file; an unknown extension
     * gives null and so false.
     */
    fun isImageFile(path: String): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType?.startsWith("image") ?: false
    }

    fun isVideoFile(path: String): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType?.startsWith("video") ?: false
    }

    /**
     * Writes the bitmap as PNG into the cache Images folder under a fresh IMG_ name and returns
     * the path, or null when any step throws.
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap
    ): String? {
        try {
            val type = FileType.IMAGE.ordinal
            val uniqueFileName = getUniqueFileName(FileType.IMAGE.ordinal)
            // IMAGE always yields a name from getUniqueFileName, so the !! holds.
            val file = createCacheFile(context, type, uniqueFileName!!)

            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, fos)

            fos.close()

            return file.path

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Hands the download to the system DownloadManager and returns at once; the file lands in
     * public Downloads/subpath, and the returned download id is not kept.
     */
    fun downloadFile(
        context: Context,
        url: String,
        title: String,
        description: String,
        subpath : String
    ) {
        val manager: DownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri: Uri = Uri.parse(url)
        val request: DownloadManager.Request = DownloadManager.Request(uri)
        request.apply {
            setTitle(title)
            setDescription(description)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subpath)
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }

        manager.enqueue(request)
    }

    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Inserts the bitmap into the MediaStore images collection titled "Title" and returns the
        // Uri parsed from the string this call returns.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Same steps as getThumbnailPath, but public and built on getFileIdS.
     */
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun getThumbnailPathS(context: Context, fileUri: Uri): String? {

        val id = getFileIdS(context, fileUri)

        if (id == 0L)
            return null

        MediaStore.Video.Thumbnails.getThumbnail(
            context.contentResolver,
            id, MediaStore.Video.Thumbnails.MICRO_KIND, null
        )

        val thumbCursor: Cursor? = context.contentResolver.query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, THUMB_COLUMNS,
            MediaStore.Video.Thumbnails.VIDEO_ID + " = " + id, null, null
        )

        if (thumbCursor != null) {
            thumbCursor.use {
                if (it.moveToFirst()){
                    return it.getString(it.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
                }
            }
        }

        return null
    }

    /**
     * Public copy of getFileId: returns the first row's _ID, or 0 when none is found or the read
     * throws.
     */
    @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
    fun getFileIdS(context: Context, fileUri: Uri): Long {

        var id: Long = 0

        val cursor = context.contentResolver.query(fileUri, MEDIA_COLUMNS, null, null, null)
        if (cursor != null) {
            cursor.use {
                try {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                        id = it.getInt(columnIndex).toLong()
                    }
                }
                catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        return id
    }
}

/**
 * closes the file inputStream when completion.
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
    // Both streams are closed by use, even when copyTo throws; any existing file content is
    // overwritten.
    inputStream.use { input ->
        this.outputStream().use { fileOut ->
            input.copyTo(fileOut)
        }
    }
}
/**
 * Extension function to save bitmap where argument is bitmap and it saves whole bitmap to file.
 */
fun File.saveBitmap(bitmap: Bitmap) {
    /**
     * create ByteArrayOutputStream of bitmap
     */
    val bos = ByteArrayOutputStream()
    // The whole bitmap is encoded to memory first, then the bytes are streamed into this file,
    // overwriting it.
    bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
    val bitmapData = bos.toByteArray()

    //write the bytes in file
    ByteArrayInputStream(bitmapData).use { input ->
        FileOutputStream(this).use { fileOut ->
            input.copyTo(fileOut)
        }
    }
}

/**
 * NFD splits accented letters into a base letter plus a combining mark, which the regex then
 * removes with every other character outside A-Z, a-z, 0-9 and the dot. Example: "Café déjà.png"
 * becomes "Cafedeja.png".
 */
fun String.getAlphaNumericFileName() : String {
    /**
     * function to get file name with proper characters
     */
    val nfdNormalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    return Regex("[^A-Za-z0-9.]").replace(nfdNormalizedString, "")
}

@Deprecated("Try using getMimeType() fun instead of this extension function")
fun String.getMimeType(): String? {
    Log.d(FileUtil.TAG, "Input: $this")
    var mime: String? = null
    // Encoding first keeps spaces and special characters from stopping extension parsing;
    // URLEncoder turns a space into "+", which is rewritten as "%20". Example: "my file.pdf"
    // becomes "my%20file.pdf", giving "pdf" and then "application/pdf".
    val extension: String? = MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(this, "UTF-8").replace("+", "%20"))
    Log.d(FileUtil.TAG, extension)
    // A null extension leaves mime null.
    if (extension != null) {
        mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    Log.d(FileUtil.TAG, "Mime Type: $mime")
    return mime
}
