package com.app.futureforward.utils

import com.google.gson.Gson

/**
 * Function form of gsonInstance; kept in its own file because it has the same JVM name as that
 * property's getter.
 */
fun getGsonInstance(): Gson = gsonInstance
