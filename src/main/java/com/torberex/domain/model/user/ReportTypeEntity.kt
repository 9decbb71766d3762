/*
 * Four report kinds, each mapped to a distinct two-letter code.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

enum class ReportTypeEntity(val code: String) : DomainModel {
    User("US"),
    Sns("SO"),
    /**
     * Shares code CO with ReportTypeDetailEntity.Content, so a code alone doesn't tell which enum
     * it came from.
     */
    DiscoveryContent("CO"),
    Lite("CT")
}
