/*
 * Builds a full URL from the current domain and a path, then asks UtilRepository for its shortened
 * form. GetCurrentDomainUseCase is called first, and its ApiResult decides whether to throw or go
 * on.
 */
package com.torberex.domain.usecase.util

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase
import com.torberex.domain.util.ApiResult
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class GetShortUrlUseCase @Inject constructor(
    private val getCurrentDomainUseCase: GetCurrentDomainUseCase,
    private val utilRepository: UtilRepository,

    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetShortUrlUseCase.Params, ShortUrlEntity>(ioDispatcher) {

    @JvmInline
    value class Params(
        val path: String
    )

    override suspend fun execute(params: Params): ShortUrlEntity {
        val currentDomain = getCurrentDomainUseCase(Unit)

        return when (currentDomain) {
            is ApiResult.Error -> throw currentDomain.exception
            // Loading is not an expected outcome here, so it is treated as a failure through
            // error(), which throws IllegalStateException.
            ApiResult.Loading -> error("UseCase never returns Loading")
            is ApiResult.Success -> {
                val finalUrl = buildString {
                    append(currentDomain.data.url)
                    // A slash is added only when the path lacks a leading one. With domain D, the
                    // path "x/y" becomes "D/x/y", and the path "/x/y" gives the same "D/x/y".
                    params.path.takeUnless { it.startsWith("/") }?.let {
                        append("/")
                    }
                    append(params.path)
                }

                utilRepository.getShortUrl(finalUrl)
            }
        }
    }
}
