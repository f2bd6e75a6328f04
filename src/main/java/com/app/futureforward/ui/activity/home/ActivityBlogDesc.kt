/*
 * Shows one blog post: the "url" and "title" intent extras fill a title view and a
 * JavaScript-enabled WebView that uses a NonRedirectingClient. Both the system back action and a
 * tap on the image leave the screen the same way, by opening ActivityNewHome and finishing this
 * one.
 */
package com.app.futureforward.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.app.futureforward.R
import com.app.futureforward.ui.activity.base.BaseActivity

class ActivityBlogDesc : BaseActivity() {
    var url: String = ""
    var title: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_desc)
        homestatus()
        // Both extras are required, because `!!` throws a NullPointerException if either one is
        // missing.
        url = intent.getStringExtra("url")!!
        title = intent.getStringExtra("title")!!

        val tvBlogtitle = findViewById<AppCompatTextView>(R.id.tvBlogtitle)
        tvBlogtitle.text = title
        val mwebView = findViewById<WebView>(R.id.webviewBlog)
        val webSettings = mwebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setTextSize(WebSettings.TextSize.NORMAL)
        val mwebViewPolicy = findViewById<WebView>(R.id.webviewBlog)
        // The same WebView is looked up three times, and the client is set before loadUrl so that
        // it already handles the first load.
        mwebViewPolicy.webViewClient = NonRedirectingClient()
        val mwebViewPolic = findViewById<WebView>(R.id.webviewBlog)
        mwebViewPolic.loadUrl(url)

        findViewById<ImageView>(R.id.imgblog).setOnClickListener(object :
                View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })

    }


    /**
     * Instead of returning to the previous screen, this starts ActivityNewHome with an empty
     * "cartvalue" extra and finishes the blog screen so it does not stay on the stack.
     */
    override fun onBackPressed() {
        var i = Intent(this, ActivityNewHome::class.java)
        i.putExtra("cartvalue", "")
        startActivity(i)
        finish()
    }
}
