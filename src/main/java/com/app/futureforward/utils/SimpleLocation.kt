package com.app.futureforward.utils

/**
 * A latitude and longitude pair.
 */
data class SimpleLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
