package com.app.futureforward.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.app.futureforward.roomdb.entity.UserEntity

@Dao
interface UserDao {

    /**
     * Default conflict strategy aborts, so inserting an existing non-zero is_register throws; clear
     * the table first to replace the user.
     */
    @Insert
    fun insertUserData(vararg userData: UserEntity)

    @Query("Delete From userTable")
    fun deleteUserData()

    @Query("Select * From userTable")
    fun getGetUserData(): UserEntity

    @Update
    fun updateUserData(userData: UserEntity)
}
