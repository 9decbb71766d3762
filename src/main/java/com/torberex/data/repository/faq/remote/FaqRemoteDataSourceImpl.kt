package com.torberex.data.repository.faq.remote

import com.torberex.data.model.remote.toDomain
import com.torberex.data.repository.faq.FaqRemoteDataSource
import com.torberex.data.service.FaqApi
import com.torberex.domain.model.faq.FaqEntity
import javax.inject.Inject

class FaqRemoteDataSourceImpl @Inject constructor(
    private val faqAPI: FaqApi
) : FaqRemoteDataSource {
    override suspend fun getFaqs(systemLanguageId: Int): List<FaqEntity> {
        return faqAPI.getFaqs(systemLanguageId).map { it.toDomain() }
    }
}
