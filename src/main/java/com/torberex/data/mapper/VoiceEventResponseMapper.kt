/*
 * Builds the domain VoiceEvent from a response. It converts both date strings to epoch millis and
 * the joined value to a Boolean, then derives whether the event is ongoing and joinable.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.toBooleanFlag
import com.torberex.domain.model.event.VoiceEvent
import repository.SettingsRepository
import response.VoiceEventResponse
import util.DateConverter
import java.util.Date

class VoiceEventResponseMapper(
    private val settingsRepository: SettingsRepository
) : SuspendMapper<VoiceEventResponse, VoiceEvent> {

    override suspend fun mapDomain(input: VoiceEventResponse): VoiceEvent {
        // Settings are fetched on every mapping call, and their data becomes wpmGuideUrl.
        val settings = settingsRepository.fetchSettings()

        // onGoing is true while the current time is before the end date in millis. canJoin is true
        // for status "Y", or for "P" only when joined is set; for example, "P" with not joined
        // gives false.
        return VoiceEvent(
            q = input.q,
            targetLanguage = input.targetLanguage,
            joined = input.joined.toBooleanFlag(),
            id = input.id,
            startDate = DateConverter.toMillis(input.startDate),
            endDate = DateConverter.toMillis(input.endDate),
            status = input.status,
            description = input.description,
            title = input.title,
            onGoing = Date().time < DateConverter.toMillis(input.endDate),
            canJoin = input.status == "Y" || (input.status == "P" && input.joined.toBooleanFlag()),
            wpmGuideUrl = settings.data
        )
    }
}
