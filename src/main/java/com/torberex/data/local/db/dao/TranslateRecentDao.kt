/*
 * Keeps a capped table of recent translations in Room. insertOrUpdate finds the stored row for an
 * incoming entity, by key or else by content and language pair. It copies that row's id, key and
 * bookmark onto the entity, replaces the row, then trims the table to 30 rows ranked
 * bookmarked-first, then newest. syncBookmark rewrites bookmark flags from a list of items, and
 * gives each keyless row that matches an item by content and language pair that item's key.
 */
package com.torberex.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import com.torberex.data.model.entity.TranslateRecentEntity
import com.torberex.domain.model.translate.TranslateRecent

@Dao
interface TranslateRecentDao {

    /**
     * Bookmarked rows sort ahead of all others, then by newest translation time; size defaults to
     * 30.
     */
    @Query("select * from translate_history order by is_bookmark DESC,last_translated_at desc limit :size")
    suspend fun getItems(size: Int = TRANSLATE_HISTORY_ROW_MAX): List<TranslateRecentEntity>

    @Query("select * from translate_history where content = :content and project_src_id = :fromLangId and project_dst_id = :toLangId limit 1")
    suspend fun getItemByContent(
        content: String,
        fromLangId: Int,
        toLangId: Int
    ): TranslateRecentEntity?

    @Query("select * from translate_history where `key` = :key limit 1")
    suspend fun getItemByKey(key: String): TranslateRecentEntity?

    @Query("delete from translate_history order by is_bookmark desc, last_translated_at desc limit 1 offset $TRANSLATE_HISTORY_ROW_MAX")
    suspend fun deleteOverHistory()

    @Insert(onConflict = REPLACE)
    suspend fun insert(translateHistory: TranslateRecentEntity): Long

    // Looks up the stored row by key, or by content when the key is blank,
    // and carries its id, key and bookmark over before inserting.
    @Transaction
    suspend fun insertOrUpdate(translateHistory: TranslateRecentEntity): Long {
        // A non-blank key takes priority; a blank key falls back to matching content plus source
        // and destination language ids.
        val saved = if (translateHistory.key.isNotBlank()) {
            getItemByKey(translateHistory.key)
        } else {
            getItemByContent(
                translateHistory.content,
                translateHistory.fromLangId,
                translateHistory.toLangId
            )
        }
        saved?.run {
            // An id of 0 counts as unset, so the stored row's id is reused and the REPLACE insert
            // targets that row's id rather than leaving the id at 0.
            if (translateHistory.id == 0L) {
                translateHistory.id = this.id
            }
            if (translateHistory.key.isBlank()) {
                key.takeIf { it.isNotBlank() }?.let { translateHistory.key = it }
            }
            // The stored bookmark flag always wins here, so insertOrUpdate never changes a
            // bookmark; only the bookmark update methods do.
            translateHistory.isBookmark = this.isBookmark
        }

        // Trimming runs after the insert within the same transaction and deletes the single row at
        // offset 30, so the 31st-ranked row is dropped, which is the oldest non-bookmarked one
        // whenever one exists.
        return insert(translateHistory)
            .also { deleteOverHistory() }
    }

    @Query("DELETE FROM translate_history WHERE content = :content AND project_src_id = :fromLangId AND project_dst_id = :toLangId")
    suspend fun delete(content: String, fromLangId: Int, toLangId: Int)

    @Query("DELETE FROM translate_history")
    suspend fun clear()

    /**
     * Only rows with a non-empty key are touched, and each becomes 1 exactly when its key is in
     * the list, so an empty list clears every keyed bookmark.
     */
    @Query("UPDATE translate_history set is_bookmark = case when `key` in (:bookmarkKeys) then 1 else 0 end where `key` <> ''")
    suspend fun updateBookmarkList(bookmarkKeys: List<String>)

    /**
     * Passing no items also resets every keyless row to an empty key and no bookmark.
     */
    suspend fun clearBookmark() {
        syncBookmark(emptyList())
    }

    @Query("select * from translate_history where `key` = ''")
    suspend fun getBlankKeyItems(): List<TranslateRecentEntity>

    @Query("UPDATE translate_history set is_bookmark = :bookmark, `key` = :key where `id` = :id")
    suspend fun updateBookmark(id: Long, key: String, bookmark: Boolean)

    @Transaction
    suspend fun syncBookmark(items: List<TranslateRecent>) {
        updateBookmarkList(items.map { it.key })
        // Keyless rows cannot match by key, so each one is matched by content and language pair. A
        // match stores that item's key with bookmark true, and no match stores an empty key with
        // false.
        getBlankKeyItems().forEach { item ->
            items.find {
                it.content == item.content
                        && it.fromLangId == item.fromLangId
                        && it.toLangId == item.toLangId
            }.let {
                updateBookmark(item.id, it?.key.orEmpty(), it != null)
            }
        }
    }

    companion object {
        const val TRANSLATE_HISTORY_ROW_MAX = 30
    }
}
