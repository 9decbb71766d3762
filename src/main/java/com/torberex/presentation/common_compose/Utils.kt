/*
 * Rejects edits longer than maxCount by keeping the previous text.
 */
package com.torberex.presentation.common_compose

fun updateIfInputLengthIsValid(
    prevValue: String,
    newValue: String,
    maxCount: Int
): String {
    return if (newValue.length <= maxCount) newValue else prevValue
}
