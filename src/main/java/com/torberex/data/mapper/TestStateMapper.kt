/*
 * Maps a status code to TestState: "P" in either case is InProgress, fromYn true is Passed,
 * anything else Failed.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.test.TestState

fun mapToTestState(status: String): TestState = when {
    status.equals("P", true) -> TestState.InProgress
    status.fromYn() -> TestState.Passed
    else -> TestState.Failed
}
