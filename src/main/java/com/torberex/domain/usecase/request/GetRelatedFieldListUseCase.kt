/*
 * Fetches the list of related fields from the request repository; it needs no input and hands the
 * injected dispatcher to the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.request

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.domain.repository.RequestRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRelatedFieldListUseCase @Inject constructor(
    private val requestRepository: RequestRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainListModel<RelatedFieldEntity>>(ioDispatcher) {

    /**
     * With Unit params nothing is read, and the repository's list model is returned unchanged.
     */
    override suspend fun execute(params: Unit): DomainListModel<RelatedFieldEntity> {
        return requestRepository.getRelatedFieldList()
    }

}
