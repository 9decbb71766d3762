/*
 * Holds one language-test question with its state and the answer selections offered for it.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class LanguageTestQuestionEntity(
    val id: Long,
    val question: String,
    val state: TestState,
    val selectionList: List<LanguageTestSelectionEntity>
) : DomainModel
