/*
 * Bundles an answer result's two ids and state with a whole LanguageTest.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class LanguageTestAnswerResult(
    val metaId: Long,
    val id: Long,
    val state: TestState,
    val test: LanguageTest
) : DomainModel
