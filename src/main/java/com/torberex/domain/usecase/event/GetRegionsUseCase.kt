/*
 * Builds a cold flow that, on each collection, reads the current user from UserRepository, derives
 * a native-language id and emits the region list VoiceEventRepository returns for it.
 */
package com.torberex.domain.usecase.event

import com.torberex.domain.model.event.RegionEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.repository.VoiceEventRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRegionsUseCase @Inject constructor(
    private val voiceEventRepository: VoiceEventRepository,
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<RegionEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<RegionEntity>> {
        // Nothing runs until the flow is collected, and getMe is called again on every collection.
        return flow {
            val me = userRepository.getMe()
            // -1 when the user or their native language is unknown
            val code = me?.nativeLanguage?.id ?: -1
            // A user whose native language id is 3 gets getRegions(3); with no user,
            // getRegions(-1). Exactly one list is emitted.
            emit(voiceEventRepository.getRegions(code))
        }
    }
}
