/*
 * Loads the FAQ list for the stored system language. It reads that language code once, turns it
 * into a language pack id, and emits the repository's FAQs for that id. The flow sends one list
 * and then ends.
 */
package com.torberex.domain.usecase.faq

import com.torberex.domain.model.faq.FaqEntity
import com.torberex.domain.repository.FaqRepository
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetFaqsUseCase @Inject constructor(
    private val faqRepository: FaqRepository,
    private val languageListRepository: LanguageListRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<FaqEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<FaqEntity>> = flow {
        // first() takes only the current stored code, so a later change to the preference does not
        // emit again.
        val systemLanguageCode = preferenceRepository.getSystemLanguageCode().first()
        // The pack id depends on the code read above, so these two steps must stay in this order.
        val langPackId = languageListRepository.getByCode(systemLanguageCode).id
        emit(faqRepository.getFaqs(langPackId))
    }
}
