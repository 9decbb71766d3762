/*
 * Builds the domain history entity from a stored row. The text and doc type are copied as they
 * are, and both language ids are resolved through the language repository into a LanguagePair.
 */
package com.torberex.data.mapper.aiplus

import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.local.AiPlusHistory
import com.torberex.domain.model.aiplus.AiPlusHistoryEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.repository.LanguageListRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.coroutineContext

class AiPlusHistoryMapper @Inject constructor(
    private val languageListRepository: LanguageListRepository
): SuspendMapper<AiPlusHistory, AiPlusHistoryEntity> {
    override suspend fun mapDomain(input: AiPlusHistory): AiPlusHistoryEntity {
        // The scope is built from the caller's context, so both async lookups become children of
        // the caller's job and are cancelled along with it.
        val scope = CoroutineScope(coroutineContext)
        // Both languages are looked up concurrently
        val fromDeferred = scope.async { getLanguage(input.fromLangId) }
        val toDeferred = scope.async { getLanguage(input.toLangId) }

        // Both lookups have already started before the first await, so waiting on the
        // from-language does not hold back the to-language lookup.
        return AiPlusHistoryEntity(
            origin = input.content,
            translation = input.translateContent,
            languagePair = LanguagePair(
                from = fromDeferred.await(),
                to = toDeferred.await()
            ),
            docType = input.docType
        )
    }

    private suspend fun getLanguage(id: Int) = languageListRepository.getById(id)
}
