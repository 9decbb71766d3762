/*
 * Represents voice-event user metadata as a closed choice between None and Joined.
 */
package com.torberex.domain.model.event

import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.domain.model.DomainModel

sealed interface VoiceEventUserMetaEntity : DomainModel {
    object None : VoiceEventUserMetaEntity
    /**
     * Only this case carries details, and countryRegionId alone may be null.
     */
    data class Joined(
        val langId: Int,
        val gender: Gender,
        val age: Ages,
        val countryRegionId: Int?
    ) : VoiceEventUserMetaEntity
}
