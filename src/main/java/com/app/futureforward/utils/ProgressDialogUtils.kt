/*
 * Keeps one lazily made instance for the process, and that instance owns at most one Dialog.
 * getInstance creates the instance on its first call. showProgress and hideProgress share the
 * dialog field, which holds the dialog last shown, or null after hideProgress.
 */
package com.app.futureforward.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window

import com.app.futureforward.databinding.ProgressDialogLayoutBinding

/**
 * One progress dialog for the whole app, built on progress_dialog_layout. Showing it again first
 * dismisses the one already shown.
 */
class ProgressDialogUtils private constructor() {

    private var dialog: Dialog? = null

    companion object {
        private var instance: ProgressDialogUtils? = null

        fun getInstance(): ProgressDialogUtils {
            if (instance == null) {
                instance = ProgressDialogUtils()
            }
            return instance!!
        }

        /**
         * The instance made by getInstance, or null if none was made yet.
         */
        fun getProgressDialog(): ProgressDialogUtils? {
            return instance
        }
    }

    fun showProgress(context: Context, cancelable: Boolean) {
        hideProgress()
        val binding = ProgressDialogLayoutBinding.inflate(LayoutInflater.from(context))
        val progressDialog = Dialog(context)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(binding.root)
        // cancelable governs both the back button and taps outside the dialog.
        progressDialog.setCancelable(cancelable)
        progressDialog.setCanceledOnTouchOutside(cancelable)
        // A transparent window background leaves only the layout's own content visible, without
        // the default dialog frame.
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.show()
        dialog = progressDialog
    }

    /**
     * Dismisses only a dialog that is still showing, then clears the field in every case, so
     * calling this again or before any show does nothing.
     */
    fun hideProgress() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialog = null
    }
}
