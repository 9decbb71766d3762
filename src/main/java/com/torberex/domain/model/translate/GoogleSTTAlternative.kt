package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

/**
 * @param transcript Recognized text
 */
data class GoogleSTTAlternative(
    val transcript: String,
    val confidence: Double
) : DomainModel
