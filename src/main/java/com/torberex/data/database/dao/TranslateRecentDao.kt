/*
 * Keeps recent translations in translate_recent. insertOrUpdate looks up an existing row by key or
 * by content and language pair, merges its id, key and bookmark flag into the new item, writes it
 * with replace, then trims old rows. Bookmarks are synced against a list of items by clearing
 * those whose key is absent and filling in rows that lack a key.
 */
package com.torberex.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.local.TranslateRecent
import com.torberex.domain.model.translate.TranslateRecentEntity

@Dao
interface TranslateRecentDao {

    companion object {
        /**
         * Default number of rows for getItems.
         */
        const val TRANSLATE_HISTORY_ROW_MAX = 30
    }

    /**
     * @return id of inserted row
     * */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(translateHistory: TranslateRecent): Long

    @Query("SELECT * FROM translate_recent WHERE content = :content AND from_lang_id = :fromLangId AND to_lang_id = :toLangId")
    suspend fun getItemByContent(content: String, fromLangId: Int, toLangId: Int): TranslateRecent?

    @Query("SELECT * FROM translate_recent WHERE `key` = :key")
    suspend fun getItemByKey(key: String): TranslateRecent?

    suspend fun insertOrUpdate(translateHistory: TranslateRecent): Long {
        // A non-blank key identifies the row; without one, the same content with the same from and
        // to language ids counts as the same translation.
        val item = if (translateHistory.key.isNotBlank()) {
            getItemByKey(translateHistory.key)
        } else {
            getItemByContent(
                translateHistory.content,
                translateHistory.fromLangId,
                translateHistory.toLangId
            )
        }

        if (item != null) {
            // Reusing the found id makes the REPLACE insert overwrite that row instead of adding a
            // duplicate.
            if (translateHistory.id == 0L) {
                translateHistory.id = item.id
            }

            if (translateHistory.key.isBlank()) {
                item.key.takeIf { it.isNotBlank() }?.let { translateHistory.key = it }
            }

            // The bookmark state comes from the stored row, so translating the same text again
            // does not unbookmark it.
            translateHistory.isBookmark = item.isBookmark
        }

        val id = insert(translateHistory)
        // Runs after every insert so the history stays bounded.
        deleteOverHistory()
        return id
    }

    /**
     * Takes ids above MAX(id) minus size, newest first; with MAX 100 and size 30 that gives ids 71
     * to 100, or fewer rows if ids have gaps.
     */
    @Query("SELECT * FROM translate_recent where id > (SELECT MAX(id) FROM translate_recent) - :size ORDER BY id DESC")
    suspend fun getItems(size: Int = TRANSLATE_HISTORY_ROW_MAX): List<TranslateRecent>

    /**
     * With MAX(id) 100 this removes ids below 70, keeping ids 70 to 100.
     */
    @Query("DELETE FROM translate_recent WHERE id < (SELECT MAX(id) FROM translate_recent) - 30")
    suspend fun deleteOverHistory()

    @Query("UPDATE translate_recent SET bookmark = :bookmark, `key` = :key WHERE id = :id")
    suspend fun updateBookmark(id: Long, key: String, bookmark: Boolean)

    @Query("UPDATE translate_recent SET bookmark = 0 WHERE `key` not in(:items)")
    suspend fun updateBookmarkList(items: List<String?>)

    @Query("DELETE FROM translate_recent WHERE content = :content AND from_lang_id = :fromLangId AND to_lang_id = :toLangId")
    suspend fun delete(content: String, fromLangId: Int, toLangId: Int)

    suspend fun clearBookmark() {
        // An empty list contains no keys, so every row's bookmark is cleared.
        syncBookmark(emptyList())
    }

    suspend fun syncBookmark(items: List<TranslateRecentEntity>) {
        // 서버에서 지워진 데이터 북마크 해제
        updateBookmarkList(items.map { it.key })

        // 기존 key 가 없는 데이터 업데이트
        val blankKeyItems = getBlankKeyItems()
        blankKeyItems.forEach {
            // Uses the same content and language pair test that insertOrUpdate uses when no key is
            // set.
            val item = items.find { r ->
                r.content == it.content && r.fromLangId == it.fromLangId && r.toLangId == it.toLangId
            }
            val key = item?.key ?: ""
            // A matching item writes its key and true; no match writes an empty key and false.
            val isBookmark = item?.let { true } ?: false
            updateBookmark(it.id, key, isBookmark)
        }
    }

    @Query("SELECT * FROM translate_recent WHERE `key` = '' OR `key` = NULL")
    suspend fun getBlankKeyItems(): List<TranslateRecent>

    @Query("DELETE FROM translate_recent")
    suspend fun clear()
}
