/*
 * Links a language test's id to the state of applying for it.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class ApplyLanguageTestEntity(
    val testId: Long,
    val applyTestStateEntity: ApplyTestStateEntity
) : DomainModel
