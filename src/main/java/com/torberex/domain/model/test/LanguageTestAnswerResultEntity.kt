/*
 * Pairs a meta id and an id with a test state and the full test entity.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class LanguageTestAnswerResultEntity(
    val metaId: Long,
    val id: Long,
    val state: TestState,
    val test:LanguageTestEntity
) : DomainModel
