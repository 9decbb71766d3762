/*
 * Declares the database contract: subclasses implement the two abstract accessors, which hand
 * callers a CacheDao and a CacheHistoryDao.
 */
package com.torberex.app.room

import androidx.room.RoomDatabase
import com.torberex.app.room.dao.CacheDao
import com.torberex.app.room.dao.CacheHistoryDao

/**
 * Room database exposing the cache DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): CacheDao
    abstract fun getHistoryDao(): CacheHistoryDao

    companion object

}
