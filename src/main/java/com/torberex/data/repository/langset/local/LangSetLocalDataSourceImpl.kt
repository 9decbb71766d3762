/*
 * Backs the local language-set store with LangSetDao, converting between DAO rows and domain
 * wrappers. A read copies every row into a map, the size is the DAO count wrapped in
 * DomainTypeModel, and clear and insertAll call the DAO and then return None.
 */
package com.torberex.data.repository.langset.local

import com.torberex.data.database.dao.LangSetDao
import com.torberex.data.model.local.LangSetEntity
import com.torberex.data.repository.langset.LangSetLocalDataSource
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.langset.LangSetStorage
import javax.inject.Inject

class LangSetLocalDataSourceImpl @Inject constructor(
    private val langSetDao: LangSetDao
) : LangSetLocalDataSource {

    override suspend fun getLangSet(): LangSetStorage {
        val observing = langSetDao.getAll()

        val inAppLangSet: MutableMap<String, String> = mutableMapOf()

        // When a key repeats, the later row overwrites the earlier value, and an empty table gives
        // an empty map.
        observing.forEach { inAppLangSet[it.key] = it.value }

        return LangSetStorage(inAppLangSet)
    }

    override suspend fun getInAppLangSetSize(): DomainTypeModel<Int> {
        return DomainTypeModel(langSetDao.getSize())
    }

    override suspend fun clear(): None {
        langSetDao.clear()

        return None
    }

    override suspend fun insertAll(langSetEntities: List<LangSetEntity>): None {
        langSetDao.insertAll(langSetEntities)

        return None
    }
}
