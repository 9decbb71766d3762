/*
 * Holds a test's state and questions, with derived lookups that find the first question whose
 * state is InProgress.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class LanguageTest(
    val id: Long,
    val state: TestState,
    val questions: List<LanguageTestQuestion>
): DomainModel {

    val hasEmptyQuestion: Boolean
        get() = questions.isEmpty()

    val inProgressQuestion: LanguageTestQuestion?
        get() = questions.firstOrNull {
            it.state == TestState.InProgress
        }

    /**
     * Returns -1 when no question is InProgress, while inProgressQuestion yields null in that
     * case.
     */
    val inProgressIndex: Int
        get() = questions.indexOfFirst {
            it.state == TestState.InProgress
        }
}
