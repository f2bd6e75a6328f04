package com.app.futureforward

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that takes the full height of its content, so it can sit inside a scroll view.
 */
class CustomWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
