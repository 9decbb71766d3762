/*
 * One test question: its text, its own TestState and the answers offered for it.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class LanguageTestQuestion(
    val id: Long,
    val question: String,
    val state: TestState,
    val selectionList: List<LanguageTestSelection>
) : DomainModel
