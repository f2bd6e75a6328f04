/*
 * Pairs a mutable id with a mutable list of string values.
 */
package com.app.futureforward.model.response

data class ResponseSendFilterServer(
    var id: String,
    var value: List<String>
)
