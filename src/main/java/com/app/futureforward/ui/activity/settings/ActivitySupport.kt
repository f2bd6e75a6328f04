/*
 * Contact screen whose toolbar title comes from the "screen" extra. It offers a chat row that
 * briefly shows a dialog and a call row that opens the phone dialer with a fixed number. onCreate
 * colours the status bar and sets the title, then initControls attaches the click handlers. Unlike
 * the other settings screens, it extends AppCompatActivity directly rather than BaseActivity.
 */
package com.app.futureforward.ui.activity.settings

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.app.futureforward.R

class ActivitySupport : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support)

        // colored status bar with dark icons
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = this.window
            window.statusBarColor = resources.getColor(R.color.colorView)
            val decor = window.decorView
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, which is why this block is guarded by
            // the M check.
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // SettingsViewModel sends "Contact Us" here. When the extra is missing, this is null and
        // the title is shown empty.
        val screentype = intent.getStringExtra("screen")
        val tvToolbar: AppCompatTextView = findViewById(R.id.tvtoolMain)
        tvToolbar.text=screentype
       initControls()
    }

    private fun initControls() {

        val tvchat:AppCompatTextView = findViewById(R.id.tvChat)
        tvchat.setOnClickListener {
            dialogchat()
        }

        val tvdailer:RelativeLayout= findViewById(R.id.rldialer)
        tvdailer.setOnClickListener {
            val dial = "tel:" + "5550000000"
            // ACTION_DIAL only opens the dialer with the number filled in, and the user has to
            // place the call, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(dial)
            startActivity(intent)
        }

       val  imgsupport: ImageView =findViewById(R.id.imgSupport)
        imgsupport.setOnClickListener {
           onBackPressed()
        }
    }

    private fun dialogchat() {
        val dialog: Dialog  = Dialog(this)
        dialog.requestWindowFeature(1)
        // Back presses and outside taps cannot close the dialog, so the delayed dismiss below is
        // the only way it closes.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialogchatsupport)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        // Handler() binds to the calling thread's looper, here the main thread. The dismiss
        // therefore runs about 1000 ms later on the UI thread, after show has run.
        Handler().postDelayed({
            dialog.dismiss()
        }, 1000)
        dialog.show()
    }


}
