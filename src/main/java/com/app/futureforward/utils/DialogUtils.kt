/*
 * Builds and shows cancelable dialogs whose window background is made transparent so the layout's
 * own shape shows. The overload that takes a listener shows its dialog through a local variable
 * and keeps no reference to it. The other overload stores its dialog in the shared
 * attachmentDialog field, so that field is usable only after that overload has run at least once.
 */
package com.app.futureforward.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.app.futureforward.R

object DialogUtils {

    val TAG = DialogUtils::class.java.simpleName
    /**
     * Set only by showAttachmentDialog(context); reading it earlier throws
     * UninitializedPropertyAccessException. Each call replaces the reference without dismissing
     * the dialog it held before.
     */
    lateinit var attachmentDialog: Dialog


    interface OnAttachmentItemClickListener {
        fun pickDocuments()
        fun pickImage()
    }

    fun showAttachmentDialog(context: Context, attachmentItemClickListener: OnAttachmentItemClickListener) {
        var dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_attachement)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        dialog.show()
    }

    fun showAttachmentDialog(context: Context) {
        attachmentDialog =Dialog(context)
        attachmentDialog.setContentView(R.layout.progress_dialog_layout)
        attachmentDialog.setCancelable(true)
        attachmentDialog.setCanceledOnTouchOutside(true)
        attachmentDialog.getWindow()!!.setBackgroundDrawable(
            context.getDrawable(R.drawable.popup_background_drawable)
        )
        // This second call replaces the drawable set just above, so the window ends up
        // transparent.
        attachmentDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        attachmentDialog.show()
        // Runs after show() and overrides the earlier true, so outside touches no longer dismiss
        // the dialog, while back still cancels it because setCancelable stays true.
        attachmentDialog.setCanceledOnTouchOutside(false);
    }


}
