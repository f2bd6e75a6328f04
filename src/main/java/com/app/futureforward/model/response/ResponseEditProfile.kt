/*
 * Pairs a message with the updated user details as a UserEntity.
 */
package com.app.futureforward.model.response

import com.app.futureforward.roomdb.entity.UserEntity

data class ResponseEditProfile(
    val message: String,
    val userdetails: UserEntity
)
