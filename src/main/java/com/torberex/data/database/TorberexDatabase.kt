/*
 * Declares the Room database at schema version 3 over six entity tables, with Converters mapping
 * column types Room cannot store directly. Room generates the subclass, and each abstract accessor
 * returns a DAO bound to this one database instance. Several entities are imported under alias
 * names, so the names in the entity list may differ from the class names in the model package.
 */
package com.torberex.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torberex.data.database.dao.AiPlusHistoryDao
import com.torberex.data.database.dao.ConsumableDao
import com.torberex.data.database.dao.LangSetDao
import com.torberex.data.database.dao.LanguageDao
import com.torberex.data.database.dao.RecentSelectLanguageDao
import com.torberex.data.database.dao.TranslateRecentDao
import com.torberex.data.model.local.AiPlusHistory
import com.torberex.data.model.local.LangSetEntity
import com.torberex.data.model.local.ConsumableEntity as ConsumableSizeEntity
import com.torberex.data.model.local.LanguageInfo as LanguageEntity
import com.torberex.data.model.local.RecentSelectLanguage as RecentSelectLanguageEntity
import com.torberex.data.model.local.TranslateRecent as TranslateRecentEntity

/**
 * Moving past version 3 needs a Migration starting at 3, or Room cannot upgrade an existing file
 * unless destructive fallback is allowed.
 */
@Database(
    entities = [
        RecentSelectLanguageEntity::class,
        LanguageEntity::class,
        TranslateRecentEntity::class,
        ConsumableSizeEntity::class,
        LangSetEntity::class,
        AiPlusHistory::class
    ],
    version = 3
)
@TypeConverters(value = [Converters::class])
internal abstract class TorberexDatabase : RoomDatabase() {
    companion object {
        const val DB_NAME = "torberex.db"
    }

    /**
     * Room implements these accessors; each DAO runs its queries against the tables listed above.
     */
    abstract fun translateRecentDao(): TranslateRecentDao
    abstract fun recentSelectLanguageDao(): RecentSelectLanguageDao
    abstract fun languageDao(): LanguageDao
    abstract fun langSetDao(): LangSetDao
    abstract fun consumableDao(): ConsumableDao
    abstract fun aiPlusHistoryDao(): AiPlusHistoryDao
}
