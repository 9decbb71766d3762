/*
 * Declares the contract for loading FAQ entries by language id.
 */
package com.torberex.data.repository.faq

import com.torberex.domain.model.faq.FaqEntity

interface FaqRemoteDataSource {

    suspend fun getFaqs(systemLanguageId: Int): List<FaqEntity>

}
