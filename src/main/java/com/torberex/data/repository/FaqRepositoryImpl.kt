/*
 * Fetches FAQs for a system language id, converts each entry with FaqMapper and wraps the
 * resulting list in an ApiResponse as ret.
 */
package com.torberex.data.repository

import api.FaqAPI
import com.torberex.data.mapper.FaqMapper
import faq.FaqItem
import model.ApiResponse
import repository.FaqRepository
import javax.inject.Inject

class FaqRepositoryImpl @Inject constructor(
    private val faqAPI: FaqAPI
) : FaqRepository {
    override suspend fun getFaqList(systemLanguageId: Int): ApiResponse<FaqItem> {
        return faqAPI
            .getFaqs(systemLanguageId)
            .map(FaqMapper::map)
            .let { ApiResponse(ret = it) }
    }
}
