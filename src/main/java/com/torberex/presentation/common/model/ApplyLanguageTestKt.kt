/*
 * Converts the domain test record and its state into the parcelable UI types.
 */
package com.torberex.presentation.common.model

import com.torberex.domain.model.test.ApplyLanguageTestEntity
import com.torberex.domain.model.test.ApplyTestStateEntity

fun ApplyLanguageTestEntity.toUiModel() = ApplyLanguageTest(
    testId = testId,
    applyTestState = applyTestStateEntity.toUiModel()
)

/**
 * Covers all three domain states; only Failed carries data, and its hour and minutes are copied
 * across.
 */
fun ApplyTestStateEntity.toUiModel(): ApplyTestState = when (this) {
    is ApplyTestStateEntity.Idle -> Idle
    is ApplyTestStateEntity.InProgress -> InProgress
    is ApplyTestStateEntity.Failed -> Failed(hour, minutes)
}
