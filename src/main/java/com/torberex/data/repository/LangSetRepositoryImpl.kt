/*
 * Keeps a key-to-text language table in a local database, filled from UtilApi.
 * fetchAndInsertLangSet downloads the table, filters it, stores it and returns the filtered map.
 * getLangSet reads every stored row back into a map. getInAppLangSetSize reports the DAO's size,
 * and clear empties the table.
 */
package com.torberex.data.repository

import com.torberex.data.local.db.dao.LangSetDao
import com.torberex.data.model.entity.LangSetEntity
import com.torberex.data.service.UtilApi
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.langset.LangSetStorage
import com.torberex.domain.repository.LangSetRepository
import javax.inject.Inject

class LangSetRepositoryImpl @Inject constructor(
    private val langSetDao: LangSetDao,
    private val utilApi: UtilApi
) : LangSetRepository {

    override suspend fun getLangSet(langCode: String): LangSetStorage {
        val model = langSetDao.getAll()
        // If two rows share a key, associate keeps the value from the later row.
        return LangSetStorage(model.associate { it.key to it.value })
    }

    override suspend fun fetchAndInsertLangSet(langCode: String): LangSetStorage {
        return LangSetStorage(
            utilApi.getLangSet(langCode).filter {
                // Keeps only non-empty values whose first character is not '{'; for example
                // "Hello" is kept, while "" and "{name}" are dropped. The emptiness check must
                // come first so that value[0] cannot throw.
                it.value.isNotEmpty() && it.value[0] != '{'
            }
        ).also {
            // The rows are built from the same filtered map that is returned. The table is not
            // cleared first, so what happens to keys already stored depends on the DAO's insert.
            langSetDao.insertAll(it.data.map { (key, value) ->
                LangSetEntity(key, value)
            })
        }
    }

    override suspend fun getInAppLangSetSize(): DomainTypeModel<Int> {
        return DomainTypeModel(
            langSetDao.getSize()
        )
    }

    override suspend fun clear(): None {
        // Returns the None marker once the DAO has finished clearing, so callers get a value that
        // signals completion.
        langSetDao.clear()
        return None
    }
}
