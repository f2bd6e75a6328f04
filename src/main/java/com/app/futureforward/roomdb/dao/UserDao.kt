package com.app.futureforward.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.app.futureforward.roomdb.entity.UserEntity

@Dao
interface UserDao {

    /**
     * Default conflict strategy aborts, so inserting an existing _id throws; clear the table first
     * to replace the user.
     */
    @Insert
    fun insertUserData(vararg userData: UserEntity)

    @Query("Delete From UserEntity")
    fun deleteUserData()

    @Query("Select * From UserEntity")
    fun getGetUserData(): UserEntity

    @Update
    fun updateUserData(userData: UserEntity)
}
