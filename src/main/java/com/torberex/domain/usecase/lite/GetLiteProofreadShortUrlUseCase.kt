/*
 * Joins a domain with a proofreading path built from an id and asks the util repository to shorten
 * the resulting URL, returning its entity unchanged.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLiteProofreadShortUrlUseCase @Inject constructor(
    private val utilRepository: UtilRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetLiteProofreadShortUrlUseCase.Params, ShortUrlEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): ShortUrlEntity {
        return buildString {
            append(params.currentDomain)
            // Adds a slash only when the path lacks one; Params.path always starts with one, so
            // domain "d" and id 7 give "d/crowd/proofreading/7".
            if (!params.path.startsWith("/")) append("/")
            append(params.path)
        }.let {
            utilRepository.getShortUrl(it)
        }
    }

    data class Params(
        val id: Long,
        val currentDomain: String,
    ) {
        val path = "/crowd/proofreading/$id"
    }
}
