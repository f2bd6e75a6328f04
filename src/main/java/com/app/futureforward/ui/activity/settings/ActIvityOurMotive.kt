/*
 * Shows the "our motive" page from the server in a WebView with JavaScript on and normal text
 * size, and goes back when the back image is tapped. The address is ApiClient.SERVER plus a fixed
 * path, so it points at whatever server that constant holds.
 */
package com.app.futureforward.ui.activity.settings

import com.app.futureforward.ApiClient
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView

import com.app.futureforward.R
import com.app.futureforward.ui.activity.base.BaseActivity

class ActIvityOurMotive : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_our_motive)
        homestatus()

        // The settings are applied before loadUrl so that the first load already runs with
        // JavaScript enabled.
        findViewById<WebView>(R.id.webview_motive).settings.javaScriptEnabled =true
        findViewById<WebView>(R.id.webview_motive).settings.textSize= WebSettings.TextSize.NORMAL
        findViewById<WebView>(R.id.webview_motive).loadUrl("${ApiClient.SERVER}/api/user/our-motive")

        findViewById<ImageView>(R.id.imgMotive).setOnClickListener {
            onBackPressed()
        }
    }
}
