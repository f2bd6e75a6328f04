/*
 * Shows the privacy policy from the server in a WebView and closes on a tap of its back image. Its
 * address is ApiClient.SERVER followed by the fixed privacy-policy path.
 */
package com.app.futureforward.ui.activity.settings

import com.app.futureforward.ApiClient
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView

import com.app.futureforward.R
import com.app.futureforward.ui.activity.base.BaseActivity

class ActivityPrivacyPolicy : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        homestatus()

        // Each settings line looks up the WebView again by id, and each lookup finds the same view
        // in this layout.
        findViewById<WebView>(R.id.webview_policy).settings.javaScriptEnabled =true
        findViewById<WebView>(R.id.webview_policy).settings.textSize= WebSettings.TextSize.NORMAL
        findViewById<WebView>(R.id.webview_policy).loadUrl("${ApiClient.SERVER}/api/user/privacy-policy")

        findViewById<ImageView>(R.id.imgPrivacy).setOnClickListener {
            onBackPressed()
        }
    }
}
