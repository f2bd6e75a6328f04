/*
 * Null-safe toast helpers: each shows a toast only when a context is given, with either the
 * supplied text or the app's generic retry message.
 */
package com.app.futureforward.utils

import android.content.Context
import android.widget.Toast

import com.app.futureforward.R

object ToastUtils {
    val TAG = ToastUtils::class.simpleName

    fun show(context: Context?, msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        context?.let {
            Toast.makeText(context, msg, duration).show()
        }
    }

    fun somethingWentWrong(context: Context?, duration: Int = Toast.LENGTH_SHORT) {
        context?.let {
            Toast.makeText(
                    context,
                    it.getString(R.string.something_went_wrong_please_try_again),
                    duration
            ).show()
        }
    }

}
