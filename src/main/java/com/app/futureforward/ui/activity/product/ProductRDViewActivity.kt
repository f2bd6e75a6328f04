/*
 * Shows the page named by the launching intent's "url_3d" extra in a WebView with JavaScript
 * turned on, titled from the "name" extra. On API 23 and above it also tints the status bar and
 * switches it to dark icons.
 */
package com.app.futureforward.ui.activity.product

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.app.futureforward.R

import kotlinx.android.synthetic.main.activity_product_rd_view.*

class ProductRDViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_rd_view)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorView))
            val decor = getWindow().getDecorView()
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        // Without a "name" extra the title keeps whatever text the layout gives it.
        productName?.let {
            page_title.text = it
        }

        webview.settings.javaScriptEnabled = true
        webview.loadUrl(urlToLoad)

        back.goBack()
    }

    // Read from the intent on every access instead of being cached, so it always reflects the
    // current intent.
    private val urlToLoad: String?
        get() {
            return intent.getStringExtra("url_3d")
        }

    private val productName: String?
        get() {
            return intent.getStringExtra("name")
        }
}
