/*
 * Keeps the language database and an in-memory language list for lookups by id. initialize must
 * run before database is read, or the lateinit access throws.
 */
package com.torberex.core.cache

import android.content.Context
import androidx.room.Room
import com.torberex.core.data.local.LanguageDataBase
import com.torberex.core.domain.model.Language

/**
 * Opens the language database at start (RoomInitializer) and looks languages up by id.
 */
object LanguageCache {
    val instance: LanguageCache get() = this

    lateinit var database: LanguageDataBase
        private set

    private var languages: List<Language> = emptyList()

    fun initialize(context: Context) {
        // The application context keeps the database from holding on to a short-lived context.
        database = Room.databaseBuilder(
            context.applicationContext,
            LanguageDataBase::class.java,
            DATABASE_NAME
        ).addMigrations(LanguageDataBase.languageMigration).build()
    }

    fun get(): LanguageCache = this

    /**
     * A linear search of the list; null when no entry has that id.
     */
    fun findById(id: Int): Language? = languages.find { it.id == id }

    private const val DATABASE_NAME = "language.db"
}
