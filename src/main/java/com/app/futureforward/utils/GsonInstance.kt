package com.app.futureforward.utils

import com.google.gson.Gson

/**
 * The app's one Gson, shared by all JSON reads and writes.
 */
val gsonInstance: Gson = Gson()
