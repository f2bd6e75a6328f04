package com.app.futureforward.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

fun printLog(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun Activity.hideKeyboard() {
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
        hideSoftInputFromWindow((currentFocus ?: View(this@hideKeyboard)).windowToken, 0)
    }
}

/**
 * Plain text of an HTML fragment, with entities such as &#8217; decoded; null gives "".
 */
fun encodeHtmlToString(html: String?): String {
    return HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

@JvmName("encodeHtmlToStringOf")
fun String.encodeHtmlToString(): String {
    return encodeHtmlToString(this)
}

/**
 * Screen width in pixels.
 */
fun findWidth(activity: Activity): Int {
    return activity.resources.displayMetrics.widthPixels
}

/**
 * The MIME type for the file extension of the path, or null when the extension is unknown.
 */
fun getMimeType(path: String): String? {
    val extension = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}

fun Context.showToast(msg: String?) {
    if (msg?.isEmpty() == false) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The activity the view was inflated in, or null when its context is not inside one.
 */
fun View.getParentActivity(): AppCompatActivity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
