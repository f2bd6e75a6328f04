/*
 * Shows the about-us page from the server in a WebView and closes on a tap of its back image. It
 * follows the same steps as the other web-page settings screens, with a different layout, view ids
 * and path.
 */
package com.app.futureforward.ui.activity.settings

import com.app.futureforward.ApiClient
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView

import com.app.futureforward.R
import com.app.futureforward.ui.activity.base.BaseActivity

class ActivityAboutUs : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        homestatus()

        // JavaScript and text size are set first so that they apply to the page loaded two lines
        // below.
        findViewById<WebView>(R.id.webview_about).settings.javaScriptEnabled =true
        findViewById<WebView>(R.id.webview_about).settings.textSize= WebSettings.TextSize.NORMAL
        findViewById<WebView>(R.id.webview_about).loadUrl("${ApiClient.SERVER}/api/user/about-us")

        findViewById<ImageView>(R.id.imgAbout).setOnClickListener {
            onBackPressed()
        }
    }
}
