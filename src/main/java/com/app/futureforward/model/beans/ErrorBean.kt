/*
 * Data class pairing a required message string with a required error string.
 */
package com.app.futureforward.model.beans

data class ErrorBean( val message: String,
                      val error: String
)
