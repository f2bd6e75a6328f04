/*
 * Resolves a content, file or document Uri to a filesystem path string, and finds the path of a
 * video's micro thumbnail. getUriRealPath takes the document-aware branch on API 19 and above.
 * That branch sorts the Uri by scheme and provider authority. It then reads the path straight from
 * the Uri, builds it from the external storage directory, or queries a provider through
 * getImageRealPath for its "_data" column. Cases that cannot be resolved yield an empty string.
 * getThumbnailPath gets the media _ID through getFileId, has MediaStore create the thumbnail, then
 * queries the thumbnails table for its path.
 */
package com.app.futureforward.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

class FileUtils {
	/**
	 * Returns "" when no path is found; below API 19 the Uri itself is queried with no filter.
	 */
	fun getUriRealPath(ctx: Context, uri: Uri): String {
		return if (this.isAboveKitKat) {
			this.getUriRealPathAboveKitkat(ctx, uri)
		} else {
			this.getImageRealPath(ctx.contentResolver, uri, null)
		}
	}

	/**
	 * Tests run in order: content Uris that are not documents, then file Uris, then document Uris.
	 * Any other Uri, or a null ctx or uri, returns "".
	 */
	fun getUriRealPathAboveKitkat(ctx: Context?, uri: Uri?): String {
		var ret = ""
		if (ctx != null && uri != null) {
			if (this.isContentUri(uri!!) && !this.isDocumentUri(ctx, uri)) {
				// For this authority the last path segment is returned as the path, with no query.
				if (this.isGooglePhotoDoc(uri.authority!!)) {
					ret = uri.lastPathSegment!!
				} else {
					ret = this.getImageRealPath(ctx.contentResolver, uri, null)
				}
			} else if (this.isFileUri(uri)) {
				ret = uri.path!!
			} else if (this.isDocumentUri(ctx, uri)) {
				var docId = ""
				if (Build.VERSION.SDK_INT >= 19) {
					docId = DocumentsContract.getDocumentId(uri)
				}

				val uriAuthority = uri.authority!!
				if (this.isMediaDoc(uriAuthority)) {
					// Media document ids have the form type:id, so "image:42" becomes the filter
					// "_id = 42" on the images table. Trailing empty parts are dropped, so
					// "image:" gives one part and nothing is queried.
					val idArr = docId.split(":".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
					if (idArr.size == 2) {
						val docType = idArr[0]
						val realDocId = idArr[1]
						// Any type other than image, video or audio falls back to the images
						// table.
						var mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
						if ("image" == docType) {
							mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
						} else if ("video" == docType) {
							mediaContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
						} else if ("audio" == docType) {
							mediaContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
						}

						val whereClause = "_id = $realDocId"
						ret = this.getImageRealPath(ctx.contentResolver, mediaContentUri, whereClause)
					}
				} else if (this.isDownloadDoc(uriAuthority)) {
					val downloadUri = Uri.parse("content://downloads/public_downloads")
					val downloadUriAppendId = ContentUris.withAppendedId(downloadUri, java.lang.Long.valueOf(docId))
					ret = this.getImageRealPath(ctx.contentResolver, downloadUriAppendId, null)
				} else if (this.isExternalStoreDoc(uriAuthority)) {
					val idArr = docId.split(":".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
					if (idArr.size == 2) {
						val type = idArr[0]
						val realDocId = idArr[1]
						// Only the primary volume is mapped, so "primary:DCIM/a.jpg" becomes the
						// external storage directory plus "/DCIM/a.jpg"; other volumes return "".
						if (type.equals("primary", ignoreCase = true)) {
							ret = Environment.getExternalStorageDirectory().toString() + "/" + realDocId
						}
					}
				}
			}
		}
		return ret
	}

	/**
	 * Read again from the running SDK level on each access.
	 */
	val isAboveKitKat: Boolean
		get() = Build.VERSION.SDK_INT >= 19

	fun isDocumentUri(ctx: Context?, uri: Uri?): Boolean {
		return ctx != null && uri != null && Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(ctx, uri)
	}

	fun isContentUri(uri: Uri?): Boolean {
		return uri != null && "content".equals(uri!!.scheme, ignoreCase = true)
	}

	fun isFileUri(uri: Uri?): Boolean {
		return uri != null && "file".equals(uri!!.scheme, ignoreCase = true)
	}

	fun isExternalStoreDoc(uriAuthority: String): Boolean {
		return "com.android.externalstorage.documents" == uriAuthority
	}

	fun isDownloadDoc(uriAuthority: String): Boolean {
		return "com.android.providers.downloads.documents" == uriAuthority
	}

	fun isMediaDoc(uriAuthority: String): Boolean {
		return "com.android.providers.media.documents" == uriAuthority
	}

	fun isGooglePhotoDoc(uriAuthority: String): Boolean {
		return "com.google.android.apps.photos.content" == uriAuthority
	}

	/**
	 * Returns the "_data" column of the first row, or "" for a null or empty cursor. The cursor is
	 * closed either way, and a null whereClause means no filter.
	 */
	fun getImageRealPath(contentResolver: ContentResolver, uri: Uri, whereClause: String?): String {
		var ret = ""
		val cursor = contentResolver.query(uri, null, whereClause, null, null)
		if (cursor != null && cursor.moveToFirst()) {
			var `id` = uri
			if (uri !== MediaStore.Images.Media.EXTERNAL_CONTENT_URI && uri !== MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) {
				`id` = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
			}

			val columnIndex = cursor.getColumnIndex("_data")
			ret = cursor.getString(columnIndex)
		}
		cursor?.close()
		return ret
	}

	/**
	 * Projections that make getThumbnailPath and getFileId fetch only the one column each needs.
	 */
	val THUMB_COLUMNS = arrayOf(MediaStore.Video.Thumbnails.DATA)

	val MEDIA_COLUMNS = arrayOf(MediaStore.Video.Media._ID)


	/**
	 * fun get the thumbnail of the video file (uri)
	 */
	fun getThumbnailPath(context: Context, fileUri: Uri): String? {
		// 0 means no _ID could be read, so no thumbnail is tried.
		val id = getFileId(context, fileUri)
		if (id == 0L) return null

		//create thumbnail of this video
		val thumb = MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, id,
				MediaStore.Video.Thumbnails.MICRO_KIND, null)

		//now query for path of this thumbnail

		val c = context.contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
				THUMB_COLUMNS, "video_id = $id", null, null)

		// Stays null when there is no cursor or no row for this video_id; use closes the cursor in
		// every case.
		var path: String? = null
		c?.use {
			if (c.moveToFirst())
				path = c.getString(c.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
		}
		return path
	}


	/**
	 * fun get the video id to create and find the thumbnail of that video.
	 */
	private fun getFileId(context: Context, fileUri: Uri): Long {
		// Stays 0 when the query returns null, has no rows or lacks _ID; exceptions are printed
		// and swallowed.
		var id: Long = 0
		val cursor = context.contentResolver.query(fileUri, MEDIA_COLUMNS, null, null, null)
		cursor?.use {
			try {
				if (it.moveToFirst()) {
					val idCol = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
					val columnValue = it.getInt(idCol)
					id = columnValue.toLong()
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}

		}
		return id
	}
}
