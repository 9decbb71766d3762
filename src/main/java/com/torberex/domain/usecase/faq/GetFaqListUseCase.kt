/*
 * Loads the FAQ list in the system language. GetSystemLanguageIdUseCase runs first, its languageId
 * is read from the returned ResponseBody, and FaqRepository.getFaqList is queried with that id. A
 * failed lookup rethrows its exception.
 */
package com.torberex.domain.usecase.faq

import repositories.FaqRepository
import core.CoroutineDispatcherProvider
import core.Result
import com.torberex.domain.usecase.BaseUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase
import response.ApiResponse
import response.ResponseBody
import faqmodel.FaqItem
import kotlin.Unit

class GetFaqListUseCase(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val faqRepository: FaqRepository,
    private val getSystemLanguageIdUseCase: GetSystemLanguageIdUseCase
): BaseUseCase<Unit, ApiResponse<FaqItem>>(coroutineDispatcherProvider) {

    override suspend fun execute(params: Unit): ApiResponse<FaqItem> {
        val result = getSystemLanguageIdUseCase(Unit)
        return when (result) {
            is Result.Success -> {
                // The id is accepted as any Number and narrowed with toInt, so 2L or 2.0 both
                // become 2. A null or non-numeric id throws on the cast.
                val languageId = ((result.data as ResponseBody<*>).languageId as Number).toInt()
                faqRepository.getFaqList(languageId)
            }
            is Result.Failure -> throw result.exception
        }
    }
}
