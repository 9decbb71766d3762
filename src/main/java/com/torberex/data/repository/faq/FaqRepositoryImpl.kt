/*
 * Repository that passes FAQ requests unchanged to the injected remote data source, adding no
 * caching or filtering.
 */
package com.torberex.data.repository.faq

import com.torberex.domain.model.faq.FaqEntity
import com.torberex.domain.repository.FaqRepository
import javax.inject.Inject

class FaqRepositoryImpl @Inject constructor(
    private val faqRemoteDataSource: FaqRemoteDataSource
) : FaqRepository {
    override suspend fun getFaqs(systemLanguageId: Int): List<FaqEntity> {
        return faqRemoteDataSource.getFaqs(systemLanguageId)
    }
}
