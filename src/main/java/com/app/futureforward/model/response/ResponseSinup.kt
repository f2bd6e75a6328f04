/*
 * Bundles a message string with the UserEntity held as userdetails.
 */
package com.app.futureforward.model.response

import com.app.futureforward.roomdb.entity.UserEntity

data class ResponseSinup(
    val message: String,
    val userdetails: UserEntity
)
