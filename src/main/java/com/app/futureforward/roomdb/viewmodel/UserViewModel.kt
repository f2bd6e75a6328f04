/*
 * Gives UI code access to the stored user. Each method calls the DAO directly on the caller's
 * thread, which the database permits, and logs the operation. userData reads through getUserData
 * on every access, so it reflects the current table contents.
 */
package com.app.futureforward.roomdb.viewmodel

import android.app.Application
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.futureforward.roomdb.dao.UserDao
import com.app.futureforward.roomdb.db.MyRoomDatabase
import com.app.futureforward.roomdb.entity.UserEntity

class UserViewModel(application: Application): AndroidViewModel(application) {

    /**
     * A null database would make !! throw while the view model is constructed.
     */
    private var db: MyRoomDatabase = MyRoomDatabase.getDatabase(application)!!
    private var userDao: UserDao = db.userDao()
    /**
     * The JVM name keeps this getter from clashing with getUserData, the name Kotlin would give it
     * by default.
     */
    val userData: UserEntity? @JvmName("userDataProp") get() = getUserData()

    fun insertUserData(data : UserEntity){
        userDao.insertUserData(data)
        Log.e("MyRoomDatabase","User Data Inserted")
    }

    fun deleteUserData(){
        userDao.deleteUserData()
        Log.e("MyRoomDatabase","User Data Deleted")
    }

    fun getUserData() : UserEntity? {
        Log.e("MyRoomDatabase","User Data Fetched")
        // With more than one row in userTable, Room returns the first row it reads.
        return userDao.getGetUserData()
    }

    /**
     * Update matches the row by is_register, the key the row got on insert; an entity whose
     * is_register is not stored changes nothing.
     */
    fun updateUserData(data: UserEntity){
        Log.e("MyRoomDatabase","User Data Updated")
        return userDao.updateUserData(data)
    }

    private open class OperationsAsyncTask internal constructor(mAsyncTaskDao: UserDao) :
        AsyncTask<UserEntity, Void, Void>() {
        internal var mAsyncTaskDao: UserDao

        init {
            this.mAsyncTaskDao = mAsyncTaskDao
        }

        override fun doInBackground(vararg notes: UserEntity): Void? {
            return null
        }
    }

    private class InsertAsyncTask internal constructor(mNoteDao: UserDao) :
        OperationsAsyncTask(mNoteDao) {

        override fun doInBackground(vararg notes: UserEntity): Void? {
            return null
        }


    }
}
