package com.app.futureforward.utils

import android.util.Patterns
import android.widget.EditText

fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * 7 to 15 digits, the country code being picked separately.
 */
fun String.isValidMobile(): Boolean {
    return matches(Regex("[0-9]{7,15}"))
}

/**
 * At least 6 characters.
 */
fun String.isValidPassword(): Boolean {
    return length >= 6
}

/**
 * The text with surrounding whitespace removed.
 */
fun getString(s: String): String {
    return s.trim()
}

@JvmName("getStringOf")
fun String.getString(): String {
    return trim()
}

fun EditText.getString(): String {
    return text.toString().trim()
}
