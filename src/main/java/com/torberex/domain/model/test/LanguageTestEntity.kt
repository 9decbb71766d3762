/*
 * Language test with its questions; derived properties find the first question whose state is
 * InProgress.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class LanguageTestEntity(
    val id: Long,
    val state: TestState,
    val questions: List<LanguageTestQuestionEntity>
) : DomainModel {

    val hasEmptyQuestion: Boolean
        get() = questions.isEmpty()

    /**
     * Null when no question is in progress, including when the list is empty.
     */
    val inProgressQuestion: LanguageTestQuestionEntity?
        get() = questions.firstOrNull { it.state == TestState.InProgress }

    /**
     * Returns -1 when none is in progress; if the second and third are, it returns 1.
     */
    val inProgressIndex: Int
        get() = questions.indexOfFirst { it.state == TestState.InProgress }
}
