/*
 * Holds the device token in the shared preference file and can wipe that entire file.
 */
package com.app.futureforward.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Works on the same preference file as SharedPreferenceUtils, so deletePreferences also ends the
 * stored session.
 */
class SharedPreferenceUtil private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(SharedPreferenceUtils.PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        // Each call builds a new wrapper, but all of them use one file, so a value written through
        // one is read by the others.
        fun getInstance(context: Context): SharedPreferenceUtil {
            return SharedPreferenceUtil(context)
        }
    }

    var device_token: String?
        get() = preferences.getString("device_token", null)
        set(value) = preferences.edit().putString("device_token", value).apply()

    fun deletePreferences() {
        preferences.edit().clear().apply()
    }
}
