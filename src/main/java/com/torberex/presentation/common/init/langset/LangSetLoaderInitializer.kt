/*
 * At app startup, pulls the lang set DAO from Hilt and hands LangSet a loader that reads it on the
 * IO dispatcher.
 */
package com.torberex.presentation.common.init.langset

import android.content.Context

import androidx.startup.Initializer

import com.torberex.data.local.db.dao.LangSetDao
import com.torberex.presentation.common.langset.LangSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lang set provider. Installs a loader that reads the lang set from the db.
 */
class LangSetLoaderInitializer : Initializer<Unit> {
    lateinit var langSetDao: LangSetDao

    override fun create(context: Context) {
        // This must be set before the loader runs, because the loader reads this lateinit field.
        langSetDao = LangSetLoaderInitializerEntryPoint.resolve(context).getLangSetDao()
        LangSet.setLoader(::getLangSetFromDao)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private suspend fun getLangSetFromDao(): Map<String, String> = withContext(Dispatchers.IO) {
        // For duplicate keys, the last row wins.
        langSetDao.getAll().associate { it.key to it.value }
    }
}
