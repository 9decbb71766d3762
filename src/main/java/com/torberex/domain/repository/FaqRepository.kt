/*
 * Declares fetching FAQ entries for a given system language id.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.faq.FaqEntity

interface FaqRepository {
    suspend fun getFaqs(systemLanguageId: Int): List<FaqEntity>
}
