/*
 * Looks up the id of the stored system language and delivers it as a flow with a single value. The
 * saved code is read once and then resolved through the language list.
 */
package com.torberex.domain.usecase.language

import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetSystemLanguageIdAtFlowUseCase @Inject constructor(
    private val languageListRepository: LanguageListRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Int>(ioDispatcher) {
    override fun execute(params: Unit): Flow<Int> = flow {
        // first() takes one value and stops collecting, so each collection emits exactly one id
        // and does not follow later changes to the preference.
        val code = preferenceRepository.getSystemLanguageCode().first()
        val id = languageListRepository.getByCode(code).id
        emit(id)
    }
}
