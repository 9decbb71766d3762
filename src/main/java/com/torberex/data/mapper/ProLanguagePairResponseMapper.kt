/*
 * Turns a pro language pair response into one flat domain list of translate, proofread and video
 * entries, replacing each language id with the repository's language record. Three coroutines map
 * the three input lists concurrently, each fetching languages one item at a time, and the results
 * are joined in a fixed order.
 */
package com.torberex.data.mapper

import com.torberex.data.repository.user.model.ProLanguagePairResponse
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.ProLanguage
import com.torberex.domain.repository.LanguageListRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ProLanguagePairResponseMapper(
    private val languageListRepository: LanguageListRepository
) : SuspendMapper<ProLanguagePairResponse, DomainListModel<ProLanguage>> {

    override suspend fun mapDomain(input: ProLanguagePairResponse): DomainListModel<ProLanguage> {
        // The scope reuses the caller's context and job, so the three async children run as
        // children of the caller's job.
        val scope = CoroutineScope(coroutineContext)
        val translateAsync = scope.async {
            input.proTranslateLanguageInfo.map {
                ProLanguage.Translate(
                    id = it.id,
                    unitPrice = it.unitPrice,
                    fromLanguage = getLanguage(it.fromLangId),
                    toLanguage = getLanguage(it.toLangId),
                )
            }
        }
        val proofreadAsync = scope.async {
            input.proProofreadLanguageInfo.map {
                ProLanguage.Proofread(
                    id = it.id,
                    unitPrice = it.unitPrice,
                    language = getLanguage(it.langId),
                )
            }
        }
        val videoAsync = scope.async {
            input.proVideoLanguageInfo.map {
                ProLanguage.Video(
                    id = it.id,
                    unitPrice = it.unitPrice,
                    fromLanguage = getLanguage(it.fromLangId),
                    toLanguage = getLanguage(it.toLangId),
                )
            }
        }
        // Waits for all three lists and rethrows the first failure.
        listOf(
            translateAsync,
            proofreadAsync,
            videoAsync
        ).awaitAll()
        // Order is translate, proofread, then video; for example, two translate pairs, one
        // proofread and no video give three items.
        return DomainListModel(
            list = listOf(
                translateAsync.await(),
                proofreadAsync.await(),
                videoAsync.await()
            ).flatten()
        )
    }

    /**
     * Each id means one repository call, even when the same id repeats.
     */
    private suspend fun getLanguage(id: Int): LanguageInfoEntity = languageListRepository.getById(id)
}
