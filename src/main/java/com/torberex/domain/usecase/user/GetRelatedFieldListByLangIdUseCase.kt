/*
 * Emits the related-field list for the system language. It first resolves the language id through
 * GetSystemLanguageIdUseCase, then emits the list UserRepository returns for that id once. The
 * flow runs on the dispatcher injected into FlowUseCase.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.Result
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetRelatedFieldListByLangIdUseCase @Inject constructor(
    private val getSystemLanguageIdUseCase: GetSystemLanguageIdUseCase,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<RelatedFieldEntity>>(ioDispatcher) {
    override fun execute(params: Unit): Flow<List<RelatedFieldEntity>> = flow {
        // A Failure is rethrown inside the flow, so the language error reaches the collector and
        // the repository is never called.
        when (val langId = getSystemLanguageIdUseCase(Unit)) {
            is Result.Success -> {
                val id = langId.data.value
                emit(userRepository.getRelatedFieldListByLangId(id))
            }
            is Result.Failure -> throw langId.exception
        }
    }

}
