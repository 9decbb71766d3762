/*
 * Abstract Room database that exposes the language and article DAOs as properties for Room to
 * implement.
 */
package com.torberex.app.data.local

import androidx.room.RoomDatabase
import com.torberex.app.data.local.dao.ArticleDao
import com.torberex.app.data.local.dao.LangDao

abstract class AppDatabase : RoomDatabase() {
    abstract val langDao: LangDao
    abstract val articleDao: ArticleDao

    companion object
}
