package com.app.futureforward.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preference store. Keys in use: "isUserLogin" (Boolean), "pic", "name", "pin", "lat"
 * and "longi" (Strings). Every instance reads and writes the same file, PREF_NAME.
 */
class SharedPreferenceUtils private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREF_NAME = "futureforward_preferences"

        fun getInstance(context: Context): SharedPreferenceUtils {
            return SharedPreferenceUtils(context)
        }
    }

    fun getString(key: String, defaultValue: String): String {
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}
