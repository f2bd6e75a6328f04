package com.app.futureforward.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when at least MIN_CLICK_INTERVAL ms have passed since the last click it
 * passed on, so a quick double tap runs the action once.
 */
class OnSingleClickListener(private val listener: View.OnClickListener) : View.OnClickListener {

    companion object {
        private const val MIN_CLICK_INTERVAL = 1000L
    }

    private var lastClickTime = -MIN_CLICK_INTERVAL

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now
            listener.onClick(view)
        }
    }
}
