package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel

/**
 * The server address the app currently talks to.
 */
data class CurrentDomain(
    val url: String
) : DomainModel
