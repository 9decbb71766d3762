/*
 * Builds a full URL from the stored current domain plus a caller-supplied path and asks
 * UtilRepository to shorten it, emitting the result once. The domain is read from
 * PreferenceStorage on each collection, so a domain change affects later collections.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetShortUrlAtFlowUseCase @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    private val utilRepository: UtilRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String, ShortUrlEntity>(ioDispatcher) {

    @JvmInline
    value class Params(val path: String)

    override fun execute(params: String): Flow<ShortUrlEntity> {
        return flow {
            // first() suspends until the preference flow emits, then uses only that value.
            val domain = preferenceStorage.currentDomain.first()
            val url = StringBuilder().apply {
                append(domain)
                // Example: domain "D" and path "share/1" give "D/share/1", while path "/share/1"
                // also gives "D/share/1" with no doubled slash.
                if (!params.startsWith(URL_DELIMITER))
                    append(URL_DELIMITER)
                append(params)
            }.toString()

            emit(utilRepository.getShortUrl(url))
        }
    }

    companion object {

        private const val URL_DELIMITER = "/"
    }
}
