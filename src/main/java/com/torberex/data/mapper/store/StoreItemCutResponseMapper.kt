/*
 * Converts a remote product cut response into a domain cut entity. Before building it, the mapper
 * suspends three times: it reads the system language code, resolves it through the language
 * repository, and fetches the current user's id. A cut whose HTML flag is set becomes a web entity
 * with its URL. Any other cut becomes an image entity whose translations are each marked as the
 * user's own when the author id matches.
 */
package com.torberex.data.mapper.store

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.toDomain
import com.torberex.data.model.remote.store.ProductCutResponse
import com.torberex.domain.model.store.StoreItemCutEntity
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

internal class StoreItemCutResponseMapper(
    private val languageListRepository: LanguageListRepository,
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage
) : SuspendMapper<ProductCutResponse, StoreItemCutEntity> {
    /**
     * The three lookups run one after another before either branch, and any exception they throw
     * reaches the caller unchanged.
     */
    override suspend fun mapDomain(input: ProductCutResponse): StoreItemCutEntity {
        // Only the first emitted language code is used, so later changes to the preference do not
        // affect a mapping already running.
        val tLanguageCode = preferenceStorage.systemLanguageCode.first().orEmpty()
        val tLanguage = languageListRepository.getByCode(tLanguageCode)
        // Without a current user the id falls back to -1, so isMe is true only for a translation
        // whose author id is -1.
        val selfId =
            userRepository.getMe(CachePolicy(CachePolicy.Type.Always))?.id ?: -1L

        // The yes/no flag picks the subtype, and the web branch drops translations, image and
        // languages entirely.
        return if (input.isHtml.fromYn()) {
            StoreItemCutEntity.Web(
                productId = input.productId,
                cutId = input.cutId,
                systemLanguage = tLanguage,
                url = input.htmlUrl
            )
        } else {
            // canTranslate is the inverse of noText. A missing image yields an empty URL instead of
            // null.
            StoreItemCutEntity.Image(
                productId = input.productId,
                cutId = input.cutId,
                systemLanguage = tLanguage,
                translations = input.cutTrList.map { it.asCutTranslationEntity(it.user.id == selfId) },
                canTranslate = !input.noText,
                imageUrl = input.image?.url.orEmpty(),
                translatedLanguages = input.languages.map { it.toDomain() }
            )
        }
    }
}
