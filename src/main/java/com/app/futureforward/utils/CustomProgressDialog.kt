/*
 * Shows a modal, non-cancelable dialog with a message, sized in onCreate to most of the screen
 * width over a dimmed background.
 */
package com.app.futureforward.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.app.futureforward.R

class CustomProgressDialog(private val mContext: Context,private val message:String) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.custom_progress_dialog)
        findViewById<TextView>(R.id.tv_message).text = message
        setCancelable(false)

        val lp = WindowManager.LayoutParams()
        lp.copyFrom(window?.attributes)
        // Ninety percent of the screen width, e.g. 1080 px gives 972 px; the height wraps the
        // content.
        val width = (mContext.resources.displayMetrics.widthPixels * 0.90).toInt()
        lp.width = width
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.dimAmount = 0.7f

        window?.attributes = lp
    }

    /**
     * Only works after onCreate has set the layout that holds tv_message.
     */
    fun setMessage(message:String){
        findViewById<TextView>(R.id.tv_message).text = message
    }
}
