/*
 * Moves language-set strings between a remote source and a local store. Reads come only from the
 * local store. fetchAndInsertLangSet pulls a map for a language code, filters it, saves the kept
 * entries locally and returns them. The size and clear calls go straight through to the local
 * store.
 */
package com.torberex.data.repository.langset

import com.torberex.data.model.local.LangSetEntity
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.langset.LangSetStorage
import com.torberex.domain.repository.LangSetRepository
import javax.inject.Inject

class LangSetRepositoryImpl @Inject constructor(
    private val langSetLocalDataSource: LangSetLocalDataSource,
    private val langSetRemoteDataSource: LangSetRemoteDataSource
) : LangSetRepository {

    override suspend fun getLangSet(): LangSetStorage {
        return langSetLocalDataSource.getLangSet()
    }

    override suspend fun fetchAndInsertLangSet(langCode: String): LangSetStorage {
        // Drops entries whose value is empty or starts with '{'; for example "a"→"Hi" is kept
        // while "b"→"" and "c"→"{x}" are dropped.
        val langSet = langSetRemoteDataSource.getLangSet(langCode).filter {
            if (it.value.isEmpty() || it.value[0] == '{') {
                return@filter false
            }
            return@filter true
        }

        return LangSetStorage(langSet).apply {
            langSetLocalDataSource.insertAll(
                data.map { mapEntry -> LangSetEntity(mapEntry.key, mapEntry.value) }
            )
        }
    }

    override suspend fun getInAppLangSetSize(): DomainTypeModel<Int> {
        return langSetLocalDataSource.getInAppLangSetSize()
    }

    override suspend fun clear(): None {
        return langSetLocalDataSource.clear()
    }
}
