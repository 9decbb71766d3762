/*
 * Gets a signed download URL for one file of a proofread by passing both ids to ProRepository. It
 * returns the URL wrapped in DomainTypeModel.
 */
package com.torberex.domain.usecase.pro

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.ProRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Get signed download url for proofread file
 */
class GetProProofreadSignedDownloadUrlUseCase @Inject constructor(
    private val proRepository: ProRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetProProofreadSignedDownloadUrlUseCase.Params, DomainTypeModel<String>>(
    ioDispatcher
) {
    data class Params(
        val proofreadId: Long,
        val fileId: Long
    )

    /**
     * proofreadId becomes the repository's id argument and fileId its fileId. Both are required,
     * because Params has no defaults.
     */
    override suspend fun execute(params: Params): DomainTypeModel<String> {
        return proRepository.getProofreadSignedFileUrl(
            id = params.proofreadId,
            fileId = params.fileId
        )
    }
}
