/*
 * "P" in any case means in progress, otherwise fromYn() decides passed or failed.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.test.TestState

fun String.toTestState(): TestState = when {
    equals("P", true) -> TestState.InProgress
    fromYn() -> TestState.Passed
    else -> TestState.Failed
}
