/*
 * Pairs a test id with the state of applying to that test.
 */
package com.torberex.domain.model.test

import com.torberex.domain.model.DomainModel

data class ApplyLanguageTest(
    val testId: Long,
    val applyTestState: ApplyTestState
) : DomainModel
