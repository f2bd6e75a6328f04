/*
 * Builds one shared Room database and hands it out through getDatabase, from which callers reach
 * the user DAO.
 */
package com.app.futureforward.roomdb.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.app.futureforward.roomdb.dao.UserDao
import com.app.futureforward.roomdb.entity.UserEntity

@Database(entities = [UserEntity::class], version = 1)
 abstract class MyRoomDatabase : RoomDatabase() {

     abstract fun userDao(): UserDao

     companion object {
        @Volatile
        private var noteRoomInstance: MyRoomDatabase? = null

        internal fun getDatabase(context: Context): MyRoomDatabase? {
            if (noteRoomInstance == null) {
                // Locking on the class object, with a second null check inside, stops two threads
                // that both saw null from building two instances.
                synchronized(MyRoomDatabase::class.java) {
                    if (noteRoomInstance == null) {
                        // Main-thread queries are allowed, so DAO calls may run on the UI thread.
                        noteRoomInstance = Room.databaseBuilder<MyRoomDatabase>(
                            context.applicationContext, MyRoomDatabase::class.java, "note_database"
                        ).allowMainThreadQueries()
                            .build()

                    }
                }
            }
            return noteRoomInstance

        }
    }
}
