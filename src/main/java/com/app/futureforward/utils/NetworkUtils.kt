/*
 * Reports connectivity by reading the platform ConnectivityManager's active network information.
 */
package com.app.futureforward.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * True when the active network is connected.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the info is null, and that counts as not connected.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
