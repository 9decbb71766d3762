/*
 * Builds a link from the current domain and a translation id, then asks the util repository to
 * shorten it on the IO dispatcher.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLiteShortUrlUseCase @Inject constructor(
    private val utilRepository: UtilRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetLiteShortUrlUseCase.Params, ShortUrlEntity>(ioDispatcher) {
    override suspend fun execute(params: Params) = utilRepository.getShortUrl(buildString {
        append(params.currentDomain)
        // Adds a slash only when the path lacks one, so domain d with id 42 becomes
        // d/crowd/translations/42.
        if (!params.path.startsWith("/")) {
            append("/")
        }
        append(params.path)
    })

    data class Params(
        val id: Long,
        val currentDomain: String
    ) {
        val path = "/crowd/translations/$id"
    }
}
