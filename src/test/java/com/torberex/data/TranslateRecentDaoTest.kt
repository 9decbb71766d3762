/*
 * Exercises the app's Room database, built through the same DatabaseModule provider the app uses.
 * The first test checks that storing a recent translation for text already stored replaces that
 * row's translation and keeps its place in getItems. The second test marks a freshly opened
 * database as version 2 and closes it. It then reopens the database so the upgrade runs, and
 * checks that stored AI plus history is still readable.
 */
package com.torberex.data

import android.app.Application
import com.torberex.data.di.DatabaseModule
import com.torberex.data.model.local.AiPlusHistory
import com.torberex.data.model.local.TranslateRecent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Recent translations in the app's Room database, opened as DatabaseModule opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslateRecentDaoTest {

    private val dao = DatabaseModule.provideDataBase(RuntimeEnvironment.getApplication()).translateRecentDao()

    /**
     * Every row shares the same language pair and time, so rows differ only by their texts.
     */
    private fun recent(content: String, translation: String, key: String = "") =
        TranslateRecent(key = key, content = content, translateContent = translation, isBookmark = false,
            fromLangId = 17, toLangId = 52, createTime = 1L)

    @Test
    fun theSameTextAndLanguagesReplaceTheStoredTranslation() = runBlocking {
        dao.insertOrUpdate(recent("good morning", "buenos dias"))
        dao.insertOrUpdate(recent("thank you", "gracias"))
        // Same text and languages as the first insert, so it should overwrite "buenos dias" rather
        // than add a third row.
        dao.insertOrUpdate(recent("good morning", "buen dia"))
        val items = dao.getItems()
        // The row keeps its id, so it is replaced in place rather than added as the newest.
        assertEquals(listOf("gracias", "buen dia"), items.map { it.translateContent })
    }

    @Test
    fun aVersionTwoDatabaseUpgradesKeepingItsAiPlusHistory() = runBlocking {
        val old = DatabaseModule.provideDataBase(RuntimeEnvironment.getApplication())
        old.aiPlusHistoryDao().insert(AiPlusHistory(content = "hello", translateContent = "hola", fromLangId = 17,
            toLangId = 52, docType = "email", createTime = 1L))
        // Writes the SQLite user_version, so the next open sees a version-2 file and must upgrade
        // it.
        old.openHelper.writableDatabase.version = 2
        old.close()
        val upgraded = DatabaseModule.provideDataBase(RuntimeEnvironment.getApplication())
        assertEquals(listOf("hola"), upgraded.aiPlusHistoryDao().getAiPlusHistoryList().map { it.translateContent })
    }
}
