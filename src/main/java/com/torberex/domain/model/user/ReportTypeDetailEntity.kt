/*
 * Two report detail kinds, each mapped to its own two-letter code.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

enum class ReportTypeDetailEntity(val code: String) : DomainModel {
    Content("CO"),
    Comment("CM")
}
