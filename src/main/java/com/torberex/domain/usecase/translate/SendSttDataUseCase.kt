/*
 * Forwards one chunk of bytes to the repository's STT stream and reports that the send finished by
 * returning None.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.None
import com.torberex.domain.repository.SttRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SendSttDataUseCase @Inject constructor(
    private val sttRepository: SttRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ByteArray, None>(ioDispatcher) {

    /**
     * None is returned only after sendSttData returns; if that call throws, the exception leaves
     * execute instead.
     */
    override suspend fun execute(params: ByteArray): None {
        sttRepository.sendSttData(params)
        return None
    }
}
