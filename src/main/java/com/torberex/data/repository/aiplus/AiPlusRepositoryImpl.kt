/*
 * Backs AiPlusRepository by forwarding each call to one of two sources. Document types, results,
 * settings, availability and the streamed translation come from AiPlusRemoteDataSource. History
 * reads and inserts go to AiPlusLocalDataSource. No method caches, combines or reshapes data,
 * except that the streamed translation is wrapped in DomainTypeModel. Exceptions from either
 * source reach the caller unchanged.
 */
package com.torberex.data.repository.aiplus

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.aiplus.AiPlusHistoryEntity
import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity
import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.repository.AiPlusRepository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AiPlusRepositoryImpl @Inject constructor(
    private val remoteDataSource: AiPlusRemoteDataSource,
    private val localDataSource: AiPlusLocalDataSource
): AiPlusRepository {

    override suspend fun getDocTypeList(): AiPlusInfoEntity {
        return remoteDataSource.getDocTypeList()
    }

    override suspend fun getAiPlusResult(
        srcLangId: Int,
        dstLangId: Int,
        input: String?,
        category: String?,
        isStream: Boolean
    ): AiPlusResultEntity {
        return remoteDataSource.getAiPlusResult(srcLangId, dstLangId, input, category, isStream)
    }

    override suspend fun getAiPlusSettingInfo(): AiPlusSettingInfoEntity {
        return remoteDataSource.getAiPlusSettingInfo()
    }

    override suspend fun getAiplusRequestAvailability(): AiplusRequestAvailableEntity {
        return remoteDataSource.getAiplusRequestAvailability()
    }

    /**
     * History comes only from local storage and never from the remote source.
     */
    override suspend fun getAiPlusHistory(): List<AiPlusHistoryEntity> {
        return localDataSource.getAiPlusHistory()
    }

    override suspend fun getAiPlusResultTr(
        reqId: String,
        dstLangId: Int
    ): DomainTypeModel<Flow<AiPlusResultEntity>> {
        // The Flow is wrapped without being collected, so its items are produced only when the
        // caller collects it.
        return DomainTypeModel(remoteDataSource.getAiPlusResultTr(reqId, dstLangId))
    }

    override suspend fun insertWithDeleteOldestItem(
        content: String,
        result: String,
        languagePair: LanguagePair,
        docType: String
    ) {
        // Removing the oldest item and inserting the new one are both left to the local source,
        // which receives every argument unchanged.
        localDataSource.insertWithDeleteOldestItem(content, result, languagePair, docType)
    }
}
