/*
 * Lists the two work arrangements, full time and part time, that WorkEntity encodes as letters.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel

enum class WorkTypeEntity : DomainModel {
    FullTime, PartTime
}
