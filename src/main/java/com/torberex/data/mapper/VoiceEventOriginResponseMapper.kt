/*
 * Converts a voice event origin response into the domain VoiceEventOrigin. The target language is
 * resolved through the language repository, and the server's error code string is translated into
 * a VoiceErrorType. The origin, event and user stats parts are converted by their own mappers. The
 * results are then passed by position to the constructor.
 */
package com.torberex.data.mapper

import com.torberex.domain.enums.VoiceErrorType
import com.torberex.domain.model.event.VoiceEventOrigin
import repository.LanguageListRepository
import response.VoiceEventOriginResponse

class VoiceEventOriginResponseMapper(
    private val languageListRepository: LanguageListRepository
) : SuspendMapper<VoiceEventOriginResponse, VoiceEventOrigin> {

    override suspend fun mapDomain(input: VoiceEventOriginResponse): VoiceEventOrigin {
        // The lookup is a suspending call keyed by the event's target language, so the result
        // depends on what the repository returns for that value.
        val language = languageListRepository.getLanguageInfo(input.event.targetLanguage)
        val serverMsg = input.message
        // Matching is exact and case-sensitive: a lower-case "no-stt" or any code not listed here
        // maps to NONE instead of failing.
        val errType = when (input.errorType) {
            "NO-STT" -> VoiceErrorType.NO_STT
            "RMS" -> VoiceErrorType.RMS
            "SNR" -> VoiceErrorType.SNR
            "SPACE-BEGIN" -> VoiceErrorType.SPACE_BEGIN
            "NO-SIGNAL" -> VoiceErrorType.NO_SIGNAL
            "PEAK-MAX" -> VoiceErrorType.PEAK_MAX
            "PEAK-MIN" -> VoiceErrorType.PEAK_MIN
            "SIMILARITY" -> VoiceErrorType.SIMILARITY
            "TOO-SHORT" -> VoiceErrorType.TOO_SHORT
            "SPACE-END" -> VoiceErrorType.SPACE_END
            else -> VoiceErrorType.NONE
        }

        val originInfo = originInfoMapper.map(input.origin)
        val eventInfo = eventInfoMapper.map(input.event)
        val userStats = userStatsMapper.map(input.userStats)

        // Arguments are positional, so their order must follow VoiceEventOrigin's constructor
        // parameters.
        return VoiceEventOrigin(
            serverMsg,
            errType,
            originInfo,
            eventInfo,
            userStats,
            language
        )
    }
}
