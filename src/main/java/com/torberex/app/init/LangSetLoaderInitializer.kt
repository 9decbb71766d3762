/*
 * Registers a loader on LangSet that reads every stored language entry from LangSetDao into a
 * key-to-value map. The DAO comes from the Hilt entry point.
 */
package com.torberex.app.init

import android.content.Context
import androidx.startup.Initializer
import com.torberex.data.database.dao.LangSetDao
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LangSetLoaderInitializer : Initializer<Unit> {

    lateinit var langSetDao: LangSetDao

    override fun create(context: Context) {
        with(LangSetLoaderInitializerEntryPoint.resolve(context)) {
            // Stored before setLoader, because the loader reads this field whenever it runs.
            this@LangSetLoaderInitializer.langSetDao = langSetDao

            LangSet.setLoader(::getLangSetFromDao)
        }
    }

    private suspend fun getLangSetFromDao() =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher, and for duplicate keys associate keeps the last entry's
            // value.
            langSetDao.getAll().associate { it.key to it.value }
        }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        emptyList()

}
