package com.app.futureforward.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.jetbrains.annotations.NotNull

/**
 * Stored in userTable, the table the DAO queries use; is_register is the auto-generated key, so an
 * insert with is_register 0 gets a new row id.
 */
@Entity(tableName = "userTable")
data class UserEntity(
    @PrimaryKey(autoGenerate = true) val is_register: Int,
    @NotNull val _id: String,
    val access_token: String,
    val blocked: Int,
    val device_token: String,
    val device_type: Int,
    val email: String? = null,
    val full_name: String? = null,
    val guest_login: Int,
    val is_otp_verified: Int,
    val login_type: Int,
    val mobile_number: String? = null,
    val otp: Int,
    val password: String? = null,
    val social_id: String? = null,
    val verified: Int,
    val profilepic: String? = null,
    val country_code: String? = null)
