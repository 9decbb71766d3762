package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

/**
 * @param alternatives List of GoogleSTTAlternative
 */
data class GoogleSTTResult(
    val alternatives: List<GoogleSTTAlternative>
) : DomainModel
